/*
 * Displays one pushed message, passed in intent extras together with the user ID, server IP and
 * port. It shows the message's type name, friendly-formatted time, body and title. On each resume,
 * if the message's read flag is 0, it shows a progress bar and marks the message read through
 * MessageDao on a thread-pool thread. The worker reports back through mHandler, which toasts the
 * failure text and stops the progress bar for either outcome.
 */
package com.cynonex.zhanggui.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.EvFramework.util.ui.ToastUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.bean.NewShortMessage;
import com.cynonex.zhanggui.dao.MessageDao;
import com.cynonex.zhanggui.utils.DateFriendly;

/**
 * 消息详情页面
 * @category com.cynonex.zhanggui.activity.message
 */
public class MessageDetailActivity extends BaseNavigationActivity
{

    private static final String TAG = MessageDetailActivity.class.getSimpleName();

    private NewShortMessage mShortMessage = null;

    private TextView tvTypeName, tvTime, tvContent;

    /**
     * Defaults replaced in init by the USERID, IP and PORT extras; getString yields null for an
     * absent key.
     */
    private String mUserID = "1";
    private String mServerIP = "";
    private String mServerPort = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 标记当前消息为已读
        if ((mShortMessage != null) && (mShortMessage.getIsRead() == 0))
        {
            // Started here and stopped by mHandler once the worker posts its result.
            startProgressbar();
            setMessageLooked(mShortMessage, mUserID, mServerIP, mServerPort);
        }
    }

    @Override
    protected void findViews()
    {
        super.findViews();
        // 设置主体内容布局
        setContentLayout(R.layout.message_detail);

        setNavgationTitle("消息");
        setBtnLeftVisible(true);
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
        setBtnRightVisible(false);

        tvTypeName = (TextView) findViewById(R.id.detailmsg_typename);
        tvTime = (TextView) findViewById(R.id.detailmsg_time);
        tvContent = (TextView) findViewById(R.id.detailmsg_content);
    }

    @Override
    protected void init()
    {
        super.init();

        // The message arrives serialized under MESSAGE; when it is absent, the views keep their
        // layout text and onResume skips the read update.
        mShortMessage = (NewShortMessage) getIntent().getExtras().getSerializable("MESSAGE");
        mUserID = getIntent().getExtras().getString("USERID");
        mServerIP = getIntent().getExtras().getString("IP");
        mServerPort = getIntent().getExtras().getString("PORT");

        // 消息数据
        if (mShortMessage != null)
        {
            tvTypeName.setText(mShortMessage.getPushMessageTypeName());
            tvTime.setText(DateFriendly.getFriendlyDate(mShortMessage.getPushMessageDateTime()));
            tvContent.setText(mShortMessage.getPushMessageInfo());
            setNavgationTitle(mShortMessage.getPushMessageTitle());
        }
    }

    @Override
    protected void setListeners()
    {
        super.setListeners();

        // 左边返回按钮
        getbtn_left().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructs the
     * activity, which lets the worker's result touch views.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
                // Only failures show a toast, using the text set as msg.obj; MSG_DB_SUCCESS shows
                // nothing.
                case MSG_DB_FAIL:
                    ToastUtils.showShort(MessageDetailActivity.this, (String) msg.obj);
                    break;
            }
            // Runs for every message, so the progress bar stops whether marking succeeded or
            // failed.
            stopProgressbar();
            super.handleMessage(msg);
        }
    };

    private static final int MSG_DB_SUCCESS = 0x1;
    private static final int MSG_DB_FAIL = 0x2;

    /**
     * 更新数据库设置已读状态
     * @param aShortMessage 消息
     * @param userID 用户账号
     * @param ip 服务器地址
     * @param port 服务器端口
     */
    private void setMessageLooked(final NewShortMessage aShortMessage, final String userID, final String ip, final String port)
    {
        // Parameters are final so that the anonymous Runnable can capture them; the database call
        // runs on a pool thread instead of the UI thread.
        ThreadPoolUtil.execute(new Runnable()
        {
            public void run()
            {
                android.os.Message msg = mHandler.obtainMessage();
                MessageDao mMessageDao = null;
                try
                {
                    boolean isSuccess = false;
                    mMessageDao = new MessageDao(mAppContext);
                    // Exceptions thrown by the DAO are caught below and reported the same way as a
                    // false result.
                    isSuccess = mMessageDao.setMessageReaded(aShortMessage.getPushMessageID(), ip, port, userID, "1", "");
                    if (isSuccess)
                    {
                        msg.what = MSG_DB_SUCCESS;
                    }
                    else
                    {
                        msg.what = MSG_DB_FAIL;
                        msg.obj = "消息设置已读失败!";
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    msg.what = MSG_DB_FAIL;
                    msg.obj = "消息设置已读失败!";
                }
                finally
                {
                    // Closed in finally so the DAO is released after success, a false result or an
                    // exception; it stays null if the constructor threw.
                    if (mMessageDao != null)
                    {
                        mMessageDao.close();
                    }
                }
                // Posted after the finally block, so the result reaches the UI thread only after
                // the DAO is closed.
                mHandler.sendMessage(msg);
            }
        });
    }
}
