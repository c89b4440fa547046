/*
 * Exercises gesture lock setup and unlock by synthesizing touch strokes over LockPatternView.
 * Setup rejects a too-short pattern, starts over when a confirming draw differs, and finishes only
 * after the same pattern is drawn twice, storing it in LoginActivity's preferences as its cell
 * digits. The lock screen then refuses a wrong pattern and finishes on the stored one. The draw
 * helper serves both screens and needs the view laid out, which setup() provides.
 */
package com.cynonex.zhanggui.activity.gustureLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.widget.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import com.cynonex.zhanggui.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /** 手指依次经过各格子的中心 */
    private static void draw(Activity activity, int... cells) {
        LockPatternView view = (LockPatternView) activity.findViewById(R.id.lock_pattern);
        // Cells are numbered 0 to 8 row by row on a 3x3 grid, so a third of the view's width and
        // height is one cell; a view of zero size would put every point at the origin.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The column is the index mod 3 and the row is the index div 3, plus half a cell to
            // hit the centre; for example, cell 5 lands 2.5 cell widths across and 1.5 cell
            // heights down.
            float x = w * (cells[i] % 3 + 0.5f);
            float y = h * (cells[i] / 3 + 0.5f);
            // Every event shares one timestamp, and only the first is a DOWN while the rest are
            // MOVEs, so the view sees one continuous stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                // The UP is sent at the last cell's centre, which ends the stroke there.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void patternSetUpTwiceUnlocksAndAnotherIsRefused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.showGustureLockSet(host);
        LockSetupActivity setup = Robolectric.buildActivity(LockSetupActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();

        draw(setup, 0, 1, 2);
        // Three cells are too few for setup, which reports it with this toast.
        assertEquals(setup.getString(R.string.lockpattern_recording_incorrect_too_short), AppDriver.lastToast());
        draw(setup, 0, 1, 2, 5);
        // A differing confirmation restarts setup without keeping this draw, so the next draw is a
        // new first pattern and setup is still open after it.
        draw(setup, 0, 3, 6, 7); // 不一致, 重新开始
        draw(setup, 0, 3, 6, 7);
        assertFalse(setup.isFinishing());
        draw(setup, 0, 3, 6, 7);
        assertTrue(setup.isFinishing());
        // The pattern is stored as its cell indices joined in order: 0, 3, 6 and 7 give "0367".
        assertEquals("0367", setup.getSharedPreferences(LoginActivity.LOCK, Context.MODE_PRIVATE)
                .getString(LoginActivity.LOCK_KEY, null));

        UIHelper.showGustureLock(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, intent).setup().get();
        // A wrong pattern on the lock screen shows an error toast and leaves the activity open.
        draw(lock, 0, 1, 2, 5);
        assertEquals(lock.getString(R.string.lockpattern_error), AppDriver.lastToast());
        assertFalse(lock.isFinishing());
        draw(lock, 0, 3, 6, 7);
        assertTrue(lock.isFinishing());
    }
}
