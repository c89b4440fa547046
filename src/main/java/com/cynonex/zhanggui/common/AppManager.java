/*
 * Keeps one process-wide stack of open activities, so any code can reach the top one, finish a
 * given one, or close them all and end the process. Every stack access is synchronized on the
 * singleton.
 */
package com.cynonex.zhanggui.common;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity栈: 创建时入栈, 销毁时出栈; 栈顶即当前界面。
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 当前(最后加入的)Activity, 没有时为null
	 */
	public synchronized Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	/**
	 * 移出栈并结束它
	 */
	public synchronized void finishActivity(Activity activity) {
		if (activity != null) {
			// Removes the first matching entry wherever it sits, not only the top; finish is
			// skipped if the activity is already finishing.
			activityStack.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束所有Activity并结束进程
	 */
	public void AppExit(Context context) {
		synchronized (this) {
			while (!activityStack.isEmpty()) {
				Activity activity = activityStack.pop();
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
