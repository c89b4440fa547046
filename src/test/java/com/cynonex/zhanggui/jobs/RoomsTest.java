/*
 * Robolectric tests that log in as staff 8001, open the room tab and compare what the room grid,
 * the filter popups, the search screen and the room detail list show against the rooms read from
 * stubs/venue-data.json. Each server test starts a VenueServer through AppDriver.serve() and stops
 * it in a finally block, so a failed assertion never leaves it running for the next test. board()
 * must run before the grid is read: it clicks the room tab and waits until the grid has rooms.
 * detail() waits for the ordered items before anything is read. seen() only reports what is
 * currently drawn, so scroll() comes before it whenever lower rows matter.
 */
package com.cynonex.zhanggui.jobs;

import static com.cynonex.zhanggui.AppDriver.pull;
import static com.cynonex.zhanggui.AppDriver.row;
import static com.cynonex.zhanggui.AppDriver.settled;
import static com.cynonex.zhanggui.AppDriver.tap;
import static com.cynonex.zhanggui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cynonex.EvFramework.EvUIKit.view.SectionedBaseAdapter;
import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.RoomDetailInfoActivity;
import com.cynonex.zhanggui.activity.RoomSearchActivity;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.fragment.RealTimeRoomFragment;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import venue.VenueServer;

/**
 * The room board with its filters, room search and room detail, against the venue-server
 * stand-in (staff 8001) and in demo mode. Expected rooms come from the stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    /**
     * The board must list every room of the data file in the file's own order, so the grid neither
     * filters nor re-sorts what the server sends.
     */
    @Test
    public void boardShowsColouredTilesTogglesRowsAndRefreshesOnPull() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = board(AppDriver.login("8001", "123456"));
            GridView grid = grid(main);
            assertEquals(rooms(room -> true), shown(grid));
            // 块: 房态名在上, 房名在下, 底色按房态; 呼叫标记
            View tile = row(grid, 0);
            // In tile mode the room_no view carries the state name and room_name carries the room
            // name; row 0 is the first room of the file.
            assertEquals("空闲", text(tile, R.id.room_no));
            assertEquals("A01", text(tile, R.id.room_name));
            assertEquals(R.drawable.room_bg_empty, shadowOf(tile.getBackground()).getCreatedFromResId());
            // B01's position is looked up by name, so the check does not depend on where it sits
            // in the data file.
            View b01 = row(grid, shown(grid).indexOf("B01"));
            assertEquals(R.drawable.room_bg_use, shadowOf(b01.getBackground()).getCreatedFromResId());
            assertEquals(View.VISIBLE, b01.findViewById(R.id.room_btn_call).getVisibility());

            // One toggle switches to a one-column list, where room_no holds the room name and
            // room_name joins two further texts with " · ".
            AppDriver.click(main, R.id.room_iv_changeroomshow);
            assertEquals(1, grid.getNumColumns());
            View line = row(grid, 0);
            assertEquals("A01", text(line, R.id.room_no));
            assertEquals("小包 · 商务主题", text(line, R.id.room_name));
            assertEquals(R.drawable.bg_roomitem_statu_empty,
                    shadowOf(line.findViewById(R.id.room_statue_ic).getBackground()).getCreatedFromResId());
            // A second toggle restores three columns and the tile texts, so the toggle alternates
            // between exactly two layouts.
            AppDriver.click(main, R.id.room_iv_changeroomshow);
            assertEquals(3, grid.getNumColumns());
            assertEquals("空闲", text(row(grid, 0), R.id.room_no));

            // Counting the 1202 requests before the pull lets the wait below match exactly one new
            // request rather than any earlier one.
            final int asked = Collections.frequency(server.getRequests(), "1202");
            pull(main.findViewById(R.id.pull_refresh_room_grid));
            AppDriver.until("the rooms asked again",
                    () -> Collections.frequency(server.getRequests(), "1202") == asked + 1);
            // The request alone is not enough: settled() lets the reply rebuild the grid before
            // the room list is compared again.
            settled();
            assertEquals(rooms(room -> true), shown(grid));
        } finally {
            server.stop();
        }
    }

    @Test
    public void roomInUseOpensItsBillItemsSubOrdersPresentsAndTotalOtherStatesOnlyTell() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = board(AppDriver.login("8001", "123456"));
            GridView grid = grid(main);
            // A01 shows the free state, so tapping it only shows a toast; peekNextStartedActivity
            // being null proves no screen was queued.
            row(grid, shown(grid).indexOf("A01")).performClick();
            assertEquals("当前房态无法查看明细", AppDriver.lastToast());
            assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

            row(grid, shown(grid).indexOf("V01")).performClick();
            ListView list = detail(AppDriver.follow(RoomDetailInfoActivity.class));
            // The first screen of the pinned list is label/value pairs, with the pinned group
            // header drawn last. The totals agree: bill 888 + items 2464 = 3352.
            List<String> top = Arrays.asList("基本信息", "", "账单号", "150612-0019", "开房时间", "2015-06-12 18:30",
                    "包厢费", "¥888.00", "消费金额", "¥2464.00", "赠送金额", "¥128.00", "应收合计", "¥3352.00",
                    "基本信息", "");
            assertEquals(top, seen(list));
            // 套餐下画出其子项; 只有赠送的一行带 "赠"; 合计是各行小计之和
            scroll(list, 11);
            assertEquals(Arrays.asList("尊享套餐", "小计：1880.00", "1880.00/套 x 1", "轩尼诗VSOP", "0.00/瓶 x 1",
                    "百威啤酒", "0.00/瓶 x 24", "豪华果盘", "0.00/份 x 2", "小食拼盘", "0.00/份 x 2",
                    "张裕解百纳", "小计：536.00", "268.00/瓶 x 2", "赠", "豪华果盘", "小计：0.00", "128.00/份 x 1",
                    "矿泉水", "小计：48.00", "8.00/瓶 x 6", "商品详情", "合计：￥2464.0"), seen(list));
            // 滚回顶部: 固定的组头又是基本信息, 不带合计
            scroll(list, 0);
            assertEquals(top, seen(list));
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchNarrowsByQueryStrAndAResultOpensLikeATile() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = board(AppDriver.login("8001", "123456"));
            // The right header button of the room tab is what opens the search screen.
            roomFragment(main).getView().findViewById(R.id.head_btn_right).performClick();
            RoomSearchActivity search = AppDriver.follow(RoomSearchActivity.class);
            GridView results = (GridView) search.findViewById(R.id.search_result);
            // Before anything is typed the search shows every room, in file order.
            assertEquals(rooms(room -> true), shown(results));
            AppDriver.type(search, R.id.search, "hhb");
            assertEquals(Arrays.asList("V01", "V02", "V05"), shown(results));
            // Upper-casing the data and testing "HHB" against lowercase input shows the match on
            // QueryStr ignores case.
            assertEquals(rooms(room -> room.optString("QueryStr").toUpperCase().contains("HHB")), shown(results));
            AppDriver.type(search, R.id.search, "派对");
            assertEquals(rooms(room -> room.optString("QueryStr").contains("派对")), shown(results));
            // Clearing the query brings back the full list, so filtering always starts from all
            // rooms rather than the last result.
            AppDriver.type(search, R.id.search, "");
            assertEquals(rooms(room -> true), shown(results));

            AppDriver.type(search, R.id.search, "v02");
            // The short idle lets the typed filter apply before row 0 is tapped.
            AppDriver.idle(50);
            row(results, 0).performClick();
            RoomDetailInfoActivity detail = AppDriver.follow(RoomDetailInfoActivity.class);
            // The tapped room reaches the detail screen as the Serializable extra "ROOM".
            assertEquals("V02", ((Room) detail.getIntent().getSerializableExtra("ROOM")).getRoomName());
            ListView list = detail(detail);
            // The last row of the detail list holds the items total.
            scroll(list, list.getCount() - 1);
            assertTrue(seen(list).contains("合计：￥470.0"));
        } finally {
            server.stop();
        }
    }

    /** Demo totals mix "2580" with "¥108": the screen adds the amounts behind the sign too. */
    @Test
    public void demoBillTotalCountsAmountsWrittenWithACurrencySign() throws Exception {
        // No server is started: demo mode must work from built-in data alone.
        AppDriver.freshApp();
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent(AppDriver.app(), LoginActivity.class));
        AppDriver.click(login, R.id.login_btn_demo);
        MainActivity main = board(AppDriver.follow(MainActivity.class));
        GridView grid = grid(main);
        // Finds the grid position of the room with RoomID 2002, the demo room this test opens as
        // in use.
        int inUse = -1;
        for (int i = 0; i < grid.getCount(); i++) {
            if (((Room) grid.getItemAtPosition(i)).getRoomID().equals("2002")) {
                inUse = i;
            }
        }
        row(grid, inUse).performClick();
        ListView list = detail(AppDriver.follow(RoomDetailInfoActivity.class));
        // The last row holds the total; the expected sum in the comment below only holds if
        // amounts with and without the currency sign are both added.
        scroll(list, list.getCount() - 1);
        // 2580 + ¥108 + ¥72 + ¥40 + ¥1580 (依云水 ¥0 是它的子项)
        assertTrue(seen(list).toString(), seen(list).contains("合计：￥4380.0"));
    }

    @Test
    public void eachFilterPopupNarrowsTheRoomsTicksItsChoiceAndAllBringsThemBack() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = board(AppDriver.login("8001", "123456"));
            GridView grid = grid(main);
            // Each row holds the spinner id, the label view id, the room field it filters on, the
            // entry to pick and the label text shown for entry 0, which is the choice meaning all.
            Object[][] popups = {{R.id.spinner_area, R.id.roomArea, "AreaID", 2, "全部房区"},
                    {R.id.spinner_roomStatus, R.id.roomStatus, "RoomStateID", 10, "全部房态"},
                    {R.id.spinner_roomType, R.id.roomType, "RoomSortID", 2, "全部房型"},
                    {R.id.spinner_theme, R.id.roomTheme, "RoomSubjectID", 3, "全部主题"}};
            for (Object[] popup : popups) {
                int spinner = (Integer) popup[0];
                int position = (Integer) popup[3];
                Map<?, ?> choice = pick(main, spinner, position);
                // The label over the spinner takes the chosen entry's NAME.
                assertEquals(choice.get("NAME"), AppDriver.text(main, (Integer) popup[1]));
                // The grid keeps only rooms whose field, read as a string, equals the entry's ID.
                assertEquals(rooms(room -> room.optString((String) popup[2]).equals(choice.get("ID"))), shown(grid));
                // Guards against a check that passes trivially: the chosen entry must keep some
                // rooms and also drop some.
                assertTrue(!shown(grid).isEmpty() && shown(grid).size() < rooms(room -> true).size());

                // Reopening the popup checks that it remembers the choice made before.
                AppDriver.click(main, spinner);
                ListView entries = entries();
                for (int i = 0; i < entries.getCount(); i++) {
                    // Only the chosen entry's tick is visible; the others are INVISIBLE rather
                    // than GONE.
                    assertEquals(i == position ? View.VISIBLE : View.INVISIBLE,
                            row(entries, i).findViewById(R.id.selected_icon).getVisibility());
                }
                // Tapping entry 0 puts the label back to its all text and lifts this filter.
                tap(entries, 0);
                assertEquals(popup[4], AppDriver.text(main, (Integer) popup[1]));
                assertEquals(rooms(room -> true), shown(grid));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoFiltersKeepRoomsMatchingBothAndAllOnOneKeepsTheOther() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = board(AppDriver.login("8001", "123456"));
            GridView grid = grid(main);
            // Area and theme filters combine with AND; with entries 3 and 3 only V03 and V05 match
            // both.
            Map<?, ?> area = pick(main, R.id.spinner_area, 3);
            Map<?, ?> theme = pick(main, R.id.spinner_theme, 3);
            assertEquals(Arrays.asList("V03", "V05"), shown(grid));
            assertEquals(rooms(room -> room.optString("AreaID").equals(area.get("ID"))
                    && room.optString("RoomSubjectID").equals(theme.get("ID"))), shown(grid));
            // Setting the area back to entry 0 lifts that filter alone; the theme choice keeps
            // applying.
            pick(main, R.id.spinner_area, 0);
            assertEquals(rooms(room -> room.optString("RoomSubjectID").equals(theme.get("ID"))), shown(grid));
        } finally {
            server.stop();
        }
    }

    /** The filter lists' request fails: the HUD closes with the error, and search opens with no rooms. */
    @Test
    public void boardWithTheServerGoneTellsTheErrorAndSearchOpensEmpty() throws Exception {
        // The server stops after login but before the room tab opens, so the tab's first request
        // fails.
        VenueServer server = AppDriver.serve();
        MainActivity main = AppDriver.login("8001", "123456");
        server.stop();
        AppDriver.click(main, R.id.radio2);
        settled();
        assertEquals("连接服务器失败,请检查网络和服务器设置", AppDriver.lastToast());
        // With the request failed the grid never gets an adapter.
        assertNull(grid(main).getAdapter());
        roomFragment(main).getView().findViewById(R.id.head_btn_right).performClick();
        RoomSearchActivity search = AppDriver.follow(RoomSearchActivity.class);
        // Search opened after the failure has no rooms to offer.
        assertEquals(0, ((GridView) search.findViewById(R.id.search_result)).getCount());
    }


    /** Opens the room tab and waits for the filter lists and the rooms. */
    private static MainActivity board(final MainActivity main) {
        // The wait goes through grid(main) because the pull view may not exist until the tab is
        // created; settled() then lets the remaining requests finish.
        AppDriver.click(main, R.id.radio2);
        AppDriver.until("the rooms", () -> grid(main) != null && grid(main).getCount() > 0);
        settled();
        return main;
    }


    private static RealTimeRoomFragment roomFragment(MainActivity main) {
        // Scans the activity's fragments for the room tab and fails the test if it was never
        // created.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RealTimeRoomFragment) {
                return (RealTimeRoomFragment) fragment;
            }
        }
        throw new AssertionError("no room tab");
    }

    private static GridView grid(MainActivity main) {
        View pull = main.findViewById(R.id.pull_refresh_room_grid);
        // Returns null while the pull view is not yet inflated, which board()'s wait relies on.
        return pull == null ? null : ((PullToRefreshGridView) pull).getRefreshableView();
    }

    /** Opens a filter popup and taps its entry at position; returns the entry. */
    private static Map<?, ?> pick(MainActivity main, int spinner, int position) {
        AppDriver.click(main, spinner);
        ListView entries = entries();
        // The entry is read before tapping so the caller gets the map whose NAME and ID the screen
        // should now reflect.
        Map<?, ?> entry = (Map<?, ?>) entries.getItemAtPosition(position);
        tap(entries, position);
        // Choosing an entry must close the popup.
        assertTrue(!shadowOf(AppDriver.app()).getLatestPopupWindow().isShowing());
        return entry;
    }

    private static ListView entries() {
        // Takes the latest popup window, so it must be called right after the spinner is clicked.
        return (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.spinner_list);
    }

    /** The names of the rooms the grid shows, in order. */
    private static List<String> shown(GridView grid) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getCount(); i++) {
            names.add(((Room) grid.getItemAtPosition(i)).getRoomName());
        }
        return names;
    }

    /** The names of the data file's rooms that match, in the file's order. */
    private static List<String> rooms(Predicate<JSONObject> which) throws Exception {
        // The file is read fresh on every call and rooms keep its order; fields are compared as
        // strings through optString.
        JSONArray all = new JSONObject(new String(Files.readAllBytes(new File("stubs/venue-data.json").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("Rooms");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < all.length(); i++) {
            if (which.test(all.getJSONObject(i))) {
                names.add(all.getJSONObject(i).getString("RoomName"));
            }
        }
        return names;
    }

    /** The detail screen's list once both requests have answered. */
    private static ListView detail(RoomDetailInfoActivity detail) {
        final ListView list = (ListView) detail.findViewById(R.id.roomdetail_pinnedlistview);
        // Section 1 gains rows only once the ordered items have arrived, which marks both requests
        // as answered.
        AppDriver.until("the ordered items",
                () -> ((SectionedBaseAdapter) list.getAdapter()).getCountForSection(1) > 0);
        settled();
        return list;
    }

    private static void scroll(final ListView list, final int position) {
        list.setSelection(position);
        // setSelection may not lay the list out at once, so the wait polls until the row lies
        // between the first and last visible positions.
        AppDriver.until("row " + position + " on screen", () -> list.getFirstVisiblePosition() <= position
                && position <= list.getLastVisiblePosition());
    }

    /** The texts the view draws, in order: what the screen shows of it. */
    private static List<String> seen(View view) {
        // The bitmap is sized to the view, so the view must already be laid out:
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> texts = new ArrayList<String>();
        // The canvas shadow records each drawn text in drawing order, which is the order the list
        // returns.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }




}
