/*
 * Static helpers that tests call in order. freshApp (or serve) resets the app's singletons,
 * re-runs onCreate and wires a MessageService for binding. launch and follow bring up activities
 * and pass services they start to that service; click, type, tap and pull act on views. until and
 * idle advance real time together with the main looper so pool threads and timers can finish. The
 * shared static state is the current MessageService and the previous AppContext; waits fail with
 * an assertion after 15 s.
 */
package com.cynonex.zhanggui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.AppManager;
import com.cynonex.zhanggui.services.MessageService;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import venue.VenueServer;

/**
 * Drives the app as a user does under Robolectric: real time passes for its pool threads and timers while
 * the main looper runs, the screens it opens are followed, and the venue-server stand-in serves it on loopback.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * The app as a new process finds it. Robolectric makes a new AppContext for each test but keeps the
     * classes, so the app's singletons (config, activity stack) are dropped and AppContext reads its
     * settings again.
     */
    public static AppContext freshApp() {
        // Only from the second call on: the previous MessageService gets onDestroy and the
        // previous app stopHeart, before the singletons are cleared.
        if (messageService != null) {
            messageService.onDestroy();
            previousApp.stopHeart();
        }
        try {
            // Each pair names a class and its static singleton field. A missing class or field
            // fails the test at once through AssertionError rather than running on with old
            // singletons.
            for (String[] single : new String[][] {{AppConfig.class.getName(), "appConfig"},
                    {AppManager.class.getName(), "instance"}}) {
                Field field = Class.forName(single[0]).getDeclaredField(single[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // onCreate is called on the application Robolectric already made, and only after the
        // fields are cleared. That order lets it start from empty singletons.
        app.onCreate();
        // The host creates the app's service for the screen that binds it; Robolectric leaves that to the test.
        messageService = Robolectric.buildService(MessageService.class).create().get();
        // Binding to MessageService then hands back this service's binder, so the screens and the
        // test share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageService.class),
                messageService.onBind(null));
        previousApp = app;
        return app;
    }

    private static MessageService messageService;
    private static AppContext previousApp;

    /** The message service as the host runs it for this app. */
    public static MessageService messageService() {
        return messageService;
    }

    public static AppContext app() {
        return (AppContext) RuntimeEnvironment.getApplication();
    }

    /** Lets ms of real time pass, running the main looper's due work in step with it. */
    public static void idle(long ms) {
        // Sleeps and advances the looper in 10 ms steps. idle(25) makes three steps, 30 ms, so
        // background threads get real time and main-thread work falling due in that window runs.
        for (long waited = 0; waited < ms; waited += 10) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Lets time pass until the condition holds; fails after 15 s. */
    public static void until(String what, BooleanSupplier condition) {
        // The condition is checked first, so one that already holds costs no time. With 20 ms
        // steps the assertion fires when waited reaches 15000, after 750 waits.
        for (int waited = 0; !condition.getAsBoolean(); waited += 20) {
            assertTrue("timed out waiting for " + what, waited < 15000);
            idle(20);
        }
    }

    /** Waits for the next screen the app starts and brings it up as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        final Intent[] started = new Intent[1];
        // The lambda keeps the intent it reads, because getNextStartedActivity removes it from
        // Robolectric's queue and a second call would not see it.
        until("a screen to start", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return launch(expected, started[0]);
    }

    /** Brings up a screen from the intent its caller builds. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Services the screen started during setup go to the shared MessageService in order, each
        // with start id 1.
        for (Intent start; (start = shadowOf(app()).getNextStartedService()) != null; ) {
            messageService.onStartCommand(start, 0, 1);
        }
        return activity;
    }

    /** Taps the view with this id. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick is false when no click listener ran, so a view that ignores taps fails the
        // test as well.
        assertTrue("no view " + id, view != null && view.performClick());
        // The short idle lets work posted by the click run.
        idle(10);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Sends one touch event at x 10, y. */
    public static void touch(View view, long down, long time, int action, int y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the view down and lets go, as a pull to refresh. */
    public static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then a move every 20 px from 30 to 990, then up at 1000. All events carry
        // the same down time and event time.
        touch(view, t, t, MotionEvent.ACTION_DOWN, 10);
        for (int y = 30; y <= 1000; y += 20) {
            touch(view, t, t, MotionEvent.ACTION_MOVE, y);
        }
        touch(view, t, t, MotionEvent.ACTION_UP, 1000);
        idle(10);
    }

    /** A tap on a row, as the list hands it to its item listener. */
    public static void tap(AdapterView<?> list, int position) {
        // row makes sure the view exists; the id comes from the adapter.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle(10);
    }

    /** The row's view, scrolled to as a user does when it is off the list's screen. */
    public static View row(final AdapterView<?> list, final int position) {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
        }
        // Layout after setSelection happens on the main looper, so the row is waited for. Child
        // indexes count from the first visible position.
        until("row " + position + " on screen", () -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Waits for the loading HUD of the last load to close. */
    public static void settled() {
        // The latest dialog Robolectric recorded counts as the HUD; the wait ends once it is no
        // longer showing.
        until("the load", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The text of the last toast: the app's toasts (ToastUtils) show it in their own view. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Toasts without a custom view fall back to the plain toast text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(com.example.common_staticlibrary.R.id.toast_text)).getText()
                .toString();
    }

    /** The venue-server stand-in, with its data file, on a free loopback port. */
    public static VenueServer server() {
        // Port 0 takes a free port. The data file path is relative to the test run's working
        // directory.
        return VenueServer.start(0, new File("stubs/venue-data.json"));
    }

    /** A fresh app pointed at a new venue-server stand-in, as after the net-setting screen. */
    public static VenueServer serve() {
        freshApp();
        VenueServer server = server();
        useServer(server);
        return server;
    }

    /** Points the app at the server as the net-setting screen stores an address. */
    public static void useServer(VenueServer server) {
        AppContext app = app();
        // Loopback address and the server's actual port, both as strings, as the fields hold them.
        app.P_ServerIP = "127.0.0.1";
        app.P_ServerPort = String.valueOf(server.getPort());
        // The same address is also saved through AppConfig, so code that reads the saved setting
        // finds the same server.
        AppConfig.getAppConfig(app).setCurrentServerIP(app.P_ServerIP);
        AppConfig.getAppConfig(app).setCurrentServerPort(app.P_ServerPort);
    }

    /** Signs in on the login screen with a staff member of the data file and follows to the main screen. */
    public static MainActivity login(String code, String password) {
        // The login screen is launched directly. follow then waits up to 15 s for the sign-in to
        // start MainActivity.
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.login_edt_userid, code);
        type(login, R.id.login_edt_password, password);
        click(login, R.id.login_btn_login);
        return follow(MainActivity.class);
    }
}
