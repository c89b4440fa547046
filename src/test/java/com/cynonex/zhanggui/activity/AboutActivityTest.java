/*
 * Opens the about screen the way the app does, by having UIHelper.showAbout start it from a bare
 * host activity, then builds AboutActivity from the captured intent and checks the version label
 * it fills.
 */
package com.cynonex.zhanggui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheInstalledVersionName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showAbout(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        TextView version = (TextView) about.findViewById(R.id.about_version);
        // The expected text joins a fixed prefix to the version name, so it must change when the
        // build's version name changes.
        assertEquals("版本 1.0.0", version.getText().toString());
    }
}
