/*
 * Shows one status-bar alert for newly loaded messages and removes it again, both under
 * notification ID 0, so each new alert replaces the previous one. Tapping it launches MainActivity
 * as a launcher intent carrying the user ID, server IP, port, server name and an INDEX of 0.
 */
package com.cynonex.zhanggui.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.MainActivity;

public class NotificationExtend {
	private Context mContext;

	/**
	 * 构造函数
	 */
	public NotificationExtend(Context context) {
		mContext = context;
	}

	/**
	 * 显示一个新的短消息提示通知
	 */
	public void showNotification(String info, String ip, String port,
			String userID, String serverName) {
		NotificationManager nm = (NotificationManager) mContext
				.getSystemService(mContext.NOTIFICATION_SERVICE);
		/**** 待弹出通知设置 ****/
		// 定义Notification消息即状态栏的消息说明
		Notification notification = new Notification(R.drawable.ic_launcher,
				info, System.currentTimeMillis());
		// 设置通知的标志
		notification.flags |= Notification.FLAG_ONGOING_EVENT; // 设置一直存在
		// Ongoing plus auto-cancel means the alert cannot be swiped away but is cleared once
		// tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击之后自动取消
		notification.flags |= Notification.FLAG_SHOW_LIGHTS; // 显示闪光
		// Lights are masked out of the defaults so the custom LED colour and on-time set below
		// apply, while default sound and vibration still play.
		notification.defaults = Notification.DEFAULT_ALL & ~Notification.DEFAULT_LIGHTS;
		
		notification.ledARGB = 0xff0000ff;
		notification.ledOnMS = 5000;

		// 设置通知栏显示内容
		CharSequence contentTitle = info;
		CharSequence contentText = "点击查看新加载的消息";
		// 设置通知消息被点击时要触发的Intent，以启动器方式打开MainActivity
		Intent notificationIntent = new Intent(mContext, MainActivity.class);
		notificationIntent.setAction(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent.putExtra("USERID", userID);
		notificationIntent.putExtra("IP", ip);
		notificationIntent.putExtra("PORT", port);
		notificationIntent.putExtra("SERVERNAME", serverName);
		// The PendingIntent below uses request code 0 on every call, so with FLAG_UPDATE_CURRENT
		// the single shared PendingIntent always carries the extras of the latest call.
		notificationIntent.putExtra("INDEX", 0);

		// 点击后才触发的意图.
		// FLAG_UPDATE_CURRENT：如果已存在相同的PendingIntent，则用本次Intent的数据更新它
		// FLAG_IMMUTABLE：目标 SDK 31 起必须声明可变性，旧系统忽略此标志
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// 把PendingIntent对象交给通知对象
		notification.setLatestEventInfo(mContext, contentTitle, contentText,
				contentIntent);

		// 向系统发出一个通知.
		nm.notify(0, notification);
	}

	/**
	 * Removes the alert posted by showNotification, since both use ID 0.
	 */
	public void cancelNotification() {
		// 获得系统服务的引用
		NotificationManager nm = (NotificationManager) mContext
				.getSystemService(mContext.NOTIFICATION_SERVICE);
		// 取消id为0的通知
		nm.cancel(0);
	}
}
