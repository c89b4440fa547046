/*
 * Base for the app's activities. onCreate wires shared state, watches the Home key, then calls the
 * three abstract hooks in a fixed order (findViews, init, setListeners), so subclasses can rely on
 * their views existing before init and listener setup run. Each instance registers with AppManager
 * on create and is handed back to it on destroy. A Home press leaves test mode by restoring the
 * real server settings into AppConfig and AppContext, then finishes the activity.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.cynonex.EvFramework.util.EvLog;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppContext;
import com.cynonex.zhanggui.common.AppManager;
import com.cynonex.zhanggui.services.HomeWatcher;

public abstract class BaseActivity extends FragmentActivity
{
    protected AppContext mAppContext = null;
    protected AppConfig mAppConfig = null;
    
    protected HomeWatcher mHomeWatcher;
    
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The cast requires the manifest's application class to be AppContext; AppConfig is then
        // looked up through it.
        mAppContext = (AppContext) getApplication();
        mAppConfig = AppConfig.getAppConfig(mAppContext);
        // Home键监听
        mHomeWatcher = new HomeWatcher(mAppContext);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener()
        {
            @Override
            public void onHomePressed()
            {
                // 测试环境恢复回生产环境
                if (BaseActivity.this.mAppContext.isTestModel())
                {
                    // 清除当前服务器信息，把当前服务器置空
                    BaseActivity.this.mAppConfig.clearCurrentServer();
                    // 恢复系统真实服务器设置
                    BaseActivity.this.mAppConfig.restoreRealServer();
                    // The restored address is copied into AppContext's public fields so later
                    // requests use it, not only AppConfig.
                    BaseActivity.this.mAppContext.P_ServerIP = BaseActivity.this.mAppConfig.getCurrentServerIP();
                    BaseActivity.this.mAppContext.P_ServerPort = BaseActivity.this.mAppConfig.getCurrentServerPort();
                    // 恢复使用真实服务器标志
                    BaseActivity.this.mAppContext.setTestModel(false);
                }

                // Finishes on every Home press, whether or not test mode was on.
                BaseActivity.this.finish();
            }
            
            @Override
            public void onHomeLongPressed()
            {
            }
        });
        mHomeWatcher.startWatch();
        
        // Must run before findViews, since subclasses call setContentView there and window
        // features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // init>
        findViews();
        init();
        setListeners();
        // <init
        
        AppManager.getAppManager().addActivity(this);// 管理Activity
        
        EvLog.w("[" + this.getClass().getName() + "] -> onCreate");
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the watcher started in onCreate.
        mHomeWatcher.stopWatch();
        AppManager.getAppManager().finishActivity(this);// 结束管理的Activity
        
        EvLog.w("[" + this.getClass().getName() + "] -> onDestory");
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
    }
    
    /**
     * 查找视图资源并实例化对象
     */
    protected abstract void findViews();
    
    /**
     * 初始化
     */
    protected abstract void init();
    
    /**
     * 设置监听器
     */
    protected abstract void setListeners();
}
