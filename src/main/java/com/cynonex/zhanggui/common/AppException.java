/*
 * Turns network and parsing failures into one checked exception tagged with the kind of failure,
 * which getErrMsg maps to a user message. It also builds the app's uncaught exception handler:
 * that handler logs the crash, formats a report and shows it from a new looper thread, or exits
 * when no activity is open.
 */
package com.cynonex.zhanggui.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.cynonex.zhanggui.utils.LogManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 网络请求与数据解析的异常; 另提供App的全局崩溃处理器。
 */
public class AppException extends Exception {
	private static final long serialVersionUID = 1L;

	/** HTTP状态码不是200 */
	private static final int TYPE_HTTP_CODE = 1;
	/** 请求发送或读取失败 */
	private static final int TYPE_HTTP_ERROR = 2;
	/** 应答不是预期的JSON */
	private static final int TYPE_JSON = 3;
	/** 其他错误(空应答、错误码不是数字等) */
	private static final int TYPE_NETWORK = 4;

	private final int type;
	/**
	 * Only http(int) sets a real status code; the other factories pass 0.
	 */
	private final int code;

	private AppException(int type, int code, Exception cause) {
		super(cause);
		this.type = type;
		this.code = code;
	}

	public static AppException http(int code) {
		return new AppException(TYPE_HTTP_CODE, code, null);
	}

	public static AppException http(Exception e) {
		return new AppException(TYPE_HTTP_ERROR, 0, e);
	}

	public static AppException json(Exception e) {
		return new AppException(TYPE_JSON, 0, e);
	}

	public static AppException network(Exception e) {
		return new AppException(TYPE_NETWORK, 0, e);
	}

	/**
	 * 给用户看的错误说明
	 */
	public String getErrMsg() {
		// Example: http(404) gives the status-code message with 404 in it; network, and any
		// unknown type, falls to the default.
		switch (type) {
		case TYPE_HTTP_CODE:
			return "服务器响应异常(状态码 " + code + ")";
		case TYPE_HTTP_ERROR:
			return "连接服务器失败,请检查网络和服务器设置";
		case TYPE_JSON:
			return "服务器数据解析失败";
		default:
			return "网络通信异常,请稍后重试";
		}
	}

	public void makeToast(Context ctx) {
		Toast.makeText(ctx, getErrMsg(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * App的未捕获异常处理器: 写错误日志, 弹出错误报告框(它的按钮结束App); 没有界面可弹时直接结束App。
	 */
	public static Thread.UncaughtExceptionHandler getAppExceptionHandler() {
		return new Thread.UncaughtExceptionHandler() {
			// Set per handler: a second crash while the report is in progress exits the app
			// instead of reporting again.
			private boolean reporting = false;

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// Logs first, so the error is recorded even if the report fails; a Throwable that
				// is not an Exception, such as an Error, is wrapped.
				LogManager.writeErrorLog(ex instanceof Exception ? (Exception) ex : new Exception(ex));
				final Activity activity = AppManager.getAppManager().currentActivity();
				// 报告框自身出错时不再重复弹出
				if (activity == null || reporting) {
					AppManager.getAppManager().AppExit(activity);
					return;
				}
				reporting = true;
				final String crashReport = getCrashReport(activity, ex);
				// 崩溃的线程(可能是主线程)已不能处理消息, 报告框在新的消息线程中显示
				new Thread() {
					@Override
					public void run() {
						Looper.prepare();
						UIHelper.sendAppCrashReport(activity, crashReport);
						Looper.loop();
					}
				}.start();
			}
		};
	}

	private static String getCrashReport(Context context, Throwable ex) {
		// The Application must be AppContext, or this cast fails while reporting.
		PackageInfo pinfo = ((AppContext) context.getApplicationContext()).getPackageInfo();
		StringWriter stack = new StringWriter();
		ex.printStackTrace(new PrintWriter(stack));
		return "Version: " + pinfo.versionName + "(" + pinfo.versionCode + ")\n"
				+ "Android: " + Build.VERSION.RELEASE + "(" + Build.MODEL + ")\n"
				+ "Exception: " + ex.getMessage() + "\n\n" + stack.toString();
	}
}
