/*
 * Fragment base that inflates a shared layout with a header, a content container and an inline
 * loading overlay with a frame animation. The header holds left and right EvButtons and a title,
 * and subclasses fill the container through setContentLayout. findViews, called from
 * BaseFragment.onCreateView, must run before the content, progress and header methods are used.
 * The header setters do nothing while their views are null, but the progress methods need
 * tvLoadingText and vloadingRoot already set. A separate modal HUD lives in this class's own field
 * and is dismissed in onDestroy.
 */
package com.cynonex.zhanggui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.EvFramework.EvUIKit.view.progress.EvProgressHUD;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.R;

/**
 * 继承自{@link BaseFragment}，并在基类的基础上加入了一个导航头部
 * 
 */
public class BaseNavigationFragment extends BaseFragment {
	@SuppressWarnings("unused")
	private static final String TAG = BaseNavigationFragment.class
			.getSimpleName();
	private LinearLayout vloadingRoot;
	private LinearLayout vContentRoot;
	private View vContentView;
	private View vHeadRoot;
	private EvButton btnLeft;
	private EvButton btnRight;
	private TextView tvTittle;
	private TextView tvLoadingText;
	private ImageView ivArrow;
	private ImageView progressBar;
	private AnimationDrawable animationDrawable;
	
	private static final byte BACKGROUND_LOAD_SUCCESS = 1;
	private static final byte BACKGROUND_LOAD_FAIL = 2;
	private static final byte BACKGROUND_LOAD_EXCEPTION = 3;
	
