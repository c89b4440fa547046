/*
 * Static helpers that start the app's screens with explicit Intents built from the caller's
 * Context, so every call needs a Context able to start activities. Most pass no data. Others pack
 * extras under fixed keys that the target activity must read back under the same names: AUTO for
 * login, roomsOfRow and rooms for room search, MESSAGE, IP, PORT and USERID for message detail,
 * and ROOM for room detail. Report and analysis screens each share one activity, told apart by a
 * reportType constant from AppConstants and a CAPTION title. sendAppCrashReport shows the crash
 * dialog, and both of its buttons end with the app exiting.
 */
package com.cynonex.zhanggui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.AboutActivity;
import com.cynonex.zhanggui.activity.ChangePasswordActivity;
import com.cynonex.zhanggui.activity.ContactActivity;
import com.cynonex.zhanggui.activity.FeedbackActivity;
import com.cynonex.zhanggui.activity.GuidActivity;
import com.cynonex.zhanggui.activity.LoginActivity;
import com.cynonex.zhanggui.activity.MainActivity;
import com.cynonex.zhanggui.activity.NetTestActivity;
import com.cynonex.zhanggui.activity.PassWordManageActivity;
import com.cynonex.zhanggui.activity.RoomDetailInfoActivity;
import com.cynonex.zhanggui.activity.RoomSearchActivity;
import com.cynonex.zhanggui.activity.SeeLogActivity;
import com.cynonex.zhanggui.activity.ShutcutMenuHomeActivity;
import com.cynonex.zhanggui.activity.UndoActivity;
import com.cynonex.zhanggui.activity.analysis.AnalysisActivity;
import com.cynonex.zhanggui.activity.gustureLock.LockActivity;
import com.cynonex.zhanggui.activity.gustureLock.LockSetupActivity;
import com.cynonex.zhanggui.activity.message.MessageActivity;
import com.cynonex.zhanggui.activity.message.MessageDetailActivity;
import com.cynonex.zhanggui.activity.report.ReportActivity;
import com.cynonex.zhanggui.activity.server.NetSetActivity;
import com.cynonex.zhanggui.activity.server.RegisterDeviceActivity;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Room;

import java.util.ArrayList;

public class UIHelper {


