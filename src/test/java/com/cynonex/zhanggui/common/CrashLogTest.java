package com.cynonex.zhanggui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.cynonex.zhanggui.utils.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The crash handler writes the error log and ends the app; clearing the log reaches that file. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {

    @Test
    public void uncaughtErrorIsLoggedThenTheLogIsCleared() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // no screen open: the handler ends the app at once
        AppManager.getAppManager().AppExit(null);
        ShadowProcess.clearKilledProcesses();

        AppException.getAppExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash-x"));
        assertTrue(LogManager.readErrorLog(RuntimeEnvironment.getApplication()).contains("crash-x"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        assertTrue(LogManager.deleteErrorLog());
        assertEquals("", LogManager.readErrorLog(RuntimeEnvironment.getApplication()));
    }
}
