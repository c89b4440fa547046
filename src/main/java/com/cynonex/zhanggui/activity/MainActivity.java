/*
 * Hosts the main screen, where four tab buttons switch between four fragments in one container.
 * Each fragment is created on its first selection and only hidden or shown after that. init reads
 * the current server's IP, port and user ID, starts and binds the message service, starts the
 * heartbeat and registers a broadcast receiver. Each broadcast and each resume reloads the unread
 * and pending message counts on a worker thread, which passes them to mHomeHandler so the badge
 * and home fragment are updated on the main thread. The back key asks for confirmation, logs out
 * on a worker thread, then posts MSG_EXIT to stop the service and push work and exit. onDestroy
 * undoes the binding, receiver and heartbeat set up in init.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Button;

import com.baidu.android.pushservice.PushManager;
import com.cynonex.EvFramework.EvUIKit.view.BadgeView;
import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.EvFramework.EvUIKit.view.EvButtonGroup;
import com.cynonex.EvFramework.EvUIKit.view.EvTabButtonGroup;
import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.bean.Server;
import com.cynonex.zhanggui.common.AppManager;
import com.cynonex.zhanggui.dao.MessageDao;
import com.cynonex.zhanggui.fragment.IndexFragment;
import com.cynonex.zhanggui.fragment.MoreFragment;
import com.cynonex.zhanggui.fragment.RealTimeRoomFragment;
import com.cynonex.zhanggui.fragment.SearchAnalysisFragment;
import com.cynonex.zhanggui.services.MessageService;
import com.cynonex.zhanggui.utils.NotificationExtend;

public class MainActivity extends BaseNavigationActivity {

    /**
     * Handler message codes: the worker threads in loadUnReadMessageCount and exitAction set one
     * as msg.what, and mHomeHandler switches on it; any other value falls to the default toast.
     */
    private static final int MSG_MESSAGE_SUCCESS = 1;
    private static final int MSG_MESSAGE_FAIL = 2;
    private static final int MSG_EXIT = 3;

    /**
     * Tab ids compared with the buttonId the button group reports; refreshTab pairs 0, 1, 2 and 3
     * with radio1, radio2, radio3 and radio4.
     */
    private static final int PAGE_ROOM = 1;
    private static final int PAGE_SEARCH = 2;
    private static final int PAGE_HOME = 0;
    private static final int PAGE_MORE = 3;

    /**
     * Empty until processExtraData copies them from the current server; MessageDao counts messages
     * by these keys.
     */
    private String mUserID = "";
    private String mServerIP = "";
    private String mServerPort = "";

    EvButton radio1;
    EvButton radio2;
    EvButton radio3;
    EvButton radio4;

    /**
     * View that bvMessageCount attaches to.
     */
    Button badgeAnchor;

    /**
     * Created once in findViews and kept hidden until a combined count above zero arrives.
     */
    private BadgeView bvMessageCount = null;

    /**
     * Rewritten on every tab click; onResume re-clicks radio1 only while this is still PAGE_HOME.
     */
    private int mCurrentTab = PAGE_HOME; // 当前显示的Fragment

    private EvTabButtonGroup radioGroup = null;

    // 共需四个Fragment
    Fragment indexFragment; // 首页
    /**
     * Each tab fragment stays null until its tab is first clicked; after that the same instance is
     * shown and hidden, never added again.
     */
    Fragment roomFragment; // 实时包房
    Fragment reportFragment; // 检索分析
    Fragment moreFragment; // 更多

    private FragmentManager fragmentManager;

    /**
     * Filled asynchronously by serviceconnection and nulled on disconnect, so each use checks for
     * null.
     */
    private MessageService messageService;
    private NotificationExtend notificationExtend;

    // 新消息广播接收
    private final MessageReceiver messageReceiver = new MessageReceiver();
    /**
     * Display text for the unread count: "0" for zero or less, "50+" above 50, otherwise the
     * number; written only by mHomeHandler.
     */
    private String unreadMessageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are re-read on every resume, not only on broadcasts; this relies on init having
        // filled the server keys.
        loadUnReadMessageCount(mServerIP, mServerPort, mUserID, null);

        if (mCurrentTab == PAGE_HOME) {
            // Clicking again runs the tab listener, which hides the other fragments and shows
            // indexFragment.
            radio1.performClick();
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the bindService and registerReceiver calls in init; Android throws
        // IllegalArgumentException if either was never registered.
        unbindService(this.serviceconnection);
        unregisterReceiver(this.messageReceiver);
        if (this.messageService != null) {
            // The service was also started with startService, so unbinding alone would leave it
            // running; stopSelf ends it.
            this.messageService.stopSelf();
        }
        // 会话结束(注销、退出), 关闭心跳包
        mAppContext.stopHeart();
        super.onDestroy();
    }

    private void processExtraData() {
        // The returned server is used without a null check, so a current server must be configured
        // before init runs.
        Server defaultServer = mAppConfig.getCurrentServer();
        this.mServerIP = defaultServer.getServerIP();
        this.mServerPort = defaultServer.getServerPort();
        this.mUserID = defaultServer.getUserID();

        this.mCurrentTab = PAGE_HOME;
    }

    @Override
    protected void findViews() {
        super.findViews();
        // The layout must be set before the findViewById calls below can find the tab views.
        setContentLayout(R.layout.new_activity_main);

        radio1 = (EvButton) findViewById(R.id.radio1);
        radio2 = (EvButton) findViewById(R.id.radio2);
        radio3 = (EvButton) findViewById(R.id.radio3);
        radio4 = (EvButton) findViewById(R.id.radio4);

        radioGroup = new EvTabButtonGroup();
        radioGroup.addButton(radio1);
        radioGroup.addButton(radio2);
        radioGroup.addButton(radio3);
        radioGroup.addButton(radio4);

        Drawable ic_index = getResources().getDrawable(R.drawable.tab_ic_index);
        Drawable ic_room = getResources().getDrawable(R.drawable.tab_ic_room);
        Drawable ic_analysis = getResources()
                .getDrawable(R.drawable.tab_ic_analysis);
        Drawable ic_more = getResources().getDrawable(R.drawable.tab_ic_more);

        Drawable ic_bg = getResources().getDrawable(R.drawable.tab_ic_index);

        // Each icon gets bounds of three quarters of its minimum size, because
        // setCompoundDrawables draws with the bounds as given; for example, a 48 by 48 icon
        // becomes 36 by 36, and with integer division 50 becomes 37.
        ic_index.setBounds(0, 0, ic_index.getMinimumWidth() * 3 / 4,
                ic_index.getMinimumHeight() * 3 / 4);
        ic_room.setBounds(0, 0, ic_room.getMinimumWidth() * 3 / 4,
                ic_room.getMinimumHeight() * 3 / 4);
        ic_analysis.setBounds(0, 0, ic_analysis.getMinimumWidth() * 3 / 4,
                ic_analysis.getMinimumHeight() * 3 / 4);
        ic_more.setBounds(0, 0, ic_more.getMinimumWidth() * 3 / 4,
                ic_more.getMinimumHeight() * 3 / 4);

        // Parameters are left, top, right, bottom, so each tab icon sits above its label.
        radio1.setCompoundDrawables(null, ic_index, ic_bg, null);
        radio2.setCompoundDrawables(null, ic_room, ic_bg, null);
        radio3.setCompoundDrawables(null, ic_analysis, ic_bg, null);
        radio4.setCompoundDrawables(null, ic_more, ic_bg, null);

        badgeAnchor = (Button) findViewById(R.id.bt);
        // 消息数量提醒
        if (this.bvMessageCount == null) {
            this.bvMessageCount = new BadgeView(this, badgeAnchor);
            this.bvMessageCount.setBackgroundResource(R.drawable.bg_badge_red);
            this.bvMessageCount.setIncludeFontPadding(false);
            this.bvMessageCount.setGravity(Gravity.CENTER);
            this.bvMessageCount.setBadgeMargin(8, 2);
            this.bvMessageCount.setBadgePosition(2);
            this.bvMessageCount.setTextSize(8);
            this.bvMessageCount.setTextColor(Color.WHITE);
            this.bvMessageCount.hide();
        }
    }

    @Override
    protected void init() {
        super.init();

        // Must run before any count load so the server keys are set; it also resets mCurrentTab to
        // home.
        processExtraData(); // 读取当前服务器信息
        hideNavgation(); // 隐藏头部信息
        this.fragmentManager = getSupportFragmentManager();


        this.notificationExtend = new NotificationExtend(this);
        // Clears pending notifications when the main screen opens.
        this.notificationExtend.cancelNotification();
        // 连接消息后台服务
        Intent it = new Intent(MainActivity.this, MessageService.class);
        // Starting as well as binding keeps the service alive apart from the binding;
        // messageService stays null until onServiceConnected fires.
        startService(it);
        bindService(it, this.serviceconnection, Context.BIND_AUTO_CREATE);
        // 登录后开启心跳包, 在onDestroy中关闭
        mAppContext.startHeart();
        // 实例化广播并注册
        IntentFilter intentfilter = new IntentFilter("com.cynonex.ktvdecisionmaking.messagebroadcast");
        // Registered here and unregistered in onDestroy; each broadcast with this action triggers
        // a count reload.
        registerReceiver(this.messageReceiver, intentfilter);
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        radioGroup.setOnButtonClickListener(new EvButtonGroup.OnButtonClickListener() {

            @Override
            public void onButtonClick(int buttonId, EvButtonGroup buttonGroup) {

                // A fresh transaction on each click hides every existing fragment, then adds the
                // selected one on first use or shows it; a buttonId outside 0 to 3 leaves all of
                // them hidden.
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                hideFragments(transaction);
                if (buttonId == PAGE_HOME) {
                    mCurrentTab = PAGE_HOME;
                    if (indexFragment == null) {
                        indexFragment = new IndexFragment();
                        // Added to main_content only once, so later clicks show the same instance
                        // and its state survives tab switches.
                        transaction.add(R.id.main_content, indexFragment);
                    } else {
                        transaction.show(indexFragment);
                    }
                }
                if (buttonId == PAGE_ROOM) {
                    mCurrentTab = PAGE_ROOM;
                    if (roomFragment == null) {
                        roomFragment = new RealTimeRoomFragment();
                        transaction.add(R.id.main_content, roomFragment);
                    } else {
                        transaction.show(roomFragment);
                    }
                }
                if (buttonId == PAGE_SEARCH) {
                    mCurrentTab = PAGE_SEARCH;
                    if (reportFragment == null) {
                        reportFragment = new SearchAnalysisFragment();
                        transaction.add(R.id.main_content, reportFragment);
                    } else {
                        transaction.show(reportFragment);
                    }
                }
                if (buttonId == PAGE_MORE) {
                    mCurrentTab = PAGE_MORE;
                    if (moreFragment == null) {
                        moreFragment = new MoreFragment();
                        transaction.add(R.id.main_content, moreFragment);
                    } else {
                        transaction.show(moreFragment);
                    }
                }
                // commit applies the transaction asynchronously; refreshTab then marks the
                // matching button as checked.
                transaction.commit();
                refreshTab(buttonId);
            }
        });

        // Shows the home tab at start; this needs fragmentManager, which init sets, to be non-null
        // already.
        radio1.performClick();
    }

    // Tab按键处理
    private void refreshTab(int tabId) {
        // Ids other than the four tabs leave every button unchanged.
        switch (tabId) {
            case PAGE_HOME:
                radio1.setChecked(true);
                break;
            case PAGE_ROOM:
                radio2.setChecked(true);
                break;
            case PAGE_SEARCH:
                radio3.setChecked(true);
                break;
            case PAGE_MORE:
                radio4.setChecked(true);
                break;
        }
    }

    /**
     * Built while the activity is constructed, so it uses the main thread's looper; handleMessage
     * can touch views, while worker threads only send to it.
     */
    private Handler mHomeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_MESSAGE_SUCCESS:
                    // msg.obj carries the unread count as text and arg1 carries the pending count.
                    // For example, obj "7" with arg1 60 gives unread "7", pending "50+" and a
                    // badge sum of 67, shown as "50+".
                    int tmpUnreadMessageCount = StringUtil.toInt((String) msg.obj);
                    int unDoCount = msg.arg1;

                    // Negative or zero gives "0" and 51 gives "50+"; the second assignment
                    // replaces the first only above 50.
                    MainActivity.this.unreadMessageCount = (tmpUnreadMessageCount > 0) ? tmpUnreadMessageCount
                            + "" : "0";
                    MainActivity.this.unreadMessageCount = (tmpUnreadMessageCount > 50) ? "50+"
                            : MainActivity.this.unreadMessageCount;
                    String unDoCountString = (unDoCount > 50) ? "50+" : unDoCount + "";

                    // The home fragment gets both counts wrapped in parentheses, the pending count
                    // first and the unread count second.
                    if (MainActivity.this.indexFragment != null) {
                        ((IndexFragment) MainActivity.this.indexFragment).change("("+unDoCountString+")", "("+MainActivity.this.unreadMessageCount+")");
                    }
                    // 未读消息数量
                    if (MainActivity.this.bvMessageCount != null) {
                        // The badge shows the sum of both counts and is hidden when the sum is
                        // zero or less.
                        int messageCount = tmpUnreadMessageCount + unDoCount;
                        if (messageCount > 0) {
                            String displayTips = (messageCount > 0) ? messageCount + ""
                                    : "0";
                            displayTips = (messageCount > 50) ? "50+" : displayTips;
                            MainActivity.this.bvMessageCount.setText(displayTips);
                            MainActivity.this.bvMessageCount.show(false);
                        } else {
                            MainActivity.this.bvMessageCount.hide();
                        }
                    }
                    isExistsMessage = false;
                    break;
                case MSG_MESSAGE_FAIL:
                    // Shows the failure text that the worker put in msg.obj.
                    ToastUtils.showShort(MainActivity.this, (String) msg.obj);
                    break;
                case MSG_EXIT:
                    // Closes the progress dialog opened in onKeyDown, then stops the service,
                    // notification and push work, sets the finish flag and exits the app.
                    stopModalProgressbar();
                    // 关闭消息后台服务
                    if (MainActivity.this.messageService != null) {
                        MainActivity.this.messageService.stopSelf();
                    }
                    MainActivity.this.notificationExtend.cancelNotification();
                    PushManager.stopWork(getApplicationContext());
                    MainActivity.this.mAppConfig.setFinish(true);
                    AppManager.getAppManager().AppExit(MainActivity.this);
                    break;
                default:
                    ToastUtils.showShort(MainActivity.this, (String) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 加载消息提醒
     */
    private void loadUnReadMessageCount(final String serverIP, final String serverPort,
                                        final String userID, final String messageType) {
        // The DAO is created, queried and closed on a ThreadPoolUtil worker; results reach the
        // views only through mHomeHandler.
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                // Each Message obtained here is sent exactly once, on either the failure path or
                // the success path.
                Message msg = mHomeHandler.obtainMessage();
                int messageCount = 0;
                int unDoCount = 0;
                MessageDao mMessageDao = null;
                try {
                    boolean initStep = false;
                    if (initStep == false) {
                        mMessageDao = new MessageDao(mAppContext);
                    }
                    // messageType is passed through unchanged to both queries; the callers here
                    // pass null.
                    messageCount = mMessageDao.getUnReadMessageCount(serverIP, serverPort, userID, messageType);
                    unDoCount = mMessageDao.getUnDoMessageCount(serverIP, serverPort, userID, messageType);
                } catch (Exception e) {
                    // An exception from either query sends MSG_MESSAGE_FAIL and returns; the
                    // finally block still closes the DAO before the method exits.
                    msg.what = MSG_MESSAGE_FAIL;
                    msg.obj = "消息加载失败";
                    mHomeHandler.sendMessage(msg);
                    return;
                } finally {
                    if (mMessageDao != null) {
                        mMessageDao.close();
                    }
                }
                msg.what = MSG_MESSAGE_SUCCESS;
                // Success packs the unread count as a string in obj and the pending count in arg1,
                // which handleMessage unpacks.
                msg.obj = messageCount + "";
                msg.arg1 = unDoCount;
                mHomeHandler.sendMessage(msg);
            }
        });
    }

    private ServiceConnection serviceconnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the null checks in onDestroy and MSG_EXIT skip the service that is gone.
            MainActivity.this.messageService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a MessageService.MessageBinder, or this cast throws.
            MainActivity.this.messageService = ((MessageService.MessageBinder) service).getService();
        }
    };

    /**
     * 消息广播接收
     *
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is only logged; the counts themselves are re-read from MessageDao.
            String resultString = intent.getStringExtra("MESSAGE");
            // Stays true until mHomeHandler finishes a successful load.
            isExistsMessage = true;
            EvLog.w("接收到广播:" + resultString);
            loadUnReadMessageCount(mServerIP, mServerPort, mUserID, null);
        }
    }

    /**
     * Set by MessageReceiver and cleared by the MSG_MESSAGE_SUCCESS branch.
     */
    boolean isExistsMessage = false;

    @SuppressLint("NewApi")
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments not yet created are skipped, because they were never added to the
        // transaction's manager.
        if (this.indexFragment != null) {
            transaction.hide(this.indexFragment);
        }
        if (this.roomFragment != null) {
            transaction.hide(this.roomFragment);
        }
        if (this.reportFragment != null) {
            transaction.hide(this.reportFragment);
        }
        if (this.moreFragment != null) {
            transaction.hide(this.moreFragment);
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of zero means a held back key opens only one dialog;
        // returning true consumes the event, so the default back action does not finish the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // 设置标题
            builder.setTitle(R.string.app_name);
            // 设置图标
            builder.setIcon(android.R.drawable.ic_dialog_info);
            // 设置内容
            builder.setMessage(R.string.app_menu_surelogout);
            // 设置按钮
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog stays up until MSG_EXIT closes it.
                    MainActivity.this.startModalProgressbar("正在退出");
                    exitAction();
                }
            });
            builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog and leaves the session running.
                    dialog.dismiss();
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitAction() {
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = mHomeHandler.obtainMessage();
                try {
                    // Any exception from logOut or the test-mode restore is dropped, so MSG_EXIT
                    // is always sent and the app still exits.
                    mAppContext.logOut();
                    boolean isTestModel = mAppContext.isTestModel();
                    if (isTestModel) {
                        // In test mode the current server is cleared and the real one restored
                        // before its IP and port are copied back into mAppContext and the test
                        // flag is turned off.
                        mAppConfig.clearCurrentServer();
                        mAppConfig.restoreRealServer();
                        mAppContext.P_ServerIP = mAppConfig.getCurrentServerIP();
                        mAppContext.P_ServerPort = mAppConfig.getCurrentServerPort();
                        mAppContext.setTestModel(false);
                    }
                } catch (Exception e) {
                }
                msg.what = MSG_EXIT;
                mHomeHandler.sendMessage(msg);

            }
        });
    }

}
