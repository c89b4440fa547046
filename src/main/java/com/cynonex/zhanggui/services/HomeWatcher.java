/*
 * Turns the broadcast sent when system dialogs close into Home and recent-apps callbacks.
 * startWatch registers a receiver on the given context and stopWatch removes it. The listener can
 * be set or changed at any time because it is read on each broadcast.
 */
package com.cynonex.zhanggui.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home键监听: 系统按下Home键(短按/长按)时发出ACTION_CLOSE_SYSTEM_DIALOGS, reason说明是哪一种。
 */
public class HomeWatcher {
	private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
	private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
	private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	private final Context mContext;
	private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	private OnHomePressedListener mListener;

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
			if (mListener == null) {
				return;
			}
			// A missing reason, or any reason other than these two, is ignored.
			if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
				mListener.onHomePressed();
			} else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
				mListener.onHomeLongPressed();
			}
		}
	};

	public HomeWatcher(Context context) {
		mContext = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}

	public void startWatch() {
		mContext.registerReceiver(mReceiver, mFilter);
	}

	/**
	 * Call only after startWatch; unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	public void stopWatch() {
		mContext.unregisterReceiver(mReceiver);
	}
}
