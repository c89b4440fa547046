// Stand-in for Baidu Frontia's FrontiaApplication: the app's Application base (AppContext). Adds nothing.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
