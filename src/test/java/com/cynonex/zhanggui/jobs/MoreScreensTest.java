/*
 * Drives the More tab's screens through their views. It covers changing the password and
 * auto-logging in with it, the gesture-lock switch, the ping-based network test, and the about and
 * feedback screens with their saved contact. The last tests check the date picker handing a date
 * back. Most tests log in against a local VenueServer that is stopped in finally. The date tests
 * use DateCaller as the launching activity, take the started intent from Robolectric's shadow,
 * launch DateSelectActivity from it and pass its result back by hand. Some DateSelectActivity
 * fields are set by reflection to put the picker on a chosen month and day.
 */
package com.cynonex.zhanggui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.AboutActivity;
import com.cynonex.zhanggui.activity.ChangePasswordActivity;
import com.cynonex.zhanggui.activity.ContactActivity;
import com.cynonex.zhanggui.activity.DateSelectActivity;
import com.cynonex.zhanggui.activity.FeedbackActivity;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.NetTestActivity;
import com.cynonex.zhanggui.activity.PassWordManageActivity;
import com.cynonex.zhanggui.activity.gustureLock.LockSetupActivity;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.widget.Effect;
import com.cynonex.zhanggui.widget.dateWheel.WheelView;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import venue.VenueServer;

/** The More tab's screens (logs: common/CrashLogTest; gesture patterns: GestureLockTest). */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    @Test
    public void changedPasswordIsRememberedForTheNextAutoLogin() {
        VenueServer server = AppDriver.serve();
        try {
            LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent(AppDriver.app(), LoginActivity.class));
            AppDriver.type(login, R.id.login_edt_userid, "8001");
            AppDriver.type(login, R.id.login_edt_password, "123456");
            // 自动登录 (同时记住密码)
            AppDriver.click(login, R.id.login_chx_autologin);
            AppDriver.click(login, R.id.login_btn_login);
            MainActivity main = AppDriver.follow(MainActivity.class);
            AppDriver.click(main, R.id.radio4);
            AppDriver.click(main, R.id.manage_password);
            ChangePasswordActivity change = AppDriver.follow(ChangePasswordActivity.class);

            // Each row holds old, new and confirm, then the expected toast; it walks empty old,
            // empty new, empty confirm and then a confirm that differs.
            String[][] refused = {{"", "", "", change.getString(R.string.chgpsw_empty_oldpsw)},
                    {"123456", "", "", change.getString(R.string.chgpsw_empty_newpsw)},
                    {"123456", "654321", "", change.getString(R.string.chgpsw_empty_surepsw)},
                    {"123456", "654321", "654320", change.getString(R.string.chgpsw_diff_newpsw)}};
            // The same screen is reused, and each refused submit must leave it open for the next
            // row.
            for (String[] input : refused) {
                AppDriver.type(change, R.id.chgpsw_edt_oldpsw, input[0]);
                AppDriver.type(change, R.id.chgpsw_edt_newpsw, input[1]);
                AppDriver.type(change, R.id.chgpsw_edt_surepsw, input[2]);
                AppDriver.click(change, R.id.submit);
                assertEquals(input[3], AppDriver.lastToast());
            }
            // The last row's old and new values stay, so only the confirm is corrected to match.
            AppDriver.type(change, R.id.chgpsw_edt_surepsw, "654321");
            AppDriver.click(change, R.id.submit);
            // The screen finishing is the sign that the change succeeded.
            AppDriver.until("the change", change::isFinishing);
            assertEquals("密码修改成功", AppDriver.lastToast());

            // 重新启动: 登录页用记住的 (新) 密码自动登录
            AppDriver.freshApp();
            Intent intent = new Intent(AppDriver.app(), LoginActivity.class);
            intent.putExtra("AUTO", true);
            AppDriver.launch(LoginActivity.class, intent);
            // Reaching MainActivity shows the server accepted the new password.
            AppDriver.follow(MainActivity.class);
        } finally {
            server.stop();
        }
    }

    @Test
    public void passwordManageOpensChangePasswordAndKeepsTheGestureSwitch() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            UIHelper.passWordManage(main);
            PassWordManageActivity manage = AppDriver.follow(PassWordManageActivity.class);
            // The gesture entry is hidden while the switch is off.
            assertEquals(View.INVISIBLE, manage.findViewById(R.id.gusturePwd).getVisibility());
            AppDriver.click(manage, R.id.loginPwd);
            AppDriver.follow(ChangePasswordActivity.class);

            // 开关没有点击监听, performClick 只切换它
            manage.findViewById(R.id.splitbutton).performClick();
            // The switch state is saved straight into AppConfig.
            assertTrue(AppConfig.getAppConfig(AppDriver.app()).getSwtichButtonStatus());
            AppDriver.click(manage, R.id.gusturePwd);
            AppDriver.follow(LockSetupActivity.class);

            UIHelper.passWordManage(main);
            // Reopening reads the saved state, so the switch is on and the gesture entry is shown.
            manage = AppDriver.follow(PassWordManageActivity.class);
            assertTrue(((CompoundButton) manage.findViewById(R.id.splitbutton)).isChecked());
            assertEquals(View.VISIBLE, manage.findViewById(R.id.gusturePwd).getVisibility());
            manage.findViewById(R.id.splitbutton).performClick();
            // Switching it off saves false and hides the entry again.
            assertFalse(AppConfig.getAppConfig(AppDriver.app()).getSwtichButtonStatus());
            assertEquals(View.INVISIBLE, manage.findViewById(R.id.gusturePwd).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void netTestPingsShowsRepliesStopsClearsAndReportsABadCount() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            AppDriver.click(main, R.id.radio4);
            AppDriver.click(main, R.id.system_tv_netTest);
            final NetTestActivity net = AppDriver.follow(NetTestActivity.class);
            // The address field starts with the logged-in server's address.
            assertEquals("127.0.0.1", AppDriver.text(net, R.id.nettest_edt_ip));

            AppDriver.type(net, R.id.nettest_edt_size, "2");
            AppDriver.click(net, R.id.nettest_btn_ping);
            // The button's label returns to "ping" when the run ends.
            AppDriver.until("ping to end", () -> "ping".equals(AppDriver.text(net, R.id.nettest_btn_ping)));
            assertEquals(2, replies(AppDriver.text(net, R.id.nettest_tv_text)));
            AppDriver.click(net, R.id.nettest_btn_clear);
            assertEquals("", AppDriver.text(net, R.id.nettest_tv_text));

            AppDriver.type(net, R.id.nettest_edt_size, "5");
            AppDriver.click(net, R.id.nettest_btn_ping);
            // Five pings, stopped after the first reply arrives.
            AppDriver.until("a reply", () -> replies(AppDriver.text(net, R.id.nettest_tv_text)) == 1);
            AppDriver.click(net, R.id.nettest_btn_stop);
            assertEquals("ping", AppDriver.text(net, R.id.nettest_btn_ping));
            // After 2.5 seconds still only one reply, so stop really ended the run.
            AppDriver.idle(2500);
            assertEquals(1, replies(AppDriver.text(net, R.id.nettest_tv_text)));

            // A count that is not a number gives the error toast and leaves the button on "ping".
            AppDriver.type(net, R.id.nettest_edt_size, "x");
            AppDriver.click(net, R.id.nettest_btn_ping);
            AppDriver.until("the error", () -> "ping包出现错误，请重新ping!".equals(AppDriver.lastToast()));
            assertEquals("ping", AppDriver.text(net, R.id.nettest_btn_ping));
        } finally {
            server.stop();
        }
    }

    @Test
    public void stopOrBackEndsALongPing() {
        AppDriver.freshApp();
        // Launched directly, without a login or a server.
        final NetTestActivity net = AppDriver.launch(NetTestActivity.class, new Intent(AppDriver.app(), NetTestActivity.class));
        AppDriver.type(net, R.id.nettest_edt_ip, "127.0.0.1");
        // 100 pings, long enough that only stop or back ends the run.
        AppDriver.type(net, R.id.nettest_edt_size, "100");
        for (int button : new int[] {R.id.nettest_btn_stop, R.id.nettest_btn_back}) {
            AppDriver.click(net, R.id.nettest_btn_clear);
            AppDriver.click(net, R.id.nettest_btn_ping);
            AppDriver.until("a reply", () -> replies(AppDriver.text(net, R.id.nettest_tv_text)) == 1);
            AppDriver.click(net, button);
            // Back finishes the screen, but Robolectric does not destroy it alone, so onDestroy is
            // called here.
            if (net.isFinishing()) {
                new Instrumentation().callActivityOnDestroy(net);
            }
            // ProcessHandle lists this JVM's child processes, so the run has ended once no child
            // command ends in "ping".
            AppDriver.until("ping to end", () -> ProcessHandle.current().children()
                    .noneMatch(p -> p.info().command().orElse("").endsWith("ping")));
        }
    }

    private static int replies(String text) {
        // The limit -1 keeps trailing empty pieces, so a reply at the very end still counts; two
        // matches give three pieces, which is 2 replies.
        return text.split("bytes from 127.0.0.1", -1).length - 1;
    }

    @Test
    public void aboutAndFeedbackOpenFromMoreAndTheContactIsSavedWithItsTime() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            AppDriver.click(main, R.id.radio4);
            AppDriver.click(main, R.id.system_tv_about);
            AppDriver.follow(AboutActivity.class);
            AppDriver.click(main, R.id.system_tv_feedback);
            FeedbackActivity feedback = AppDriver.follow(FeedbackActivity.class);

            // The contact entry on the feedback screen opens the contact screen.
            AppDriver.click(feedback, R.id.umeng_fb_conversation_contact_entry);
            ContactActivity contact = AppDriver.follow(ContactActivity.class);
            assertEquals("", AppDriver.text(contact, R.id.umeng_fb_contact_info));
            // No contact has been saved yet, so there is no update time to show.
            assertEquals(View.GONE, contact.findViewById(R.id.umeng_fb_contact_update_at).getVisibility());
            AppDriver.type(contact, R.id.umeng_fb_contact_info, "QQ 12345");
            // performClick returns true only when the button has a click listener.
            assertTrue(contact.getbtn_right().performClick());
            assertTrue(contact.isFinishing());

            AppDriver.click(feedback, R.id.umeng_fb_conversation_contact_entry);
            contact = AppDriver.follow(ContactActivity.class);
            assertEquals("QQ 12345", AppDriver.text(contact, R.id.umeng_fb_contact_info));
            // After saving, the contact comes back together with its update time.
            assertEquals(View.VISIBLE, contact.findViewById(R.id.umeng_fb_contact_update_at).getVisibility());
            assertTrue(AppDriver.text(contact, R.id.umeng_fb_contact_update_at)
                    .startsWith(contact.getString(R.string.umeng_fb_contact_update_at)));
        } finally {
            server.stop();
        }
    }

    /** A screen that starts the date select for its result and reads the date from it. */
    public static class DateCaller extends Activity {
        /**
         * Null after a cancel; otherwise year, month and day as the picker returned them.
         */
        int[] picked;

        void pick() {
            Intent intent = new Intent(this, DateSelectActivity.class);
            // The picker is given an enter and exit animation pair under "ANIM".
            intent.putExtra("ANIM", new Effect.AnimRes(R.anim.in_from_left, R.anim.out_to_right));
            startActivityForResult(intent, 1);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any result other than OK clears picked; a missing extra reads as 0.
            picked = resultCode == RESULT_OK
                    ? new int[] {data.getIntExtra("year", 0), data.getIntExtra("month", 0), data.getIntExtra("day", 0)}
                    : null;
        }
    }

    @Test
    public void dateSelectOpensOnTodayMovesToYesterdayAndReturnsThePickedDate() throws Exception {
        AppDriver.freshApp();
        DateCaller caller = Robolectric.buildActivity(DateCaller.class).setup().get();
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls the month and year, so yesterday is right at a month's start.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        // Confirm with no change gives today.
        assertEquals(date(today), pick(caller, null, R.id.confirm));
        assertEquals(date(yesterday), pick(caller, null, R.id.yesterday, R.id.confirm));
        assertEquals(date(today), pick(caller, null, R.id.yesterday, R.id.today, R.id.confirm));
        // Cancel gives no date, shown as "null".
        assertEquals("null", pick(caller, null, R.id.cancel));
        // 1月1日的昨天: 去年12月31日
        assertEquals((today.get(Calendar.YEAR) - 1) + "-12-31", pick(caller, new int[] {0, 1}, R.id.yesterday, R.id.confirm));
    }

    /** On January 31st, after the month wheel went to February: today gives the 31st again. */
    @Test
    public void dateSelectTodayAfterAShorterMonthGivesTheLastDay() throws Exception {
        AppDriver.freshApp();
        DateCaller caller = Robolectric.buildActivity(DateCaller.class).setup().get();
        caller.pick();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // The picker is launched from the intent DateCaller started, so the ANIM extra is present.
        DateSelectActivity select = AppDriver.launch(DateSelectActivity.class, started.intent);
        set(select, "currentMonth", 0);
        set(select, "currentDay", 31);
        ((WheelView) select.findViewById(R.id.month)).setCurrentItem(1);
        // as the month wheel does when its scroll ends
        select.refreshDayView();
        // today must reset the day wheel to the 31st even though February was shown.
        AppDriver.click(select, R.id.today);
        AppDriver.click(select, R.id.confirm);
        shadowOf(caller).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The month comes back 1-based: 1 for January.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-1-31",
                caller.picked[0] + "-" + caller.picked[1] + "-" + caller.picked[2]);
    }

    /** Opens the date select from the caller (on the given month and day, if any), taps the ids, hands the result back. */
    private static String pick(DateCaller caller, int[] monthAndDay, int... ids) throws Exception {
        caller.pick();
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        DateSelectActivity select = AppDriver.launch(DateSelectActivity.class, started.intent);
        if (monthAndDay != null) {
            set(select, "currentMonth", monthAndDay[0]);
            set(select, "currentDay", monthAndDay[1]);
        }
        for (int id : ids) {
            AppDriver.click(select, id);
        }
        // Every sequence ends in confirm or cancel, so the picker must be finishing.
        assertTrue(select.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
        // Same format as date(), so the two can be compared as strings.
        return caller.picked == null ? "null" : caller.picked[0] + "-" + caller.picked[1] + "-" + caller.picked[2];
    }

    private static void set(Object target, String name, int value) throws ReflectiveOperationException {
        // Looks the field up on DateSelectActivity, so target must be one; setInt requires an int
        // field.
        Field field = DateSelectActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }

    private static String date(Calendar calendar) {
        // Calendar.MONTH is 0-based, so 1 is added to match the picker's 1-based month.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
