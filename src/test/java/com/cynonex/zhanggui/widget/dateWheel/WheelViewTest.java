/*
 * Robolectric tests of WheelView driven by a NumericWheelAdapter. The first test only sets and
 * reads the current index. The second lays the wheel out inside a FrameLayout so it has a real
 * height, then turns it with synthetic drags. It first drags with cyclic off and then with cyclic
 * on, counting scroll-finished callbacks from a listener added before any drag.
 */
package com.cynonex.zhanggui.widget.dateWheel;

import static com.cynonex.zhanggui.AppDriver.touch;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cynonex.zhanggui.widget.dateWheel.adapter.NumericWheelAdapter;
import com.cynonex.zhanggui.widget.dateWheel.listener.OnWheelScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wheel index <-> value at the ends, and turning it by a drag (cyclic wrap, scroll finished). */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void indexesMapToBothEndsOfTheNumericRange() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        NumericWheelAdapter months = new NumericWheelAdapter(1, 12);
        wheel.setAdapter(months);
        // An adapter over 1..12 includes both ends, so it has 12 items and the indexes run 0..11.
        assertEquals(12, months.getItemsCount());
        wheel.setCurrentItem(0);
        assertEquals("1", months.getItem(wheel.getCurrentItem()));
        wheel.setCurrentItem(11);
        assertEquals("12", months.getItem(wheel.getCurrentItem()));
    }

    @Test
    public void dragTurnsTheWheelAndACyclicOneWrapsAtItsEnds() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        parent.addView(wheel);
        wheel.setAdapter(new NumericWheelAdapter(1, 31));
        // UNSPECIFIED lets the wheel choose its own height, and the row size comes from that
        // height. Without the layout call, getHeight() in drag would be 0 and every drag would
        // start at y 0.
        wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // This assumes the measured height holds five rows, so a drag of exactly this many pixels
        // should move the wheel by one item.
        int row = wheel.getMeasuredHeight() / 5;
        // A one-element array lets the anonymous listener bump a count that the test reads
        // afterwards.
        final int[] finished = new int[1];
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView w) {
            }

            public void onScrollingFinished(WheelView w) {
                finished[0]++;
            }
        });

        drag(wheel, row); // 手指下移一行: 不循环时停在第一项
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCyclic(true);
        // With cyclic on, the same downward drag from index 0 wraps to the last of the 31 items,
        // which is index 30.
        drag(wheel, row);
        assertEquals(30, wheel.getCurrentItem());
        // Dragging up one row from index 30 wraps forward again to index 0.
        drag(wheel, -row);
        assertEquals(0, wheel.getCurrentItem());
        // Each of the three drags ends with one finished callback, including the first drag, which
        // left the item at 0.
        assertEquals(3, finished[0]);
    }

    /**
     * Sends down at the vertical centre, then move and up at dy below it. The events are 500 ms
     * apart and share the down time t.
     */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        touch(view, t, t, MotionEvent.ACTION_DOWN, y);
        touch(view, t, t + 500, MotionEvent.ACTION_MOVE, y + dy);
        touch(view, t, t + 1000, MotionEvent.ACTION_UP, y + dy);
    }

}
