/*
 * Runs end-to-end flows against a local VenueServer through AppDriver. They cover choosing
 * shortcuts on the editing screen and seeing their summaries and targets on the home list, and
 * opening reports and analyses from tiles, checking each period tab's first row, the fail view and
 * the chart/list toggle. They also cover the date wheels in demo mode and rebuilding screens on
 * recreate. Helpers find tiles by shortcut name in nested grids, poll with AppDriver.until until
 * lists fill, and drive WheelView with synthetic drags.
 */
package com.cynonex.zhanggui.jobs;

import static com.cynonex.zhanggui.AppDriver.row;
import static com.cynonex.zhanggui.AppDriver.tap;
import static com.cynonex.zhanggui.AppDriver.text;
import static com.cynonex.zhanggui.AppDriver.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.zhanggui.AppDriver;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.ShutcutMenuHomeActivity;
import com.cynonex.zhanggui.activity.analysis.AnalysisActivity;
import com.cynonex.zhanggui.activity.report.ReportActivity;
import com.cynonex.zhanggui.bean.UserShutcut;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.BaseDao;
import com.cynonex.zhanggui.dao.ShutcutDao;
import com.cynonex.zhanggui.widget.dateWheel.WheelView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import org.achartengine.GraphicalView;
import org.achartengine.chart.LineChart;
import org.achartengine.chart.PieChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import venue.VenueServer;

