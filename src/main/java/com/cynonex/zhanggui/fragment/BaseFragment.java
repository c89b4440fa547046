/*
 * Base class for the app's fragments. onCreate caches the application as AppContext and its
 * AppConfig, and onCreateView runs the subclass hooks findViews, initViewData and setListener in
 * that order before returning layoutView. It also owns one modal EvProgressHUD that is created on
 * the first start and discarded on stop.
 */
package com.cynonex.zhanggui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynonex.EvFramework.EvUIKit.view.progress.EvProgressHUD;
import com.cynonex.zhanggui.common.AppConfig;
import com.cynonex.zhanggui.common.AppContext;

/**
 * Fragment 基类
 * 
 */
public abstract class BaseFragment extends Fragment {
	/**
	 * Must be assigned by findViews, because onCreateView returns it as the fragment's view.
	 */
	protected View layoutView; // 缓存，布局界面
	protected AppContext mAppContext = null; // 应用上下文对象
	protected AppConfig mAppConfig = null; // 应用配置
	EvProgressHUD mModalProgress = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the application object is an AppContext; any other type makes this cast throw.
		mAppContext = (AppContext) this.getActivity().getApplication(); // 应用上下文对象
		mAppConfig = AppConfig.getAppConfig(mAppContext); // 应用配置
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// 加载布局，设置监听

		findViews(inflater, container);
		this.initViewData();
		this.setListener();
		return this.layoutView;
	}

	/**
	 * 获取layoutView 并进行赋值
	 */
	protected abstract void findViews(LayoutInflater inflater,
			ViewGroup container);

	/**
	 * Fragment的初始化内容
	 */
	protected abstract void initViewData();

	/**
	 * 设置监听器.
	 */
	protected abstract void setListener();

	
	
	/**
	 * 开启模态的进度条
	 */
	public void startModalProgressbar(String loadingText) {
		// Repeated starts reuse the existing HUD, so loadingText from a later call is not applied
		// to it.
		if(mModalProgress == null){
			mModalProgress = EvProgressHUD.show(getActivity(), loadingText, false ,false, null);
		}
		mModalProgress.show();
	}
	
	public void stopModalProgressbar() {
		if(null != mModalProgress){
			mModalProgress.dismiss();
			// Cleared so that the next start builds a new HUD with its own text.
			mModalProgress = null;
		}
	}

}
