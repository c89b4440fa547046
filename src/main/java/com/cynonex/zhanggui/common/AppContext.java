/*
 * Application-wide object that loads the server IP, port, user ID and device ID from AppConfig at
 * start-up. It passes them, with itself as context, to ApiClient through thin request wrappers. It
 * also runs a heartbeat: startHeart schedules a Timer task that calls sendHeart on the timer
 * thread and posts success or failure to a Handler. The Handler counts consecutive failures and,
 * on the third, calls stopHeart and shows a toast on the current activity. startHeart and
 * stopHeart share the timer, the task and the isSendHeart flag, so a stop must come before a
 * restart can schedule again.
 */
package com.cynonex.zhanggui.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.baidu.frontia.FrontiaApplication;
import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.Installation;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.bean.Analyse;
import com.cynonex.zhanggui.bean.DataSummary;
import com.cynonex.zhanggui.bean.KeyValue;
import com.cynonex.zhanggui.bean.NewOrder;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Report;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.ResultsList;
import com.cynonex.zhanggui.bean.Room;
import com.cynonex.zhanggui.bean.User;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AppContext extends FrontiaApplication {
    private static final String TAG = AppContext.class.getSimpleName();
    public String userId = "";
    public String P_ServerIP = "";
    public String P_ServerPort = "";
    /**
     * Replaced in onCreate by the result of getUniqueID.
     */
    public String P_UDID = "xxxxxx";
    public HashMap<String, Object> dataHolder = new HashMap<String, Object>();
    //测试模式
    private boolean isTestModel = false;
    /**
     * One LayoutParams instance serves the whole app; getMywmParams returns this same object, so a
     * change made by one caller is seen by every other caller.
     */
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //注册App异常崩溃处理器
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
        // The crash handler is installed before AppConfig is read, so a failure while loading the
        // server settings below already reaches it.
        P_ServerIP = AppConfig.getAppConfig(this).getCurrentServerIP();
        P_ServerPort = AppConfig.getAppConfig(this).getCurrentServerPort();
        // userId comes from the currently selected server entry; messageFeedBack and logOut send
        // this field rather than a parameter.
        userId = AppConfig.getAppConfig(this).getCurrentServer().getUserID();
        P_UDID = getUniqueID();
        EvLog.i(TAG, "设备唯一ID:" + P_UDID);
    }

    public String getServerURL() {
        // Joins scheme, IP, port and a trailing slash with no checks, so an empty IP or port
        // leaves that part blank in the URL.
        return "http://" + P_ServerIP + ":" + P_ServerPort + "/";
    }

    public String getUniqueID() {

        AppConfig appConfig = AppConfig.getAppConfig(this);
        String uniqueID = appConfig.getUniqueID();
        // A stored ID in AppConfig wins; only when StringUtil reports it empty is the installation
        // ID used, and that fallback is not written back to AppConfig here.
        if (StringUtil.isEmpty(uniqueID)) {
            uniqueID = Installation.getID(this);
        }
        return uniqueID;
    }

    public PackageInfo getPackageInfo() {
        PackageInfo pi = null;

        try {
            PackageManager pm = getPackageManager();
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // Never returns null: if the package lookup fails, a blank PackageInfo comes back, with
        // default fields such as versionCode 0 and a null versionName, instead of an exception.
        if (pi == null) {
            pi = new PackageInfo();
        }

        return pi;
    }

    private static final int MSG_HEART_FAIL = 0;
    private static final int MSG_HEART_SUCCESS = 1;
    private Handler mHandler = null;
    private int failHeartBeatTimes = 0;// 心跳失败的次数
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Keeps mTimerTask from being scheduled twice; set when the task is scheduled and cleared in
     * stopHeart.
     */
    private Boolean isSendHeart = false;

    // 开启心跳包
    public void startHeart() {
        // The Handler is created once and kept across stopHeart calls; it delivers on the thread
        // that first calls startHeart, which must have a Looper.
        if (mHandler == null) {
            // 初始化Handler
            mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_HEART_FAIL:
                            EvLog.i(TAG, "心跳结果：失败");
                            // Counts consecutive failures; checkHeart acts once the count exceeds
                            // 2.
                            failHeartBeatTimes++;
                            checkHeart();

                            break;
                        case MSG_HEART_SUCCESS:
                            EvLog.i(TAG, "心跳结果：成功");
                            // Any success resets the count, so only an unbroken run of failures
                            // stops the heartbeat.
                            failHeartBeatTimes = 0;

                            break;
                    }
                }

            };
        }

        // 定时器
        if (mTimer == null) {
            mTimer = new Timer();
        }

        // TimerTask
        if (mTimerTask == null) {
            // A cancelled TimerTask cannot be scheduled again, which is why stopHeart nulls this
            // field so that the next startHeart builds a fresh one.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // 初始化Message
                    Message msg = mHandler.obtainMessage();
                    // Runs on the Timer's background thread, so the blocking network call stays
                    // off the Handler's thread; only the outcome crosses over as a message.
                    try {
                        EvLog.i(TAG, "发送心跳包  ----> 线程id:" + Thread.currentThread().getId());
                        // 发送心跳请求
                        sendHeart();
                        // 心跳结果
                        msg.what = MSG_HEART_SUCCESS;
                        mHandler.sendMessage(msg);
                    } catch (AppException e) {
                        //网络异常时发送失败消息
                        msg.what = MSG_HEART_FAIL;
                        // Only AppException becomes a failure message; a call that returns
                        // normally counts as success whatever its content.
                        mHandler.sendMessage(msg);
                    }
                }
            };
        }
        // 每隔15000ms执行一次
        if (mTimer != null && mTimerTask != null && !isSendHeart) {
            // First beat after 15000 ms, then every 15000 ms; for example, with the server
            // unreachable, failures at 15 s, 30 s and 45 s bring the count to 3 and stop the
            // heartbeat.
            mTimer.schedule(mTimerTask, 15000L, 15000L);

            EvLog.i(TAG, "开启心跳包");
            isSendHeart = true;

        }
    }

    /**
     * 关闭心跳包
     */
    public void stopHeart() {
        // When neither timer nor task exists this does nothing, so a second call in a row has no
        // effect.
        if (mTimer != null || mTimerTask != null) {
            // 清空定时器、TimerTask及相关数据
            EvLog.i(TAG, "关闭心跳包");

            isSendHeart = false;
            failHeartBeatTimes = 0;

            // 清空定时器
            if (mTimer != null) {
                // Cancelling discards the Timer's scheduled tasks, and a cancelled Timer cannot be
                // reused; nulling it lets startHeart create a new one.
                mTimer.cancel();
                mTimer = null;
            }

            // 清空TimerTask
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }

        }
    }


    // 调用心跳
    public Results<String> sendHeart() throws AppException {
        // Blocking request that throws AppException on failure, which the heartbeat task turns
        // into MSG_HEART_FAIL.
        return ApiClient.heart(this);
    }

    // 心跳包
    private void checkHeart() {
        // Greater than 2 means the third consecutive failure: counts 1 and 2 do nothing, while
        // count 3 stops the heartbeat, and stopHeart resets the count to 0.
        if (failHeartBeatTimes > 2) {

            stopHeart();

            AppManager appManager = AppManager.getAppManager();
            // The toast appears on whatever activity AppManager reports as current at that moment.
            ToastUtils.showLong(appManager.currentActivity(), "网络接连有误");
        }
    }

    //服务器注册
    public Results<String> register(String deviceName) throws AppException {
        return ApiClient.register(this, deviceName);
    }

    //账户登录
    public Results<User> login(String staffCode, String password) throws AppException {
        return ApiClient.login(this, staffCode, password);
    }

    //房间总览
    public ResultsList roomStatus(String SelectTypeID, String UserID) throws AppException {
        return ApiClient.roomStatus(this, SelectTypeID, UserID);
    }

    //房间状态查询
    public Results<Room> rooms(String areaID, String userID) throws AppException {
        return ApiClient.rooms(this, areaID, userID);
    }

    //查询房费
    public Results<KeyValue> roomSearchPrice(String aUserID, String aRoomID, String OpenBarCheckOut) throws AppException {
        return ApiClient.roomSearchPrice(this, aUserID, aRoomID, OpenBarCheckOut);
    }

    //查询房间具体消费
    public Results<NewOrder> loadOrderDetail(String aUserID, String aRoomID, String OpenBarCheckOut) throws AppException {
        return ApiClient.roomSearchOrderDetail(this, aUserID, aRoomID, OpenBarCheckOut);
    }


    public boolean isTestModel() {
        return isTestModel;
    }

    public void setTestModel(boolean testModel) {
        isTestModel = testModel;
    }

    @Override
    public String toString() {
        return "AppContext: " + isTestModel;
    }

    //报表
    public Results<Report> reportData(String aUserID, int aReportType, String aDateType, String aBeginDate, String aEndDate) throws AppException {
        return ApiClient.reportData(this, aUserID, aReportType, aDateType, aBeginDate, aEndDate);
    }

    //分析
    public Results<Analyse> analyseRevenue(String aUserID, int aAnalysisType, String aDateType, String aBeginDate, String aEndDate) throws AppException {

        // ApiClient.analyseData takes the analysis type before the user ID, so the arguments are
        // reordered here relative to this method's signature.
        return ApiClient.analyseData(this, aAnalysisType, aUserID, aDateType, aBeginDate, aEndDate);
    }

    //消息管理
    public Results<NewShortMessage> message(String UserID, String pushMessageID) throws AppException {
        return ApiClient.message(this, UserID, pushMessageID);
    }

    //消息反馈
    public Results<String> messageFeedBack(String aMessageID, String replySign) throws AppException {
        // The user comes from the userId field loaded in onCreate, not from a parameter.
        return ApiClient.messageFeedBack(this, userId, aMessageID, replySign);
    }

    //退出登录
    public Results<String> logOut() throws AppException {
        return ApiClient.loginout(this, userId);
    }

    //修改密码
    public Results<String> changeLoginPassword(String staffCode, String oldPsw, String newPsw) throws AppException {
        return ApiClient.changePassword(this, staffCode, oldPsw, newPsw);
    }

    //数据汇总
    public Results<DataSummary> DataSummary(String aUserID, String countName) throws AppException {
        return ApiClient.DataSummary(this, aUserID, countName);
    }
}