/**
 * The home tab's shortcuts and their editing, the query tab, reports and analyses with
 * their date wheels. (The home counters opening approvals and messages: MessagesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndReportsTest {

    @Test
    public void shortcutsChosenOnTheEditingScreenShowTheSummaryAndOpenTheirScreens() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            ListView home = (ListView) main.findViewById(R.id.grid);
            // nothing chosen yet: the header and the add row
            AppDriver.until("the add row", () -> home.getCount() == 2);
            // Android pauses the main screen under the editing screen and resumes it when that is left
            Instrumentation host = ShadowInstrumentation.getInstrumentation();
            // Pausing main by hand before following the editing screen gives the same lifecycle
            // order as a real screen switch, so the list seen after the resume below comes from
            // main's own resume handling.
            row(home, 1).performClick();
            host.callActivityOnPause(main);
            ShutcutMenuHomeActivity edit = AppDriver.follow(ShutcutMenuHomeActivity.class);
            tapTile(edit.findViewById(R.id.shutcut_grid_view), "WineReport");
            tapTile(edit.findViewById(R.id.shutcut_grid_view), "PayAnalysis");
            // The left header button leaves the editing screen and finishes it; the pause and
            // resume that follow replay the switch back to main.
            AppDriver.click(edit, R.id.head_btn_left);
            assertTrue(edit.isFinishing());
            host.callActivityOnPause(edit);
            host.callActivityOnResume(main);

            // the new set, with the 1504 summary of each
            AppDriver.until("the chosen shortcuts", () -> home.getCount() == 4);
            // Row 0 is the header, so the chosen shortcuts start at row 1, in the order they were
            // tapped.
            assertEquals("酒水报表", text(row(home, 1), R.id.infoTitle));
            assertEquals("18620元", text(row(home, 1), R.id.infoDetail));
            assertEquals("支付分析", text(row(home, 2), R.id.infoTitle));
            assertEquals("银行卡占38%", text(row(home, 2), R.id.infoDetail));
            tap(home, 1);
            ReportActivity report = AppDriver.follow(ReportActivity.class);
            // The opened screen learns what to load from the reportType extra, which is checked
            // here as the exact value.
            assertEquals(1506, report.getIntent().getIntExtra("reportType", 0));
            assertEquals("酒水报表", AppDriver.text(report, R.id.head_text_view));
            tap(home, 2);
            AnalysisActivity analysis = AppDriver.follow(AnalysisActivity.class);
            assertEquals(1511, analysis.getIntent().getIntExtra("reportType", 0));
            assertEquals("支付分析", AppDriver.text(analysis, R.id.head_text_view));
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingTheEditingScreenBeforeItsLoadKeepsTheStoredChoice() {
        AppContext app = AppDriver.freshApp();
        app.P_ServerIP = "127.0.0.1";
        app.P_ServerPort = "8080";
        ShutcutDao dao = new ShutcutDao(app);
        // The first seeded shortcut of group 2 is chosen for the server set above, so exactly one
        // stored choice exists before the screen opens.
        UserShutcut chosen = dao.selectShutcutMenus(2).get(0);
        chosen.setIp(app.P_ServerIP);
        chosen.setPort(app.P_ServerPort);
        dao.addSelectedShutcut(chosen);
        // left at once, while the pool thread's load still waits to open the database
        synchronized (BaseDao.class) {
            // Holding the lock on BaseDao.class keeps the screen's pool-thread load out of the
            // database, so setup and pause both run before that load, and the pause must leave the
            // stored choice as it was.
            Robolectric.buildActivity(ShutcutMenuHomeActivity.class).setup().pause();
        }
        // This read runs after the lock is released and must still find the single choice.
        assertEquals(1, dao.selectUserSelectedShutcut(app.P_ServerIP, app.P_ServerPort, 2).size());
    }

    @Test
    public void reportTileOpensAReportWhoseTabsLoadTheirSectionsAndAFailedLoadShowsTheFailView() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            AppDriver.click(main, R.id.radio3);
            tapTile(main.findViewById(R.id.search_viewPage), "WineReport");
            ReportActivity report = AppDriver.follow(ReportActivity.class);
            assertEquals("酒水报表", AppDriver.text(report, R.id.head_text_view));
            // today first; the first section, then its first row, of each period
            shows(report, R.id.report_pinnedlistview, 0, R.id.report_section_tvleft, "酒水销售");
            shows(report, R.id.report_pinnedlistview, 1, R.id.report_item_tvright, "¥7,260.00");
            int[][] tabs = {{R.id.yesterdayReport, 0}, {R.id.weekReport, 2}, {R.id.monthReport, 3}};
            String[] values = {"¥6,752.00", "¥47,916.00", "¥198,924.00"};
            // Each tab reloads the list, and each period has its own first amount, so waiting for
            // row 1's value proves that the new period's data arrived.
            for (int i = 0; i < tabs.length; i++) {
                AppDriver.click(report, tabs[i][0]);
                shows(report, R.id.report_pinnedlistview, 1, R.id.report_item_tvright, values[i]);
            }

            // With the server stopped, the refresh fails and must swap the list for the fail view.
            server.stop();
            AppDriver.click(report, R.id.head_btn_right);
            AppDriver.until("the fail view", () -> report.findViewById(R.id.report_ll_loadfail).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, report.findViewById(R.id.report_pinnedlistview).getVisibility());
        } finally {
            // This runs even after the stop above, so every way out of the test stops the server.
            server.stop();
        }
    }

    @Test
    public void analysisTilesOpenAPieOrALineChartEachTabLoadsAndTheHeaderButtonTogglesTheList() throws Exception {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            AppDriver.click(main, R.id.radio3);
            // Selecting the analysis section first puts its tiles in the pager searched below.
            AppDriver.click(main, R.id.revenue_analysis);
            tapTile(main.findViewById(R.id.search_viewPage), "PayAnalysis");
            AnalysisActivity pay = AppDriver.follow(AnalysisActivity.class);
            assertEquals("支付分析", AppDriver.text(pay, R.id.head_text_view));
            // this week first, then each period
            shows(pay, R.id.analysis_list, 0, R.id.value, "28837/元");
            // The pay analysis draws a pie chart, read from the chart view by reflection, while
            // the business analysis below draws a line chart.
            assertTrue(chart(pay) instanceof PieChart);
            int[] tabs = {R.id.preWeek, R.id.month};
            String[] values = {"48488/元", "192982/元"};
            for (int i = 0; i < tabs.length; i++) {
                AppDriver.click(pay, tabs[i]);
                shows(pay, R.id.analysis_list, 0, R.id.value, values[i]);
            }
            // The chart is shown and the list hidden at first, and each click on the header's
            // right button swaps the two.
            assertEquals(View.VISIBLE, pay.findViewById(R.id.analysis_chart).getVisibility());
            assertEquals(View.GONE, pay.findViewById(R.id.analysis_list).getVisibility());
            AppDriver.click(pay, R.id.head_btn_right);
            assertEquals(View.GONE, pay.findViewById(R.id.analysis_chart).getVisibility());
            assertEquals(View.VISIBLE, pay.findViewById(R.id.analysis_list).getVisibility());
            AppDriver.click(pay, R.id.head_btn_right);
            assertEquals(View.VISIBLE, pay.findViewById(R.id.analysis_chart).getVisibility());

            // main is still alive under the analysis screen, so its grid can be tapped again
            // without going back.
            tapTile(main.findViewById(R.id.search_viewPage), "BusinessAnalysis");
            AnalysisActivity business = AppDriver.follow(AnalysisActivity.class);
            shows(business, R.id.analysis_list, 0, R.id.value, "27264/元");
            assertTrue(chart(business) instanceof LineChart);
        } finally {
            server.stop();
        }
    }

    /** Demo mode: the custom range of a report and of an analysis, picked on the date wheels. */
    @Test
    public void dateWheelsGiveThePickedDateWithEachMonthsLengthAndAnEndBeforeTheBeginIsRefused() {
        AppDriver.freshApp();
        // The login screen is launched on a fresh app, and its demo button enters main with no
        // server started.
        LoginActivity login = AppDriver.launch(LoginActivity.class, new Intent(AppDriver.app(), LoginActivity.class));
        AppDriver.click(login, R.id.login_btn_demo);
        MainActivity main = AppDriver.follow(MainActivity.class);

        // UIHelper opens the screen directly with its title, without going through a tile.
        UIHelper.revenueTotal(main, "营业汇总");
        ReportActivity report = AppDriver.follow(ReportActivity.class);
        // The custom tab shows the begin and end date fields that the wheels fill.
        AppDriver.click(report, R.id.customerReport);
        pickRanges(report, R.id.report_btn_begintime, R.id.report_btn_endtime, R.id.report_ll_loadfail);

        UIHelper.revenueAnalysis(main, "营业额分析");
        AnalysisActivity analysis = AppDriver.follow(AnalysisActivity.class);
        AppDriver.click(analysis, R.id.custom);
        // with no data yet the header button still switches to the list, which the range then loads into
        AppDriver.click(analysis, R.id.head_btn_right);
        pickRanges(analysis, R.id.analyse_btn_begintime, R.id.analyse_btn_endtime, R.id.analyse_llyt_loadfail);
        // After the range loads, the list stays shown and the chart hidden, as the header button
        // left them.
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.analysis_list).getVisibility());
        assertEquals(View.GONE, analysis.findViewById(R.id.analysis_chart).getVisibility());
    }

    /** Turning the phone rebuilds a report and an analysis, their pages included, and both load again. */
    @Test
    public void reportAndAnalysisAreRebuiltWithTheirPages() {
        VenueServer server = AppDriver.serve();
        try {
            MainActivity main = AppDriver.login("8001", "123456");
            // The screen is built from the intent main started, so recreate() can rebuild it as a
            // rotation would.
            UIHelper.waterReport(main, "酒水报表");
            ActivityController<ReportActivity> report = Robolectric.buildActivity(ReportActivity.class,
                    shadowOf(AppDriver.app()).getNextStartedActivity()).setup();
            shows(report.get(), R.id.report_pinnedlistview, 1, R.id.report_item_tvright, "¥7,260.00");
            // recreate() destroys the activity and rebuilds it from its saved state, and the
            // rebuilt one must load the same first row again.
            shows(report.recreate().get(), R.id.report_pinnedlistview, 1, R.id.report_item_tvright, "¥7,260.00");

            UIHelper.payAnalysis(main, "支付分析");
            ActivityController<AnalysisActivity> pay = Robolectric.buildActivity(AnalysisActivity.class,
                    shadowOf(AppDriver.app()).getNextStartedActivity()).setup();
            shows(pay.get(), R.id.analysis_list, 0, R.id.value, "28837/元");
            shows(pay.recreate().get(), R.id.analysis_list, 0, R.id.value, "28837/元");
        } finally {
            server.stop();
        }
    }

    /**
     * Checks a screen's custom range pickers, finding every view under the content root so that
     * reports and analyses both work. Begin today with end yesterday is refused with a toast and
     * leaves the fail view, and moving the begin back a day loads the range. The day wheel's last
     * day is then checked for February in a leap and a common year, the current month and a 30-day
     * month.
     */
    private static void pickRanges(Activity screen, int beginId, int endId, final int failId) {
        final View page = screen.findViewById(R.id.content);
        TextView begin = (TextView) page.findViewById(beginId);
        TextView end = (TextView) page.findViewById(endId);
        Calendar day = Calendar.getInstance();
        String today = date(day);
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = date(day);

        // Setting the begin to today and the end to yesterday puts the end before the begin.
        assertEquals(today, pick(page, begin, R.id.today));
        assertEquals(yesterday, pick(page, end, R.id.yesterday));
        assertEquals("起始日期应该小于结束日期", AppDriver.lastToast());
        assertEquals(View.VISIBLE, page.findViewById(failId).getVisibility());
        pick(page, begin, R.id.yesterday);
        // Yesterday to yesterday is a valid one-day range, so the fail view goes away once the
        // load runs.
        AppDriver.until("the range to load", () -> page.findViewById(failId).getVisibility() == View.GONE);

        // the day wheel's last day: February in a leap and a common year, this month again
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Rounding the year down to a multiple of four gives a leap year, except for century years
        // not divisible by 400; the wheel is turned by leap minus year, which is 0 to 3 steps
        // back.
        int leap = year - year % 4;
        assertEquals(leap + "-02-29", lastDay(page, begin, leap - year, 1));
        // The year after a leap year is a common one, so February ends on the 28th; the offset 1 -
        // year % 4 runs from -2 to 1.
        assertEquals((leap + 1) + "-02-28", lastDay(page, begin, leap + 1 - year, 1));
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Months are zero-based, as in Calendar, so the current month goes in as it is and 3 below
        // means April.
        assertEquals(date(now), lastDay(page, begin, 0, now.get(Calendar.MONTH)));
        // a 30-day month, in the wheel's last year
        assertEquals((year + 20) + "-04-30", lastDay(page, begin, 20, 3));
    }

    /**
     * Formats as year-month-day with zero padding, adding 1 because Calendar months start at 0, to
     * match the text the date fields show.
     */
    private static String date(Calendar day) {
        return String.format("%d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));
    }

    /** Opens the wheels from a date field, presses today or yesterday, confirms; the field's text. */
    private static String pick(View page, TextView field, int button) {
        field.performClick();
        page.findViewById(button).performClick();
        page.findViewById(R.id.confirm).performClick();
        // Gives the posted updates time to run before the field is read.
        AppDriver.idle(10);
        return field.getText().toString();
    }

    /**
     * Opens the wheels, turns the year by the given offset and the month to the given zero-based
     * index, then turns the day wheel to its last item and confirms, returning the field text.
     * Turning by -1 - current goes one step before the first day, which the assertions show wraps
     * to the month's last day; for example, from day index 4 that is 5 steps back.
     */
    private static String lastDay(View page, TextView field, int years, int month) {
        field.performClick();
        WheelView monthWheel = (WheelView) page.findViewById(R.id.month);
        WheelView dayWheel = (WheelView) page.findViewById(R.id.day);
        // The year and month are set before the day, so the day wheel already has that month's
        // length when it is turned to the end.
        turn((WheelView) page.findViewById(R.id.year), years);
        // Turning by the difference to the target means an unchanged month moves zero steps.
        turn(monthWheel, month - monthWheel.getCurrentItem());
        turn(dayWheel, -1 - dayWheel.getCurrentItem());
        page.findViewById(R.id.confirm).performClick();
        AppDriver.idle(10);
        return field.getText().toString();
    }

    /** Drags a wheel by steps items (negative: back) and lets it settle. */
    private static void turn(WheelView wheel, int steps) {
        // With zero steps no touch is sent at all.
        if (steps == 0) {
            return;
        }
        long t = SystemClock.uptimeMillis();
        int y = 0;
        touch(wheel, t, t, MotionEvent.ACTION_DOWN, y);
        // The finger moves 2 pixels per event, up to go forward and down to go back, and a step
        // counts only when the current item changes, so the loop stops after exactly that many
        // item changes.
        for (int moved = 0; moved != steps; ) {
            int before = wheel.getCurrentItem();
            y += steps > 0 ? -2 : 2;
            touch(wheel, t, t + 500, MotionEvent.ACTION_MOVE, y);
            if (wheel.getCurrentItem() != before) {
                moved += steps > 0 ? 1 : -1;
            }
        }
        touch(wheel, t, t + 1500, MotionEvent.ACTION_UP, y);
        // The main looper is advanced 300 ms so that the wheel settles before the next turn or
        // confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }


    /** Waits until the list's row at position shows the text in its view textId. */
    private static void shows(final Activity screen, final int listId, final int position, final int textId,
            final String expected) {
        AppDriver.until(expected, () -> {
            ListView list = (ListView) screen.findViewById(listId);
            // The null and count checks come first because the screen may still be building or
            // loading when polled, and getView with a null convert view inflates a fresh row to
            // read.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > position
                    && expected.equals(text(list.getAdapter().getView(position, null, list), textId));
        });
    }

    /** Taps the tile of this shortcut name in the grids under root. */
    private static void tapTile(final View root, final String name) {
        // One-element arrays let the polling lambda hand back the grid and position, since it can
        // capture only effectively final locals.
        final AdapterView<?>[] grid = new AdapterView<?>[1];
        final int[] at = new int[1];
        AppDriver.until("the tile " + name, () -> find(root, name, grid, at));
        // The tap goes to whichever of the grids under root holds the name.
        tap(grid[0], at[0]);
    }

    /**
     * Searches depth first. An AdapterView with an adapter is searched by item name and not
     * descended into, and any other ViewGroup is searched child by child. The first match fills
     * grid and at and returns true. Items are cast to UserShutcut, so every adapter it meets must
     * hold those.
     */
    private static boolean find(View view, String name, AdapterView<?>[] grid, int[] at) {
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> tiles = (AdapterView<?>) view;
            for (int i = 0; i < tiles.getCount(); i++) {
                if (name.equals(((UserShutcut) tiles.getItemAtPosition(i)).getName())) {
                    grid[0] = tiles;
                    at[0] = i;
                    return true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), name, grid, at)) {
                    return true;
                }
            }
        }
        return false;
    }




    /**
     * Takes the first child of the chart container, a GraphicalView, and reads its non-public
     * mChart field by reflection to learn which chart type is drawn.
     */
    private static Object chart(Activity analysis) throws Exception {
        View view = ((ViewGroup) analysis.findViewById(R.id.analysis_chart)).getChildAt(0);
        Field field = GraphicalView.class.getDeclaredField("mChart");
        field.setAccessible(true);
        return field.get(view);
    }
}
