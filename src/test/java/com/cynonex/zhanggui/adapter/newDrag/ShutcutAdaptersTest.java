/*
 * Replays the two steps the shortcut-editing screen takes on a tap: it adds the tapped tile to the
 * other grid's adapter, then removes it from its own. It checks that both adapters edit the very
 * lists they were given, so saving those lists captures the move.
 */
package com.cynonex.zhanggui.adapter.newDrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynonex.zhanggui.bean.UserShutcut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Taps as ShutcutMenuHomeActivity handles them change the lists it saves. */
@RunWith(RobolectricTestRunner.class)
public class ShutcutAdaptersTest {

    @Test
    public void movedTilesLandInTheListsTheScreenSaves() {
        Context context = RuntimeEnvironment.getApplication();
        UserShutcut a = shutcut("1"), b = shutcut("2"), c = shutcut("3");
        List<UserShutcut> selected = new ArrayList<UserShutcut>(Arrays.asList(a, b));
        List<UserShutcut> unselected = new ArrayList<UserShutcut>(Arrays.asList(c));
        DragAdapter userAdapter = new DragAdapter(context, selected);
        OtherAdapter otherAdapter = new OtherAdapter(context, unselected);

        // tap on the other grid's tile
        userAdapter.addItem(otherAdapter.getItem(0));
        // setRemove(0) picks the position and remove() then takes that item out, as the list
        // contents asserted next show.
        otherAdapter.setRemove(0);
        otherAdapter.remove();
        assertEquals(Arrays.asList(a, b, c), selected);
        assertTrue(unselected.isEmpty());

        // tap on the chosen grid's first tile
        otherAdapter.addItem(userAdapter.getItem(0));
        userAdapter.setRemove(0);
        userAdapter.remove();
        // Tapping a chosen tile drops it from the head of the selected list and puts it in the
        // unselected one.
        assertEquals(Arrays.asList(b, c), selected);
        assertEquals(Arrays.asList(a), unselected);
    }

    private static UserShutcut shutcut(String id) {
        UserShutcut shutcut = new UserShutcut();
        shutcut.setID(id);
        return shutcut;
    }
}
