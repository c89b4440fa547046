/*
 * Robolectric tests that drive the app through its real screens: first and later starts, server
 * setting, device registration, login, demo mode, Home and Back handling, the heartbeat and
 * logout. They check both the screens and what a VenueServer recorded of requests, logins and the
 * device name. start() gives each test a fresh app and a server, and stop() always shuts the
 * server down. Tests that need the app pointed at the server call AppDriver.useServer first, while
 * the server-setting test enters the address through the screen. freshApp() is also called partway
 * through a test to model a later start, and the assertions after it rely on saved settings
 * surviving that call.
 */
package com.cynonex.zhanggui.jobs;

import static com.cynonex.zhanggui.AppDriver.click;
import static com.cynonex.zhanggui.AppDriver.follow;
import static com.cynonex.zhanggui.AppDriver.idle;
import static com.cynonex.zhanggui.AppDriver.lastToast;
import static com.cynonex.zhanggui.AppDriver.launch;
import static com.cynonex.zhanggui.AppDriver.text;
import static com.cynonex.zhanggui.AppDriver.type;
import static com.cynonex.zhanggui.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.pushservice.PushManager;
import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.GuidActivity;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.WelcomeActivity;
import com.cynonex.zhanggui.activity.server.NetSetActivity;
import com.cynonex.zhanggui.activity.server.RegisterDeviceActivity;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.AppManager;
import com.cynonex.zhanggui.dao.ServerDao;
import com.cynonex.zhanggui.dao.ShutcutDao;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import venue.VenueServer;

