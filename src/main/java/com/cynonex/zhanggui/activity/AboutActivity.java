/*
 * Screen that shows the installed version name under a navigation bar whose left button closes the
 * activity. findViews sets the content and bar look and finds the version TextView, init fills it
 * and setListeners wires the back button. init therefore depends on findViews having run first.
 */
package com.cynonex.zhanggui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.cynonex.zhanggui.R;

/**
 * @ClassName: AboutActivity
 * @Description: 关于, 显示已安装的版本
 */
public class AboutActivity extends BaseNavigationActivity {

    private TextView tvVersion;

    @Override
    protected void findViews() {
        super.findViews();
        setContentLayout(R.layout.activity_about);
        setNavgationTitle("关于");
        Drawable drawable = getResources().getDrawable(R.drawable.common_btn_back);
        setbtn_leftIcon_alignLeft(drawable);
        setBtnLeftVisible(true);
        setBtnRightVisible(false);
        tvVersion = (TextView) findViewById(R.id.about_version);
    }

    @Override
    protected void init() {
        super.init();
        // The version text is built from the package info's versionName, prefixed with the fixed
        // label.
        tvVersion.setText("版本 " + mAppContext.getPackageInfo().versionName);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        getbtn_left().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