    /**
     * Needs a Context that can show a dialog. Choosing submit opens a mail chooser with
     * crashReport as the body and then exits; choosing confirm just exits.
     */
    public static void sendAppCrashReport(final Context context, final String crashReport) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.app_error_message);
        builder.setPositiveButton(R.string.submit_report, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent i = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                i.setType("message/rfc822"); // 真机
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash-report@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "通娱移动掌柜客户端 - 错误报告");
                i.putExtra(Intent.EXTRA_TEXT, crashReport);
                context.startActivity(Intent.createChooser(i, "发送错误报告"));
                // AppExit is called as soon as startActivity returns, without waiting for the mail
                // to be sent.
                AppManager.getAppManager().AppExit(context);
            }
        });
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getAppManager().AppExit(context);
            }
        });
        // show() returns at once; the app exits only from the two button handlers, so leaving the
        // dialog without pressing a button does not end the app.
        builder.show();


    }

    /**
     * 显示登录页面
     *
     * @param context
     */

    public static void showLogin(Context context, boolean isAutoStar) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Stored under the key AUTO, which the receiving activity must use to read the flag.
        intent.putExtra("AUTO", isAutoStar);
        context.startActivity(intent);
    }

    public static void showGuide(Context context) {
        Intent intent = new Intent(context, GuidActivity.class);
        context.startActivity(intent);
    }

    public static void showMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * The network settings and device registration screens start with no extras; no server details
     * travel in these Intents.
     */
    public static void showNetSet(Context context) {
        Intent intent = new Intent(context, NetSetActivity.class);
        context.startActivity(intent);
    }

    public static void showRegisterDevice(Context context) {
        Intent intent = new Intent(context, RegisterDeviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlocking and lock setup are separate activities, and neither gets extras, so the mode
     * follows from the class started rather than from a flag.
     */
    public static void showGustureLock(Context context) {
        Intent intent = new Intent(context, LockActivity.class);
        context.startActivity(intent);
    }

    public static void showGustureLockSet(Context context) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        context.startActivity(intent);
    }


    /**
     * roomsOfRow and the room list travel in one Bundle; the list goes in through putSerializable,
     * so every Room in it is serialized along with it.
     */
    public static void showRoomSearch(Context context, int roomsOfRow, ArrayList<Room> floorList) {
        Intent intent = new Intent(context, RoomSearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("roomsOfRow", roomsOfRow);
        bundle.putSerializable("rooms", floorList);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public static void showUndo(Context context) {
        Intent intent = new Intent(context, UndoActivity.class);
        context.startActivity(intent);
    }

    public static void showMessage(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The message goes in a Bundle under MESSAGE while IP, PORT and USERID are set straight on the
     * Intent; putExtras merges the Bundle in, so all four arrive as extras of the same Intent.
     */
    public static void showDetailMessage(Context context, NewShortMessage msg, String Ip, String port, String user) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MESSAGE", msg);
        intent.putExtra("IP", Ip);
        intent.putExtra("PORT", port);
        intent.putExtra("USERID", user);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }




    public static void showShutcutHome(Context context) {
        Intent intent = new Intent(context, ShutcutMenuHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Room is passed by serialization, so the detail screen works on its own copy, and changes
     * made there do not reach the caller's Room object.
     */
    public static void showRoomDetail(Context context, Room aRoom) {
        Intent intent = new Intent(context, RoomDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ROOM", aRoom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    // 营业总况
    public static void revenueTotal(Context context, String aTitle) {

        // Every report screen opens ReportActivity; only reportType, one of the SN_RPT constants,
        // and the CAPTION text differ between these helpers.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", AppConstants.SN_RPT_REVENUE);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);

    }


    // 流水报表
    public static void waterReport(Context context, String aTitle) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", AppConstants.SN_RPT_WINE);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }


    // 房间报表
    public static void roomReport(Context context, String aTitle) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", AppConstants.SN_RPT_ROOM);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 会员报表
    public static void memberReport(Context context, String aTitle) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", AppConstants.SN_RPT_VIP);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 营收分析
    public static void revenueAnalysis(Context context, String aTitle) {
        // Analysis screens share AnalysisActivity in the same way, using SN_ANA constants but
        // still under the reportType key.
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_YINGYE);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 存赠分析
    public static void presentAnalysis(Context context, String aTitle) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_PRESENT);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 支付分析
    public static void payAnalysis(Context context, String aTitle) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_PAY);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 开房分析
    public static void openRoomAnalysis(Context context, String aTitle) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_OPENROOM);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 酒水销售分析
    public static void wineSellAnalysis(Context context, String aTitle) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_WINE);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 预订分析
    public static void bookAnalysis(Context context, String aTitle) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("reportType", AppConstants.SN_ANA_BOOK);
        intent.putExtra("CAPTION", aTitle);
        context.startActivity(intent);
    }

    // 密码管理
    public static void passWordManage(Context context) {
        // Password management and login password change are separate activities, each started
        // directly with no extras.
        Intent intent = new Intent(context, PassWordManageActivity.class);
        context.startActivity(intent);
    }

    // 修改登录密码
    public static void changeLoginPassWord(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    //程序日志
    public static void showSeeLog(Context context) {
        Intent intent = new Intent(context, SeeLogActivity.class);
        context.startActivity(intent);
    }

    //关于
    public static void showAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    //网络测试
    public static void showNetTest(Context context) {
        Intent intent = new Intent(context, NetTestActivity.class);
        context.startActivity(intent);
    }

    public static void showFeedBack(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void showContact(Context context) {
        // Like the other settings and help screens in this group, the contact screen starts with
        // no extras.
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }


}
