/*
 * Plays a 1.5-second fade-in of the welcome layout, then shows a progress bar while an InitDao is
 * opened and closed on a pool thread. When that finishes, mHandler stops the progress bar.
 * Depending on the app config's first-start flag, it then opens the guide or the login screen
 * after a 50 ms delay and finishes this activity.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cynonex.EvFramework.util.thread.ThreadPoolUtil;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.dao.InitDao;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseNavigationActivity {


    /**
     * Message codes for mHandler. MSG_INIT_SUCCESS comes from the pool thread, and the two ENTER
     * codes come from startUI.
     */
    private static final int MSG_ENTER_GUID = 1;//进入引导页面
    private static final int MSG_ENTER_LOGIN = 2;//进入登录页面
    private static final int MSG_ENTER_ADDSERVER = 3;
    private static final int MSG_INIT_SUCCESS = 4;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT_SUCCESS:
                    stopProgressbar();
                    startUI();
                    break;
                case MSG_ENTER_GUID:
                    UIHelper.showGuide(WelcomeActivity.this);
                    finish();
                    break;
                case MSG_ENTER_LOGIN:
                    UIHelper.showLogin(WelcomeActivity.this, true);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private View rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500); // 动画持续时间，单位为毫秒
        // Relies on findViews having set rootView before this line. The fade runs from 0.3 to full
        // opacity over 1500 ms.
        rootView.startAnimation(animation); // 给组件播放动画效果
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The progress bar and the background work only start once the fade has finished.
                setProgressBarPosition(1);
                setProgressBarStyle(1);
                startProgressbar();
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Message message = mHandler.obtainMessage();
                        // The only work here is constructing and then closing an InitDao, off the
                        // main thread. The result message is sent after it.
                        InitDao initDao = new InitDao(mAppContext);
                        initDao.close();
                        message.what = MSG_INIT_SUCCESS;
                        mHandler.sendMessage(message);

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void findViews() {
        super.findViews();
        hideNavgation();
        rootView = View.inflate(this, R.layout.welcome, null);
        setContentLayout(rootView);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    private void startUI() {
        boolean isFirstLaunch = mAppConfig.isFirstStart();
        if (isFirstLaunch) {//首次启动 进到引导页
            // The delayed message goes through the same handler, which opens the next screen and
            // finishes this one.
            mHandler.sendEmptyMessageDelayed(MSG_ENTER_GUID, 50);
        } else {//进到登录界面
            mHandler.sendEmptyMessageDelayed(MSG_ENTER_LOGIN, 50);
        }
    }

}
