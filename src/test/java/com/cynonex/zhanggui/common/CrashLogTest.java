/*
 * Runs the whole app against a local VenueServer through AppDriver. After login a background
 * thread throws, and the crash dialog's negative button must kill the process. A fresh app and
 * login must then reach the log screen from the fourth tab. The server is stopped in finally so
 * that a failing assertion cannot leave it running.
 */
package com.cynonex.zhanggui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Process;

import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.SeeLogActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import venue.VenueServer;

/**
 * An uncaught error goes through the crash handler into the error log (once); after a restart
 * More -> log shows it, and clearing empties it and removes the folder the writes use.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Test
    public void crashIsLoggedOnceShownOnTheLogScreenAndCleared() throws InterruptedException {
        // External storage is reported as mounted so that the crash log can be written to a folder
        // on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.freshApp();
        VenueServer server = AppDriver.server();
        try {
            AppDriver.useServer(server);
            AppDriver.login("8001", "123456");
            Thread crashing = new Thread() {
                @Override
                public void run() {
                    throw new IllegalStateException("crash-x");
                }
            };
            crashing.start();
            // join returns only once the thread has died, and by then the uncaught exception
            // handler has already run on that thread.
            crashing.join();
            // 错误报告框: "确定" 结束 App
            AppDriver.until("the crash report", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.until("the app to end", () -> ShadowProcess.wasKilled(Process.myPid()));

            // Clearing the kill record and building a fresh app simulates a restart, so the log
            // check below reads only what was written to storage.
            ShadowProcess.clearKilledProcesses();
            AppDriver.freshApp();
            MainActivity main = AppDriver.login("8001", "123456");
            AppDriver.click(main, R.id.radio4);
            AppDriver.click(main, R.id.system_tv_log);
            final SeeLogActivity log = AppDriver.follow(SeeLogActivity.class);
            AppDriver.until("the log", () -> AppDriver.text(log, R.id.log_textview).contains("crash-x"));
            // Splitting with limit -1 gives one more part than there are matches, so 2 parts means
            // the crash was logged exactly once.
            assertEquals(2, AppDriver.text(log, R.id.log_textview).split("IllegalStateException: crash-x", -1).length);

            // The header's right button clears the log.
            log.getbtn_right().performClick();
            AppDriver.until("the log to clear", () -> AppDriver.text(log, R.id.log_textview).isEmpty());
            // Clearing deletes the log directory itself, not only its contents.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "lotedemo/Log").exists());
        } finally {
            server.stop();
        }
    }
}
