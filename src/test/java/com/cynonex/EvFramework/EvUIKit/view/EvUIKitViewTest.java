/*
 * Robolectric tests of two framework widgets. The first adds three EvButtons to an
 * EvTabButtonGroup and checks that clicks reach the group's listener with each button's add-order
 * id and leave only the clicked button checked. The second feeds section sizes to TestAdapter and
 * checks, for every flat position, its section, in-section index, header flag, item, view and view
 * type.
 */
package com.cynonex.EvFramework.EvUIKit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class EvUIKitViewTest {

    /**
     * The application Robolectric makes for each test; TestAdapter's views are built on it too.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tabClickReachesListenerWithAddOrderIdAndChecksOnlyThatButton() {
        EvButton[] buttons = {
                new EvButton(context), new EvButton(context), new EvButton(context)
        };
        final EvTabButtonGroup group = new EvTabButtonGroup();
        for (EvButton b : buttons) {
            group.addButton(b);
        }
        final List<Integer> ids = new ArrayList<Integer>();
        group.setOnButtonClickListener(new EvButtonGroup.OnButtonClickListener() {
            @Override
            public void onButtonClick(int buttonId, EvButtonGroup buttonGroup) {
                assertSame(group, buttonGroup);
                ids.add(buttonId);
            }
        });

        // Clicking button 2 before button 1 shows that ids follow add order, not click order. It
        // also shows that checking a new tab unchecks the one before.
        buttons[2].performClick();
        assertTrue(isChecked(buttons[2]));
        buttons[1].performClick();

        assertEquals(Arrays.asList(2, 1), ids);
        assertTrue(isChecked(buttons[1]));
        assertFalse(isChecked(buttons[2]));
        assertFalse(isChecked(buttons[0]));
    }

    @Test
    public void sectionedAdapterMapsPositionsToHeadersAndItems() {
        // Sections of 2, 0 and 1 rows:
        // 0 header0, 1 (0,0), 2 (0,1), 3 header1, 4 header2, 5 (2,0)
        SectionedBaseAdapter adapter = new TestAdapter(new int[] {2, 0, 1});

        assertEquals(6, adapter.getCount());
        int[] sections = {0, 0, 0, 1, 2, 2};
        // -1 marks a header. The empty section 1 takes only its header, at position 3.
        int[] inSection = {-1, 0, 1, -1, -1, 0};
        for (int p = 0; p < 6; p++) {
            assertEquals("section of " + p, sections[p], adapter.getSectionForPosition(p));
            assertEquals("position in section of " + p, inSection[p],
                    adapter.getPositionInSectionForPosition(p));
            assertEquals(inSection[p] == -1, adapter.isSectionHeader(p));
        }

        assertEquals("2/0", adapter.getItem(5));
        // TestAdapter's getItem never gives null, so a null here means a header position yields no
        // item.
        assertNull(adapter.getItem(3));
        assertEquals("header 2", ((TextView) adapter.getView(4, null, null)).getText().toString());
        assertEquals("item 0/1", ((TextView) adapter.getView(2, null, null)).getText().toString());
        // Header types come after the item types
        assertEquals(2, adapter.getViewTypeCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(3));
    }

    /**
     * Reads the checked state through the drawable state, so the test needs no checked accessor on
     * the button.
     */
    private static boolean isChecked(View v) {
        for (int state : v.getDrawableState()) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }

    /**
     * An inner class so its views can use the test's context. counts gives the rows per section,
     * items are "section/position" strings, and each view is a new TextView; convertView is never
     * reused.
     */
    private class TestAdapter extends SectionedBaseAdapter {
        private final int[] counts;

        TestAdapter(int[] counts) {
            this.counts = counts;
        }

        @Override
        public Object getItem(int section, int position) {
            return section + "/" + position;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return counts.length;
        }

        @Override
        public int getCountForSection(int section) {
            return counts[section];
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            TextView tv = new TextView(context);
            tv.setText("item " + section + "/" + position);
            return tv;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            TextView tv = new TextView(context);
            tv.setText("header " + section);
            return tv;
        }
    }
}
