/*
 * Shows the stored error log and lets the user clear it. init shows a progress bar and reads the
 * log on a thread pool. The right navigation button, titled 清空, shows the bar again and deletes
 * the log. Both tasks catch any exception and report through mHandler, which stops the bar for
 * every message. After a read the view shows the log text, after a delete it is emptied, and after
 * a failure it is left unchanged.
 */
package com.cynonex.zhanggui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.utils.LogManager;

/**
 * @ClassName: SeeLogActivity
 * @Description: 查看日志信息
 */
public class SeeLogActivity extends BaseNavigationActivity {

    /**
     * Failure code shared by both tasks; the handler's default branch only stops the progress bar.
     */
    private static final int MSG_EXCEPTION = -1;

    private static final int MSG_DELETELOG_SUCCESS = 0;

    private static final int MSG_READLOG_SUCCESS = 1;

    private TextView tvLog;

    /**
     * Created on the main thread, so the text view is only changed here and never from the worker
     * tasks.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch so the bar is dismissed on failure as well as on success.
            stopProgressbar();
            switch (msg.what) {
                case MSG_DELETELOG_SUCCESS:
                    // The view is emptied only after the delete has succeeded.
                    tvLog.setText("");
                    break;
                case MSG_READLOG_SUCCESS:
                    tvLog.setText((String) msg.obj);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void findViews() {
        super.findViews();
        setContentLayout(R.layout.activity_seelog);
        setNavgationTitle("查看日志");
        Drawable drawable = getResources().getDrawable(R.drawable.common_btn_back);
        setbtn_leftIcon_alignLeft(drawable);
        setbtn_rightTittle("清空");
        tvLog = (TextView) findViewById(R.id.log_textview);
    }

    @Override
    protected void init() {
        super.init();
        startProgressbar();
        loadErrLog();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        getbtn_left().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startProgressbar();
                deleteErrLog();
            }
        });
    }

    private void loadErrLog() {
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    // The file is read on the worker thread, and its content is also written to
                    // the log before being posted.
                    String errorMessage = LogManager.readErrorLog(mAppContext);
                    EvLog.e("错误日志:" + errorMessage);
                    msg.what = MSG_READLOG_SUCCESS;
                    msg.obj = errorMessage;
                } catch (Exception e) {
                    msg.what = MSG_EXCEPTION;
                    msg.obj = "";
                }
                mHandler.sendMessage(msg);
            }
        });
    }

    private void deleteErrLog() {
        ThreadPoolUtil.execute(new Runnable() {

            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    // If this throws, the failure code is posted and the shown text stays as it
                    // is.
                    LogManager.deleteErrorLog();
                    msg.what = MSG_DELETELOG_SUCCESS;
                    msg.obj = "";
                } catch (Exception e) {
                    msg.what = MSG_EXCEPTION;
                    msg.obj = "";
                }
                mHandler.sendMessage(msg);
            }
        });
    }
}
