/*
 * Drives the app's message handling under Robolectric: the background poll that fetches messages
 * after the highest stored id, the message centre grid with its type filter, detail screen and
 * edit actions, and the approval screen's pending and handled pages. Each test logs in against a
 * local VenueServer or through the demo button, then seeds the message store through MessageDao.
 * It drives the screens with AppDriver and checks both the views and the rows read back from the
 * store. The helpers read the store across both signs and find grid rows by message id. Conditions
 * are awaited either with the main looper running or, in offLooper, without it, so that a worker's
 * result is not yet applied on the UI thread.
 */
package com.cynonex.zhanggui.jobs;

import static com.cynonex.zhanggui.AppDriver.pull;
import static com.cynonex.zhanggui.AppDriver.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.UndoActivity;
import com.cynonex.zhanggui.activity.message.MessageActivity;
import com.cynonex.zhanggui.activity.message.MessageDetailActivity;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.dao.MessageDao;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import venue.VenueServer;

/** Message polling, the message centre, approvals and handled approvals. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void pollAsksAfterTheHighestStoredIdStoresEachOnceAndRaisesBadgeAndNotification() {
        // The server is stopped in the finally block, so a failing assertion does not leave it
        // running for the next test.
        VenueServer server = AppDriver.serve();
        AppContext app = AppDriver.app();
        try {
            // The stored maximum id is keyed by StaffID, host and port, so the port must be the
            // one the logged-in session polls.
            String port = String.valueOf(server.getPort());
            MessageDao dao = new MessageDao(app);
            // 8001 (StaffID 11) has fetched up to id 5 before
            dao.setMaxMessageID("11", "127.0.0.1", port, 5);
            final MainActivity main = AppDriver.login("8001", "123456");
            final TextView badge = badge(main);
            // The badge turning visible is the only sign the test uses that the first poll has
            // been applied.
            AppDriver.until("the first poll", () -> badge.getVisibility() == View.VISIBLE);
            assertEquals(Arrays.asList(6, 7, 8, 9), storedIds());
            // 6, 7, 9 wait for approval, 8 is an unread notice
            assertEquals("4", badge.getText().toString());
            assertEquals("(3)", AppDriver.text(main, R.id.undo));
            assertEquals("(1)", AppDriver.text(main, R.id.unRead));
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The poll's notification is the one posted with id 0.
            Notification notification = shadowOf(manager).getNotification(0);
            assertEquals("新的短消息", notification.tickerText.toString());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
            // The content intent must be immutable, as newer Android versions require for a
            // PendingIntent.
            assertTrue(shadowOf(notification.contentIntent).isImmutable());

            // With 0 stored the next poll asks for all: 1-5 are added, 6-9 are not stored twice
            dao.setMaxMessageID("11", "127.0.0.1", port, 0);
            // Advances the clock so that the service's next poll falls due.
            AppDriver.idle(5000);
            // The badge reaching 9 marks the second poll as applied.
            AppDriver.until("the next poll", () -> "9".equals(badge.getText().toString()));
            // storedIds does not remove duplicates, so a second copy of 6 to 9 would appear here
            // twice.
            assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), storedIds());
            // After the poll the stored maximum is back at 9, the highest id fetched, replacing
            // the 0 set above.
            assertEquals(9, dao.getMaxMessageID("11", "127.0.0.1", port));
            dao.close();
        } finally {
            server.stop();
        }
    }

    @Test
    public void messageCentreListsByTypeRefreshesOpensDetailAndMarksOrDeletesSelected() throws Exception {
        // Demo login, so no server runs in this test, and the store starts empty.
        AppContext app = demo();
        MainActivity main = AppDriver.follow(MainActivity.class);
        AppDriver.click(main, R.id.ll_unRead);
        final MessageActivity centre = AppDriver.follow(MessageActivity.class);
        final GridView grid = grid(centre);
        // 编辑 and 全选 tapped before the empty list shows select nothing; 取消 leaves edit mode
        AppDriver.click(centre, R.id.head_btn_right);
        AppDriver.click(centre, R.id.head_btn_right);
        AppDriver.click(centre, R.id.head_btn_left);
        // Nothing is stored yet, so the centre must fall back to its empty view.
        AppDriver.until("the empty view", () -> centre.findViewById(R.id.no_message).getVisibility() == View.VISIBLE);

        // New messages come in; a pull shows the 8 notices (demo ids 1-8)
        storeNewMessages();
        // storeNewMessages writes only to the store, so a pull is needed to make the centre read
        // it again.
        pull((PullToRefreshGridView) centre.findViewById(R.id.msgsummary_listview));
        AppDriver.until("the notices", () -> grid.getCount() == 8);

        // The popup lists 全部 and the three stored types; 打折提醒 holds ids 5 and 6
        AppDriver.click(centre, R.id.message_spinner);
        // Position 0 is always 全部消息, which pickType checks, so the three types start at position
        // 1.
        pickType(app, 2, "打折提醒");
        AppDriver.until("the 打折提醒 notices", () -> grid.getCount() == 2);
        assertEquals("打折提醒", AppDriver.text(centre, R.id.message_type));

        // Both items are taken before any click, because their ids are needed after the grid has
        // changed.
        final NewShortMessage first = (NewShortMessage) grid.getAdapter().getItem(0);
        final NewShortMessage second = (NewShortMessage) grid.getAdapter().getItem(1);
        grid.performItemClick(null, 0, 0);
        MessageDetailActivity detail = AppDriver.follow(MessageDetailActivity.class);
        assertEquals(first.getPushMessageInfo(), AppDriver.text(detail, R.id.detailmsg_content));
        // Opening the detail screen marks the message read, with IsRead 1, in the store.
        AppDriver.until("it is read", () -> stored(first.getPushMessageID()).getIsRead() == 1);

        // Edit: select the second and mark it read, then select all and delete
        AppDriver.click(centre, R.id.head_btn_right);
        grid.performItemClick(null, 1, 1);
        AppDriver.click(centre, R.id.msgsummary_iv_tagread);
        // Also waits for the progress view to hide, so the next tap does not land while the
        // mark-read task is still running.
        AppDriver.until("the second read", () -> stored(second.getPushMessageID()).getIsRead() == 1
                && centre.findViewById(R.id.base_progress).getVisibility() != View.VISIBLE);
        // Edit mode has stayed on after marking, so this tap is 全选 and selects both 打折提醒 rows.
        AppDriver.click(centre, R.id.head_btn_right);
        centre.findViewById(R.id.msgsummary_iv_delete).performClick();
        // The rows leave the grid's list only when the UI thread takes the result
        offLooper(() -> stored(first.getPushMessageID()) == null && stored(second.getPushMessageID()) == null);
        // The store is already empty of both rows, but the adapter still holds 2 until the looper
        // runs.
        assertEquals(2, grid.getAdapter().getCount());
        AppDriver.until("the empty view", () -> centre.findViewById(R.id.no_message).getVisibility() == View.VISIBLE);
        // The demo store held 1 to 11; deleting the 打折提醒 pair, 5 and 6, leaves these nine.
        assertEquals(Arrays.asList(1, 2, 3, 4, 7, 8, 9, 10, 11), storedIds());
        // After the delete, edit mode has ended and the button is labelled 编辑 again.
        assertEquals("编辑", AppDriver.text(centre, R.id.head_btn_right));
    }

    @Test
    public void approvalsReplyWith1702AndStoreAgreeRefuseCancelledOrSayUnhandled() throws Exception {
        AppContext app = AppDriver.freshApp();
        VenueServer server = AppDriver.server();
        // Stays null until the second server is created, so the finally block stops it only if it
        // exists.
        HttpServer unhandled = null;
        try {
            AppDriver.useServer(server);
            MainActivity main = AppDriver.login("8001", "123456");
            storeNewMessages();
            AppDriver.click(main, R.id.ll_undo);
            UndoActivity undo = AppDriver.follow(UndoActivity.class);
            // Page 0 of the pager is the pending tab.
            View page = page(undo, 0);
            final GridView grid = ((PullToRefreshGridView) page.findViewById(R.id.undo_detail_listview))
                    .getRefreshableView();
            AppDriver.until("the pending 3, 4, 6, 7, 9", () -> grid.getCount() == 5);
            // Lets the grid finish loading before the type popup is opened.
            settled();

            // By type: 赠送审批 holds 3 and 9. Agree sends "0" and stores 3 with the time; the row leaves
            page.findViewById(R.id.undo_spinner).performClick();
            pickType(app, 1, "赠送审批");
            AppDriver.until("the 赠送审批", () -> grid.getCount() == 2);
            settled();
            reply(grid, "3", R.id.undo_iv_agree);
            // Agree is stored as IsRead 3, and the row leaves the filtered grid: 2 becomes 1.
            AppDriver.until("agreed", () -> stored("3").getIsRead() == 3 && grid.getCount() == 1);
            settled();
            // The server records each 1702 reply by message id; agree sends "0".
            assertEquals("0", server.getReply("3"));
            assertNotNull(stored("3").getIsReadTime());

            // Refuse sends "1" and stores 2 with the time
            page.findViewById(R.id.undo_spinner).performClick();
            // Switching back to all shows the remaining pending 4, 6, 7 and 9.
            pickType(app, 0, "全部消息");
            AppDriver.until("all pending", () -> grid.getCount() == 4);
            settled();
            reply(grid, "4", R.id.undo_iv_refuse);
            // Refuse is stored as IsRead 2, and the grid drops from 4 to 3.
            AppDriver.until("refused", () -> stored("4").getIsRead() == 2 && grid.getCount() == 3);
            settled();
            assertEquals("1", server.getReply("4"));
            assertNotNull(stored("4").getIsReadTime());

            // 6 was cancelled at the venue: the server answers "2", stored as 5 and told
            reply(grid, "6", R.id.undo_iv_agree);
            // A "2" answer is stored as IsRead 5, and 6 leaves the grid, leaving 7 and 9.
            AppDriver.until("cancelled", () -> stored("6").getIsRead() == 5 && grid.getCount() == 2);
            settled();
            assertEquals(stored("6").getPushMessageTitle() + "被取消了", AppDriver.lastToast());

            // "-1" (the stand-in never answers it): told unhandled, nothing stored, pending again after the reload
            unhandled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // Every request gets the same 1702 answer, whose SignAuthorize is "-1", whatever was
            // sent.
            unhandled.createContext("/", exchange -> {
                byte[] body = "{\"SN\":\"1702\",\"ErrorCode\":0,\"ErrorMsg\":\"\",\"ResponseParams\":{\"SignAuthorize\":\"-1\"}}"
                        .getBytes("UTF-8");
                // The declared length matches the body exactly, so the client can read the whole
                // response.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            unhandled.start();
            // Only the session's port changes. stored() still looks rows up through AppConfig's
            // current server, so message 7 is found under the old port.
            app.P_ServerPort = String.valueOf(unhandled.getAddress().getPort());
            reply(grid, "7", R.id.undo_iv_agree);
            // The title is read while 7 is still stored and unchanged.
            final String title7 = stored("7").getPushMessageTitle();
            AppDriver.until("told unhandled", () -> (title7 + "未处理").equals(AppDriver.lastToast()));
            settled();
            // Message 7 is still listed next to 9 after the reload.
            assertEquals(2, grid.getCount());
            // IsRead 0 means no outcome was written for 7.
            assertEquals(0, stored("7").getIsRead());
        } finally {
            server.stop();
            if (unhandled != null) {
                unhandled.stop(0);
            }
        }
    }

    @Test
    public void aRepliedRowLeavesTheGridOnTheUiThreadOnceAndRowsShowTheirOwnDetailState() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            storeNewMessages();
            AppDriver.click(main, R.id.ll_undo);
            UndoActivity undo = AppDriver.follow(UndoActivity.class);
            final GridView grid = ((PullToRefreshGridView) page(undo, 0).findViewById(R.id.undo_detail_listview))
                    .getRefreshableView();
            // The five pending approvals are listed newest first.
            AppDriver.until("the pending 9, 7, 6, 4, 3", () -> grid.getCount() == 5);
            settled();
            // The collapse check runs before any reply changes the rows.
            expandAndRebind(grid);

            // Agree on 9: its row leaves the grid's list only when the UI thread takes the result
            row(grid, "9").findViewById(R.id.undo_iv_agree).performClick();
            offLooper(() -> stored("9").getIsRead() == 3);
            // The reply has been stored, but the looper has not run, so the adapter still counts
            // 5.
            assertEquals(5, grid.getAdapter().getCount());
            // Once the looper runs, 9 leaves the grid exactly once: 5 becomes 4.
            AppDriver.until("9 agreed", () -> grid.getCount() == 4);
            settled();

            // Agree tapped twice on the last row, 3: handled, and no failure is told
            View last = row(grid, "3");
            last.findViewById(R.id.undo_iv_agree).performClick();
            last.findViewById(R.id.undo_iv_agree).performClick();
            // Three 1702 requests in total: one for 9 and two for 3.
            AppDriver.until("both replies", () -> Collections.frequency(server.getRequests(), "1702") == 3);
            // Gives both results for 3 time to reach the UI thread before counting.
            AppDriver.idle(500);
            settled();
            // Message 3 is removed only once, so 4 becomes 3, not 2.
            assertEquals(3, grid.getCount());
            assertEquals(3, stored("3").getIsRead());
            // The second reply for a row already gone must not produce the failure toast.
            assertNotEquals("消息处理失败!", AppDriver.lastToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void handledTabShowsOutcomeAndTimeAndDeletesCheckedRows() throws Exception {
        AppContext app = demo();
        MainActivity main = AppDriver.follow(MainActivity.class);
        storeNewMessages();
        // demo approvals 9, 10, 11 handled: agreed, refused, cancelled
        Server current = AppConfig.getAppConfig(app).getCurrentServer();
        MessageDao dao = new MessageDao(app);
        // The outcomes use the same codes the approval screen stores: 3 agreed, 2 refused, 5
        // cancelled.
        dao.setMessageReaded("9", current.getServerIP(), current.getServerPort(), current.getUserID(), "3",
                "2015-06-12 21:00:00");
        dao.setMessageReaded("10", current.getServerIP(), current.getServerPort(), current.getUserID(), "2",
                "2015-06-12 21:05:00");
        dao.setMessageReaded("11", current.getServerIP(), current.getServerPort(), current.getUserID(), "5",
                "2015-06-12 21:10:00");
        dao.close();
        AppDriver.click(main, R.id.ll_undo);
        final UndoActivity undo = AppDriver.follow(UndoActivity.class);
        // The done tab switches the pager to page 1, the handled list.
        AppDriver.click(undo, R.id.done);
        final View page = page(undo, 1);
        final GridView grid = ((PullToRefreshGridView) page.findViewById(R.id.undo_detail_listview))
                .getRefreshableView();
        AppDriver.until("the three handled", () -> grid.getCount() == 3);
        // Icons in the order of ids 9, 10 and 11, matching the outcomes set above.
        int[] icons = {R.drawable.undo_ic_agree, R.drawable.undo_ic_disagree, R.drawable.undo_ic_cancel};
        for (int i = 0; i < 3; i++) {
            View row = row(grid, String.valueOf(9 + i));
            // Compares constant states, because each getDrawable call returns a new drawable
            // object.
            assertEquals(app.getResources().getDrawable(icons[i]).getConstantState(),
                    row.findViewById(R.id.undo_approval_ic).getBackground().getConstantState());
            // The time text must be longer than its label, so some time follows 审批时间：.
            assertTrue(((TextView) row.findViewById(R.id.undo_approval_time)).getText().length() > "审批时间：".length());
        }
        expandAndRebind(grid);

        // Edit mode: check 10 and delete it
        AppDriver.click(undo, R.id.undo_edit);
        // Lets edit mode take effect before the rows are rebuilt with their check boxes.
        settled();
        row(grid, "10").findViewById(R.id.undo_summary_check).performClick();
        // In edit mode the menu's refuse button acts as delete for the checked rows.
        page.findViewById(R.id.undo_llyt_menu).findViewById(R.id.undo_iv_refuse).performClick();
        AppDriver.until("10 deleted", () -> stored("10") == null && grid.getCount() == 2);
        // 全选 and delete empty the list and leave edit mode
        AppDriver.click(undo, R.id.undo_edit);
        // The second 编辑-button tap is 全选, so this delete takes 9 and 11 as well.
        page.findViewById(R.id.undo_llyt_menu).findViewById(R.id.undo_iv_refuse).performClick();
        AppDriver.until("the empty view", () -> page.findViewById(R.id.no_message).getVisibility() == View.VISIBLE);
        assertNull(stored("9"));
        assertNull(stored("11"));
        // With the list emptied, edit mode ends and the button is labelled 编辑 again.
        assertEquals("编辑", AppDriver.text(undo, R.id.undo_edit));
    }

    /** The login screen's demo button; follow MainActivity next. */
    private static AppContext demo() {
        AppContext app = AppDriver.freshApp();
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        // The demo button logs in without a server.
        AppDriver.click(login, R.id.login_btn_demo);
        return app;
    }

    /** Stores the server's messages as the service's poll does, without waiting for it. */
    private static void storeNewMessages() throws Exception {
        AppContext app = AppDriver.app();
        String user = AppConfig.getAppConfig(app).getCurrentServer().getUserID();
        MessageDao dao = new MessageDao(app);
        // Writes the server's whole message set straight into the store, and requires
        // addListMessages to report success.
        assertTrue(dao.addListMessages(app.message(user, "0").getData()));
        dao.close();
    }



    /** The current user's stored messages of both signs, whatever their state. */
    private static List<NewShortMessage> stored() {
        Server current = AppConfig.getAppConfig(AppDriver.app()).getCurrentServer();
        MessageDao dao = new MessageDao(AppDriver.app());
        List<NewShortMessage> all = new ArrayList<NewShortMessage>();
        // Reads both signs, "0" and "1", so notices and approvals in every state come back
        // together.
        for (String sign : new String[] {"0", "1"}) {
            List<NewShortMessage> some = dao.selectMessages(sign, current.getUserID(), current.getServerIP(),
                    current.getServerPort(), null, 9);
            // selectMessages can give null, which is treated as no rows.
            if (some != null) {
                all.addAll(some);
            }
        }
        dao.close();
        return all;
    }

    /**
     * Returns null when no stored message has the id, which the tests use to detect a delete.
     */
    private static NewShortMessage stored(String id) {
        for (NewShortMessage message : stored()) {
            if (message.getPushMessageID().equals(id)) {
                return message;
            }
        }
        return null;
    }

    private static List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<Integer>();
        for (NewShortMessage message : stored()) {
            ids.add(Integer.valueOf(message.getPushMessageID()));
        }
        // Sorted, so the comparisons do not depend on the order the store returns.
        Collections.sort(ids);
        return ids;
    }

    private static TextView badge(MainActivity main) {
        // The badge is taken as the second child of the parent of R.id.bt.
        return (TextView) ((ViewGroup) main.findViewById(R.id.bt).getParent()).getChildAt(1);
    }

    private static GridView grid(MessageActivity centre) {
        return ((PullToRefreshGridView) centre.findViewById(R.id.msgsummary_listview)).getRefreshableView();
    }

    /** The view of a pager page of UndoActivity (0 pending, 1 handled). */
    private static View page(UndoActivity undo, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position, so this finds a page's fragment without the adapter.
        return undo.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.undo_viewPage + ":" + position).getView();
    }

    /** Waits for the type popup to list the stored types and picks one. */
    private static void pickType(AppContext app, final int position, String name) {
        final ListView types = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.undo_pop_list);
        // The type list is filled after the popup opens, so the test waits until it has an entry
        // at the wanted position.
        AppDriver.until("the types", () -> types.getCount() > position);
        assertEquals("全部消息", ((Map<?, ?>) types.getAdapter().getItem(0)).get("NAME"));
        assertEquals(name, ((Map<?, ?>) types.getAdapter().getItem(position)).get("NAME"));
        types.performItemClick(null, position, position);
        // A short idle lets the pick reach the screen before the caller waits on the grid.
        AppDriver.idle(10);
    }

    /** The row bound to the message with this id, as the grid's adapter makes it. */
    private static View row(GridView grid, String id) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((NewShortMessage) grid.getAdapter().getItem(i)).getPushMessageID().equals(id)) {
                // Builds a new view with no convertView, bound by the adapter, rather than the
                // view on screen.
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        throw new AssertionError("no row for message " + id);
    }

    /** A row's view expanded, then bound again to the next row, shows that row collapsed. */
    private static void expandAndRebind(GridView grid) {
        View row = grid.getAdapter().getView(0, null, grid);
        row.findViewById(R.id.undo_ll_summary).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.undo_tt_detail).getVisibility());
        // Rebinds the expanded view as the convertView for row 1; the detail must collapse and not
        // keep row 0's state.
        grid.getAdapter().getView(1, row, grid);
        assertEquals(View.GONE, row.findViewById(R.id.undo_tt_detail).getVisibility());
    }

    /** Waits for a worker's write without running the main looper, so its result stays unhandled. */
    private static void offLooper(BooleanSupplier written) throws InterruptedException {
        // Checks every 10 ms and fails once 15000 ms have passed without the write.
        for (int waited = 0; !written.getAsBoolean(); waited += 10) {
            assertTrue("timed out waiting for the write", waited < 15000);
            Thread.sleep(10);
        }
        // An extra 100 ms gives the worker time to finish after its write.
        Thread.sleep(100);
    }

    private static void reply(GridView grid, String id, int button) {
        row(grid, id).findViewById(button).performClick();
        // A short idle lets the click's task start before the caller goes on.
        AppDriver.idle(10);
    }
}