/**
 * Start, guide, server setting, device registration, login, demo mode, the main
 * screen's Back-exit, the heartbeat and logout, driven through the real screens against the venue-server
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSessionTest {

    /**
     * Recreated by start() before every test.
     */
    private AppContext app;
    /**
     * Stopped by stop() after every test, whatever the outcome.
     */
    private VenueServer server;

    @Before
    public void start() {
        app = AppDriver.freshApp();
        server = AppDriver.server();
    }

    @After
    public void stop() {
        server.stop();
    }

    private WelcomeActivity launcher() {
        // Launches with the package's launch intent, so the start screen is the one the manifest
        // declares as launcher.
        return launch(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private LoginActivity login() {
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    @Test
    public void firstStartShowsTheGuideThenLaterStartsGoStraightToLogin() {
        // On a first start the welcome screen hands over to the guide.
        launcher();
        GuidActivity guide = follow(GuidActivity.class);
        // 欢迎页建好数据库和快捷菜单
        assertTrue(app.getDatabasePath("zhanggui.db").exists());
        // The welcome screen also seeds the shortcut menu, so group 2 already holds 10 entries.
        assertEquals(10, new ShutcutDao(app).selectShutcutMenus(2).size());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid_viewPage);
        assertEquals(3, pager.getAdapter().getCount());
        // The button that leaves the guide sits on the third and last page.
        pager.setCurrentItem(2);
        idle(50);
        // performClick returns true only when a click listener ran, so this also proves the button
        // is wired.
        assertTrue(find(pager, EvButton.class).performClick());
        follow(LoginActivity.class);

        AppDriver.freshApp();
        launcher();
        // Once the guide has been seen, the start goes straight to login and asks it to log in by
        // itself.
        assertTrue(follow(LoginActivity.class).getIntent().getBooleanExtra("AUTO", false));
    }

    @Test
    public void netSettingRefusesEmptyFieldsThenRegistersTheDevice() {
        LoginActivity login = login();
        // 首次启动时设置图标被提示遮住, 点提示后出现
        click(login, R.id.ll_login_set_hint);
        click(login, R.id.login_set);
        NetSetActivity net = follow(NetSetActivity.class);
        // Fields are checked in order, server address first, then port, each with its own toast.
        click(net, R.id.netset_next);
        assertEquals(app.getString(R.string.addserver_empty_ip), lastToast());
        type(net, R.id.netset_edt_serverIp, "127.0.0.1");
        click(net, R.id.netset_next);
        assertEquals(app.getString(R.string.addserver_empty_port), lastToast());
        type(net, R.id.netset_edt_serverPort, String.valueOf(server.getPort()));
        click(net, R.id.netset_next);

        RegisterDeviceActivity register = follow(RegisterDeviceActivity.class);
        // A blank device name is refused before any request is made.
        type(register, R.id.machine_name, "");
        click(register, R.id.register);
        assertEquals(app.getString(R.string.register_empty_name), lastToast());
        type(register, R.id.machine_name, "Front1");
        click(register, R.id.register);
        // After registration login opens without automatic login.
        assertFalse(follow(LoginActivity.class).getIntent().getBooleanExtra("AUTO", true));
        // The device name typed on the screen is what the server received and what the saved
        // server entry keeps.
        assertEquals("Front1", server.getDeviceName());
        assertEquals("127.0.0.1", AppConfig.getAppConfig(app).getCurrentServer().getServerIP());
        assertEquals("Front1", AppConfig.getAppConfig(app).getCurrentServer().getMachineName());
    }

    @Test
    public void loginChecksFieldsAndServerThenRemembersAndLogsInByItself() {
        AppDriver.useServer(server);
        LoginActivity login = login();
        click(login, R.id.login_btn_login);
        assertEquals(app.getString(R.string.login_empty_username), lastToast());
        type(login, R.id.login_edt_userid, "8001");
        click(login, R.id.login_btn_login);
        assertEquals(app.getString(R.string.login_empty_password), lastToast());
        // With the wrong password the message shown comes from the server, so the wait polls until
        // that toast appears.
        type(login, R.id.login_edt_password, "654321");
        click(login, R.id.login_btn_login);
        until("the server's message", () -> "工号或密码错误".equals(lastToast()));

        type(login, R.id.login_edt_password, "123456");
        // 自动登录同时勾上记住密码
        click(login, R.id.login_chx_autologin);
        click(login, R.id.login_btn_login);
        final MainActivity main = follow(MainActivity.class);
        until("the user's name on the home tab", () -> "陈建国".equals(text(main, R.id.usr_name)));
        // The server records the login under its own staff id "11", and push is enabled once login
        // succeeds.
        assertTrue(server.isLoggedIn("11"));
        assertTrue(PushManager.isPushEnabled(app));
        // the saved entry keeps the password, but does not print it
        Server saved = new ServerDao(app).selecLastServer();
        // toString of the saved entry must not contain the stored password.
        assertFalse(saved.toString().contains(saved.getUserPsw()));

        // 下次启动: 字段已填好, 并自己登录
        AppDriver.freshApp();
        // A later start fills both fields from the saved entry and logs in without a click.
        launcher();
        LoginActivity next = follow(LoginActivity.class);
        assertEquals("8001", text(next, R.id.login_edt_userid));
        assertEquals("123456", text(next, R.id.login_edt_password));
        follow(MainActivity.class);
    }

    @Test
    public void demoModeShowsStaff6666WithoutTheServerAndHomeRestoresTheServer() {
        AppDriver.useServer(server);
        click(login(), R.id.login_btn_demo);
        MainActivity main = follow(MainActivity.class);
        // Demo data fills the first shortcut of group 1 with a summary, which the wait polls for.
        until("the demo summary", () -> "11198元".equals(new ShutcutDao(app).selectShutcutMenus(1).get(0).getDetail()));
        assertEquals("李总", text(main, R.id.usr_name));
        assertEquals("6666", AppConfig.getAppConfig(app).getCurrentServer().getUserID());
        // Demo mode must send no request to the configured server.
        assertTrue(server.getRequests().isEmpty());

        // Home 键
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        // After the Home-key broadcast the main screen finishes, demo mode ends and the configured
        // server is restored.
        idle(50);
        assertTrue(main.isFinishing());
        assertFalse(app.isTestModel());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/", app.getServerURL());
        assertEquals("127.0.0.1", AppConfig.getAppConfig(app).getCurrentServerIP());
    }

    @Test
    public void aClosedScreenNoLongerWatchesTheHomeKey() {
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Counts the receivers for the close-dialogs intent before a screen registers its own.
        int watchers = shadowOf(app).getReceiversForIntent(home).size();
        LoginActivity login = login();
        login.finish();
        // Destroying the finished screen must unregister its receiver, bringing the count back.
        new Instrumentation().callActivityOnDestroy(login);
        assertEquals(watchers, shadowOf(app).getReceiversForIntent(home).size());
    }

    @Test
    public void heartbeatRunsInMainAndStopsOnLogoutFromMore() throws Exception {
        AppDriver.useServer(server);
        MainActivity main = AppDriver.login("8001", "123456");
        // 心跳周期 15 秒
        idle(14500);
        until("a heartbeat", () -> server.getRequests().contains("1003"));

        click(main, R.id.radio4);
        // Logout from the more tab returns to login with automatic login off and ends the server
        // session.
        click(main, R.id.system_tv_logout);
        assertFalse(follow(LoginActivity.class).getIntent().getBooleanExtra("AUTO", true));
        until("logout (1102)", () -> !server.isLoggedIn("11"));
        assertTrue(main.isFinishing());
        // 系统随后销毁结束了的主界面
        new Instrumentation().callActivityOnDestroy(main);
        Field timer = AppContext.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        assertNull(timer.get(app));
    }

    @Test
    public void backOnMainConfirmsThenLogsOutStopsServiceAndPushAndExits() {
        AppDriver.useServer(server);
        final MainActivity main = AppDriver.login("8001", "123456");
        // Back on the main screen asks for confirmation instead of leaving at once.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logs out (1102), stops the message service and push, and empties the activity
        // stack.
        until("the app to exit", () -> main.isFinishing());
        assertTrue(server.getRequests().contains("1102"));
        assertFalse(server.isLoggedIn("11"));
        assertTrue(shadowOf(AppDriver.messageService()).isStoppedBySelf());
        assertFalse(PushManager.isPushEnabled(app));
        assertNull(AppManager.getAppManager().currentActivity());
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order; it returns
     * the first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