	/**
	 * Separate from the field of the same name in BaseFragment; the overrides below read and write
	 * this one.
	 */
	EvProgressHUD mModalProgress = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses any modal HUD still showing so it does not outlive the fragment.
		stopModalProgressbar();
	}



	@Override
	protected void findViews(LayoutInflater inflater, ViewGroup container) {
		
		
		// Inflated without a parent, so the container argument is not used.
		layoutView = inflater.inflate(R.layout.base_navigation, null);
		vHeadRoot = layoutView.findViewById(R.id.nav_root);
		btnLeft = (EvButton) layoutView.findViewById(R.id.head_btn_left);
		btnRight = (EvButton) layoutView.findViewById(R.id.head_btn_right);
		tvTittle = (TextView) layoutView.findViewById(R.id.head_text_view);
		vContentRoot = (LinearLayout) layoutView.findViewById(R.id.base_content);
		// 初始化下载时候的UI界面
		vloadingRoot = (LinearLayout) layoutView
				.findViewById(R.id.base_progress);
		// The loading overlay starts hidden; startProgressbar and stopProgressbar toggle it.
		vloadingRoot.setVisibility(View.INVISIBLE);
		progressBar = (ImageView) layoutView.findViewById(R.id.progressBar);
		// 设置图片路径
		progressBar.setBackgroundResource(R.anim.common_loading3);
		// 给其加上动画
		animationDrawable = (AnimationDrawable) progressBar.getBackground();
		// The animation is started while its overlay is still invisible.
		animationDrawable.start();
		tvLoadingText = (TextView) layoutView.findViewById(R.id.base_id);
		
	}
	@Override
	protected void initViewData() {
		
	}
	@Override
	protected void setListener() {
		
	}
	/**
	 * 设置内容布局
	 * 
	 * @param rLayoutId
	 */
	public void setContentLayout(int rLayoutId) {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		vContentView = layoutInflater.inflate(rLayoutId, null);

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		vContentView.setLayoutParams(layoutParams);
		// If findViews has not run yet, the inflated view is kept in vContentView but never
		// attached.
		if (vContentRoot != null) {
			vContentRoot.addView(vContentView);
		}
	}
	
	/**
	 * 根据传入的view对象设置其为内容布局
	 * 
	 */
	public void setContentLayout(View view) {
		// Unlike the resource-id overload, nothing is stored when the container is missing. Each
		// call adds another child, and earlier content is not removed.
		if (vContentRoot != null) {
			vContentView = view;
			vContentRoot.addView(vContentView);
		}
	}
	
	/**
	 * 返回内容布局
	 * 
	 * @return View
	 */
	public View getContextLayout() {
		return vContentView;
	}

	public void startProgressbar() {
		this.startProgressbar(null);
	}

	public void startProgressbar(String text) {
		// A null or empty text hides the label but still shows the overlay.
		if (StringUtil.isEmpty(text)) {
			tvLoadingText.setText("");
			tvLoadingText.setVisibility(View.INVISIBLE);
		} else {
			tvLoadingText.setText(text);
			tvLoadingText.setVisibility(View.VISIBLE);
		}

		// The visibility check keeps repeated starts from restarting the animation or re-showing
		// an already visible overlay.
		if (vloadingRoot.getVisibility() == View.INVISIBLE) {
			vloadingRoot.setVisibility(View.VISIBLE);
			animationDrawable.start();
		}
	}

	/**
	 * 隐藏进度条
	 */
	public void stopProgressbar() {

		if (vloadingRoot.getVisibility() == View.VISIBLE) {
			animationDrawable.stop();
			vloadingRoot.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示导航头部
	 */
	protected void showNavgation() {
		if (vHeadRoot != null) {
			vHeadRoot.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏导航头部
	 */
	protected void hideNavgation() {
		if (vHeadRoot != null) {
			// GONE frees the header's space, while the button methods use INVISIBLE, which keeps
			// theirs.
			vHeadRoot.setVisibility(View.GONE);
		}
	}

	public void setBtnLeftVisible(boolean visible) {
		if (btnLeft != null) {
			if (visible) {
				btnLeft.setVisibility(View.VISIBLE);
			} else {
				btnLeft.setVisibility(View.INVISIBLE);
			}
		}
	}

	public void setBtnRightVisible(boolean visible) {
		if (btnRight != null) {
			if (visible) {
				btnRight.setVisibility(View.VISIBLE);
			} else {
				btnRight.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Inverse of setBtnLeftVisible, because here true hides the button.
	 */
	protected void isHidebtnLeft(boolean b) {

		if (btnLeft != null) {
			if (b) {
				btnLeft.setVisibility(View.INVISIBLE);
			} else {
				btnLeft.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void isHidebtnRight(boolean b) {

		if (btnRight != null) {
			if (b) {
				btnRight.setVisibility(View.INVISIBLE);
			} else {
				btnRight.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void setTvTittle(String tvTittle) {
		if (tvTittle != null) {
			this.tvTittle.setText(tvTittle);
		}
	}

	public EvButton getBtnLeft() {
		return btnLeft;
	}

	/**
	 * Replaces only the stored reference; the button already in the layout stays in place, and
	 * later setters act on the new object.
	 */
	public void setBtnLeft(EvButton btnLeft) {
		this.btnLeft = btnLeft;
	}

	public EvButton getBtnRight() {
		return btnRight;
	}

	public void setBtnRight(EvButton btnRight) {
		this.btnRight = btnRight;
	}

	/**
	 * Resolves a string resource id and delegates, so the fragment must be attached to read its
	 * resources.
	 */
	public void startModalProgressbar(int loadingText) {
		startModalProgressbar(getResources().getString(loadingText));
	}
	
	/**
	 * 开启模态的进度条
	 */
	@Override
	public void startModalProgressbar(String loadingText) {
		// Same reuse-and-reset rule as in BaseFragment, applied to this class's own field.
		if(mModalProgress == null){
			mModalProgress = EvProgressHUD.show(getActivity(), loadingText, false ,false, null);
		}
		mModalProgress.show();
	}
	
	@Override
	public void stopModalProgressbar() {
		if(null != mModalProgress){
			mModalProgress.dismiss();
			mModalProgress = null;
		}
	}


	/**
	 * 设置头部的标题文字
	 */
	public void setNavgationTitle(String title) {
		if (tvTittle != null) {
			tvTittle.setText(title);
		}
	}

	public void setbtn_leftTittle(String tittle) {
		if (btnLeft != null) {
			btnLeft.setText(tittle);
		}
	}

	public void setbtn_leftRes(int resId) {
		if (btnLeft != null) {
			btnLeft.setBackgroundResource(resId);
		}
	}

	public void setbtn_leftRes(Drawable drawable) {
		if (btnLeft != null) {
			btnLeft.setBackgroundDrawable(drawable);
		}
	}

	public void setbtn_rightTittle(String tittle) {
		if (btnRight != null) {
			btnRight.setText(tittle);
		}
	}
	
	
	public void setbtn_rightIcon(Drawable icon) {
		// btnRight must already be set whenever icon is non-null; a null icon leaves the button
		// unchanged.
		if (icon != null) {
			btnRight.setIcon(icon);
		}
	}
	public void setbtn_rightRes(int resId) {
		if (btnRight != null) {
			btnRight.setBackgroundResource(resId);
		}
	}

	public void setbtn_rightRes(Drawable drawable) {
		if (btnRight != null) {
			btnRight.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Returns the same reference as getBtnLeft.
	 */
	public EvButton getbtn_left() {
		return btnLeft;
	}

	public EvButton getbtn_right() {
		return btnRight;
	}
}
