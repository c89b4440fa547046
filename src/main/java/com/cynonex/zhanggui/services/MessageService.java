/*
 * Polls a server on a background timer for new short messages while the service runs, stores them
 * through MessageDao and announces new ones. onStartCommand calls startHeart, which lazily builds
 * a main-thread Handler, a Timer and one TimerTask, then schedules the task once. Each tick reads
 * the stored highest message ID for the current server and user, requests messages from
 * AppContext, saves them, advances the stored ID and, when it grew, shows a notification and sends
 * a broadcast. The tick ends by posting a success or fail code to the Handler, which only logs it,
 * while stopHeart and onDestroy cancel and drop the timer and task so a later startHeart builds
 * fresh ones.
 */
package com.cynonex.zhanggui.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.bean.Results;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.ApiClient;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppConstants;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.AppException;
import com.cynonex.zhanggui.dao.MessageDao;
import com.cynonex.zhanggui.utils.NotificationExtend;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MessageService extends Service {
    private static final String TAG = MessageService.class.getSimpleName();
    /**
     * Codes placed in Message.what by each tick and switched on in the Handler; SUCCESS means the
     * request returned the success code, even when no new messages came back.
     */
    private static final int TAG_MESSAGE_FAIL = 0;
    private static final int TAG_MESSAGE_SUCCESS = 1;
    private Timer timer;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private Handler mHandler = null;
    /**
     * Set once the task has been scheduled, so repeated startHeart calls, one per start command,
     * do not schedule the same TimerTask again, which Timer rejects with IllegalStateException.
     */
    private boolean isSendHeart = false;
    private AppContext mAppContext = null;
    private AppConfig mAppConfig = null;
    private String mUserID = "";

    // 绑定服务时才会调用
    // 必须实现的方法
    @Override
    public IBinder onBind(Intent intent) {
        EvLog.w("短消息服务 onBind()");
        // Each call returns a new binder whose getService gives in-process clients this instance,
        // so they can call startHeart or stopHeart directly.
        return new MessageBinder();
    }

    @Override
    // 重写方法
    public void onCreate() {
        super.onCreate();
        mAppContext = (AppContext) getApplication();
        mAppConfig = AppConfig.getAppConfig(mAppContext);
        // 打印当前进程号和线程号
        EvLog.w("短消息服务 onCreate() process:" + android.os.Process.myPid() + " task:"
                + android.os.Process.myTid());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        EvLog.w("短消息服务 onStart()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EvLog.d(" onStartCommand  :");
        // Every start command reaches startHeart and relies on its isSendHeart guard to avoid
        // scheduling twice.
        startHeart();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    // 重写方法
    public void onDestroy() {
        EvLog.w("短消息服务 onDestroy()");
        // Cancelling the Timer stops further ticks, but a tick already running still finishes and
        // posts its code to the Handler.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        super.onDestroy();
    }

    @Override
    // 重写方法
    public void onRebind(Intent intent) {
        EvLog.w("短消息服务 onRebind()");
    }

    @Override
    // 重写方法
    public boolean onUnbind(Intent intent) {
        EvLog.w("短消息服务 onUnbind()");
        // Returning true makes the system call onRebind rather than onBind when clients bind again
        // later.
        return true;
    }

    // 这里定义的是一个Service 的内部类
    public class MessageBinder extends Binder {
        // 返回当前服务的对象
        public MessageService getService() {
            return MessageService.this;
        }
    }

    // 开始定时加载短消息
    public void startHeart() {
        if (mHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so startHeart must
            // first run on a thread that has one; through onStartCommand that is the main thread,
            // where handleMessage then runs.
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    // 信息提示

                    switch (msg.what) {
                    // 加载失败
                        case TAG_MESSAGE_FAIL:
                            EvLog.e(TAG, "不存在未加载的消息");
                            break;
                        // 加载成功
                        case TAG_MESSAGE_SUCCESS:
                            EvLog.e(TAG, "加载消息列表成功");
                            break;
                        default:
                            break;
                    }

                }
            };
        }

        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {

            // Runs on the Timer's own thread; only the Handler message gets back to the main
            // thread.
            mTimerTask = new TimerTask() {
                public void run() {

                    // 从handler获取一个消息
                    Message msg = mHandler.obtainMessage();

                    // 执行http请求

                    MessageDao aDao = new MessageDao(mAppContext);

                    // The DAO created just above is new on each tick and is closed in finally
                    // whatever the outcome.
                    try {

                        Server currentServer = AppConfig.getAppConfig(mAppContext).getCurrentServer();

                        String userID = currentServer.getUserID();

                        mUserID = userID;
                        // The stored highest ID is keyed by user ID, server IP and port, and is
                        // passed as a string to AppContext.message.
                        EvLog.e("发送:HTTP请求加载短信息 " + " ----> " + "线程id:" + Thread.currentThread().getId());

                        // 从数据库取出当前服务器的最大短消息id

                        int MessageMaxID = aDao.getMaxMessageID(userID, mAppContext.P_ServerIP,
                                mAppContext.P_ServerPort);
                        EvLog.w("本次请求的短消息最大ID:" + MessageMaxID);
                        // 调用统一http接口
                        Results<NewShortMessage> results = mAppContext.message(userID,
                                String.valueOf(MessageMaxID));

                        EvLog.i("状态码:" + results.getErrCode());
                        // Only the success code leads to storage; any other code, or an
                        // AppException, marks the tick as failed and leaves the stored ID
                        // unchanged, so the next tick asks again with the same ID.
                        if (results.getErrCode() == ApiClient.TAG_NET_SUCCESS) {
                            // 请求成功
                            ArrayList<NewShortMessage> arrMessages = (ArrayList<NewShortMessage>) results
                                    .getData();
                            // The next request's ID is recomputed from the database after the
                            // insert, not taken from the response: if the stored ID is 40 and the
                            // database maximum becomes 43, 43 is saved and the alert below fires,
                            // while a maximum still at 40 only rewrites 40.
                            if (arrMessages != null && arrMessages.size() > 0) {
                                // 当消息列表不为空的时候，插入数据库
                                aDao.addListMessages(arrMessages);
                                // 获取数据库当前最大的消息id
                                int DBMaxID = aDao.getDBMaxMessageID(userID, mAppContext.P_ServerIP,
                                        mAppContext.P_ServerPort);
                                EvLog.i("下一次请求最大的短消息ID：" + DBMaxID);
                                // 更新数据的最大消息id
                                aDao.setMaxMessageID(userID, mAppContext.P_ServerIP,
                                        mAppContext.P_ServerPort, DBMaxID);
                                // 有新消息的时候才发广播
                                if (DBMaxID > MessageMaxID) {

                                    // 获取最新消息通知字符串
                                    String resultString = getMessageInfo();
                                    // 状态栏提示新消息
                                    new NotificationExtend(MessageService.this).showNotification(resultString,
                                            mAppContext.P_ServerIP, mAppContext.P_ServerPort, userID,
                                            currentServer.getServerName());

                                    EvLog.e("接收:HTTP请求成功,发送包含短消息的广播");
                                    // Receivers registered for BROADCAST_MSG_ACTION get the same
                                    // text shown in the notification, under the extra "MESSAGE".
                                    Intent intent = new Intent(AppConstants.BROADCAST_MSG_ACTION);
                                    intent.putExtra("MESSAGE", resultString);
                                    MessageService.this.sendBroadcast(intent);
                                }

                            }
                            EvLog.i("信息:" + results.getErrMsg());
                            // An empty or null list still counts as success, so the Handler's fail
                            // branch only sees request errors and exceptions.
                            msg.what = TAG_MESSAGE_SUCCESS;
                        } else {
                            EvLog.i("信息:" + results.getErrMsg());
                            msg.what = TAG_MESSAGE_FAIL;

                        }
                    } catch (AppException e) {
                        msg.what = TAG_MESSAGE_FAIL;
                        EvLog.i("网络通信异常:" + e.getErrMsg());
                    } catch (Exception e) {
                        // Any other failure, such as a null current server, is also reported as
                        // fail, its trace printed. Nothing is retried until the next tick.
                        e.printStackTrace();
                        msg.what = TAG_MESSAGE_FAIL;
                    } finally {
                        // 释放数据库资源
                        aDao.close();
                    }

                    // Sent after finally on every tick, so the Handler gets one code per run.
                    mHandler.sendMessage(msg);

                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            if (isSendHeart == false) {
                // The first tick comes after 10 seconds, then every 15 seconds with fixed delay,
                // so a slow request pushes later ticks back.
                mTimer.schedule(mTimerTask, 10000, 15000);
                EvLog.e("开启加载短信心跳包");
                isSendHeart = true;

            }
        }

    }

    // 停止发送心跳包
    public void stopHeart() {
        // Both references are nulled because a cancelled Timer or TimerTask cannot be scheduled
        // again; startHeart then creates new ones and, with isSendHeart false, schedules them.
        if (mTimer != null || mTimerTask != null) {
            EvLog.e("关闭加载短信心跳包");
            isSendHeart = false;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        }
    }

    /**
     * Returns a fixed text used as the notification title and the broadcast extra; the stored
     * messages are not read.
     */
    public String getMessageInfo() throws AppException {
        // 返回最新消息通知字符串
        return "新的短消息";
    }
}
