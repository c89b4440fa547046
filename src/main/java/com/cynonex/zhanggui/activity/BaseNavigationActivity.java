/*
 * Navigation-bar shell for screens. findViews sets a fixed frame with a header (left button,
 * title, right button, divider line), a content container and a loading overlay, and subclasses
 * place their own layout into the container through setContentLayout after calling
 * super.findViews. The loading overlay is driven by startProgressbar and stopProgressbar, which
 * share its visibility and one AnimationDrawable; onPause always hides it. A separate modal
 * EvProgressHUD is kept in one field, created lazily and dropped on stop. The remaining methods
 * are small setters for the header's text, icons, backgrounds and visibility, most of which skip
 * the work when the target view is null.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.EvFramework.EvUIKit.view.progress.EvProgressHUD;
import com.cynonex.EvFramework.util.lang.StringUtil;
import com.cynonex.zhanggui.R;

public class BaseNavigationActivity extends BaseActivity
{
    private static final String TAG = BaseNavigationActivity.class.getSimpleName();
    
    private LinearLayout vContentRoot;
    private View vContentView;
    private View vHeadRoot;
    /**
     * Overlay holding the spinner image and optional text; its visibility is the flag that
     * startProgressbar and stopProgressbar test.
     */
    private LinearLayout vloadingRoot;
    // 左按钮显示
    private EvButton btnLeft;
    // 右按钮显示
    private EvButton btnRight;
    // 标题
    private TextView tvTittle;
    /**
     * Frame animation taken from progressBar's background; replaced when setProgressBarStyle swaps
     * the background.
     */
    private AnimationDrawable animationDrawable;
    private ImageView progressBar;
    private View line;
    private TextView tvLoadingText;
    
    /**
     * Null whenever no modal HUD exists; set by startModalProgressbar and cleared by
     * stopModalProgressbar.
     */
    EvProgressHUD mModalProgress = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    protected void findViews()
    {
        // Sets the frame layout; subclasses must call this before setContentLayout, otherwise
        // vContentRoot is still null and their content is not added.
        setContentView(R.layout.base_navigation);
        
        vContentRoot = (LinearLayout) findViewById(R.id.base_content);
        vHeadRoot = findViewById(R.id.nav_root);
        btnLeft = (EvButton) findViewById(R.id.head_btn_left);
        btnRight = (EvButton) findViewById(R.id.head_btn_right);
        tvTittle = (TextView) findViewById(R.id.head_text_view);
        line = findViewById(R.id.navigation_line);
        // progress
        vloadingRoot = (LinearLayout) findViewById(R.id.base_progress);
        // Starts hidden even though the animation is started below, so the first startProgressbar
        // call passes its INVISIBLE check and shows it.
        vloadingRoot.setVisibility(View.INVISIBLE);
        progressBar = (ImageView) findViewById(R.id.progressBar);
        progressBar.setBackgroundResource(R.anim.common_loading3); // anim
        // Read after setBackgroundResource, because the cast only holds once the animation-list
        // resource is the background.
        animationDrawable = (AnimationDrawable) progressBar.getBackground();
        animationDrawable.start();
        
        tvLoadingText = (TextView) findViewById(R.id.base_id);
    }
    
    protected void init()
    {
        // Clears any icon the layout gave the header buttons; subclasses set their own icons after
        // this runs.
        btnLeft.setIcon(null);
        btnRight.setIcon(null);
    }
    
    protected void setListeners()
    {
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // 页面暂停时同时停止进度条
        stopProgressbar();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    
    // ################################################################################
    @SuppressLint("NewApi")
    public void setContentLayout(int rLayoutId)
    {
        LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own params are dropped and MATCH_PARENT in
        // both directions is set in their place.
        vContentView = factory.inflate(rLayoutId, null);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        vContentView.setLayoutParams(lp);
        // vContentView is kept even when there is no container, so getContextLayout still returns
        // the inflated view.
        if (vContentRoot != null)
        {
            vContentRoot.addView(vContentView);
        }
    }
    
    public void setContentLayout(View view)
    {
        if (vContentRoot != null)
        {
            // Unlike the layout-id overload, the view is stored only when the container exists.
            vContentView = view;
            vContentRoot.addView(vContentView);
        }
    }
    
    public View getContextLayout()
    {
        return vContentView;
    }
    
    // 显示进度条，默认不带文案
    public void startProgressbar()
    {
        startProgressbar(null);
    }
    
    // 显示进度条
    public void startProgressbar(String text)
    {
        // 加载文案为空
        if (StringUtil.isEmpty(text))
        {
            tvLoadingText.setText("");
            // 不显示这个控制
            tvLoadingText.setVisibility(View.INVISIBLE);
        }
        // 加载文案不为空
        else
        {
            tvLoadingText.setText(text);
            tvLoadingText.setVisibility(View.VISIBLE);
        }
        // Only an invisible overlay is shown and its animation restarted; calling again while it
        // is visible just updates the text.
        if (vloadingRoot.getVisibility() == View.INVISIBLE)
        {
            vloadingRoot.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }
    
    /** 停止进度条 */
    public void stopProgressbar()
    {
        // Does nothing when the overlay is already hidden, so onPause can call it unconditionally.
        if (vloadingRoot.getVisibility() == View.VISIBLE)
        {
            animationDrawable.stop();
            vloadingRoot.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * 进度条位置
     * 
     * @param position
     *            0-居中，1-底部
     */
    public void setProgressBarPosition(int position)
    {
        // The cast requires the overlay's parent in base_navigation to be a RelativeLayout.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) vloadingRoot.getLayoutParams();
        if (position == 0)
        {
            rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rl.setMargins(0, 0, 0, 0);
        }
        else
        {
            // Any position other than 0 is treated as bottom; the 40 is passed as pixels, not dp.
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // 专门针对进度条显示在底部时的偏移像素
            rl.setMargins(0, 0, 0, 40);
        }
        vloadingRoot.setLayoutParams(rl);
    }
    
    /**
     * 加载文案位置
     * 
     * @param position
     *            0-右侧，1-下方
     */
    public void setLoadingTextPosition(int position)
    {
        if (position == 0)
        {
            vloadingRoot.setOrientation(LinearLayout.HORIZONTAL);
        }
        else
        {
            vloadingRoot.setOrientation(LinearLayout.VERTICAL);
        }
    }
    
    /**
     * 设置进度条的样式
     * 
     * @param style
     *            0-common_loading3，其他-common_loading2
     */
    public void setProgressBarStyle(final int style)
    {
        // Runs 50 ms later on the view's queue. The new drawable is only read into
        // animationDrawable, not started; startProgressbar starts it the next time the overlay
        // goes from hidden to shown.
        progressBar.postDelayed(new Runnable()
        {
            public void run()
            {
                if (style == 0)
                {
                    progressBar.setBackgroundResource(R.anim.common_loading3);
                }
                else
                {
                    progressBar.setBackgroundResource(R.anim.common_loading2);
                }
                animationDrawable = (AnimationDrawable) progressBar.getBackground();
            }
        }, 50);
    }
    
    // ############################################自定义控制###############################################
    
    protected void showNavgation()
    {
        if (vHeadRoot != null)
        {
            vHeadRoot.setVisibility(View.VISIBLE);
        }
    }
    
    protected void hideNavgation()
    {
        if (vHeadRoot != null)
        {
            vHeadRoot.setVisibility(View.GONE);
        }
    }
    
    protected void showNavgationLine()
    {
        if (line != null)
        {
            line.setVisibility(View.VISIBLE);
        }
    }
    
    protected void hideNavgationLine()
    {
        if (line != null)
        {
            line.setVisibility(View.GONE);
        }
    }
    
    /**
     * INVISIBLE keeps the button's space, so the title does not shift.
     */
    public void setBtnLeftVisible(boolean visible)
    {
        if (btnLeft != null)
        {
            if (visible)
            {
                btnLeft.setVisibility(View.VISIBLE);
            }
            else
            {
                btnLeft.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    public void setBtnRightVisible(boolean visible)
    {
        if (btnRight != null)
        {
            if (visible)
            {
                btnRight.setVisibility(View.VISIBLE);
            }
            else
            {
                btnRight.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    /**
     * Inverse of setBtnLeftVisible: true hides the button.
     */
    protected void isHidebtnLeft(boolean b)
    {
        if (btnLeft != null)
        {
            if (b)
            {
                btnLeft.setVisibility(View.INVISIBLE);
            }
            else
            {
                btnLeft.setVisibility(View.VISIBLE);
            }
        }
    }
    
    protected void isHidebtnRight(boolean b)
    {
        if (btnRight != null)
        {
            if (b)
            {
                btnRight.setVisibility(View.INVISIBLE);
            }
            else
            {
                btnRight.setVisibility(View.VISIBLE);
            }
        }
    }
    
    /**
     * The parameter shadows the field of the same name; a null title leaves the text unchanged.
     */
    protected void setTvTittle(String tvTittle)
    {
        if (tvTittle != null)
        {
            this.tvTittle.setText(tvTittle);
        }
    }
    
    public Button getBtnLeft()
    {
        return btnLeft;
    }
    
    /**
     * Only replaces the reference used by the setters here; the view in the layout is not swapped.
     */
    public void setBtnLeft(EvButton btnLeft)
    {
        this.btnLeft = btnLeft;
    }
    
    public Button getBtnRight()
    {
        return btnRight;
    }
    
    public void setBtnRight(EvButton button)
    {
        this.btnRight = button;
    }
    
    /* show loading */
    public void startModalProgressbar(int loadingText)
    {
        String sloadingText = getResources().getString(loadingText);
        this.startModalProgressbar(sloadingText);
    }
    
    public void startModalProgressbar(String loadingText)
    {
        // The HUD is built once with the first text; later calls while it exists show it again
        // without changing the text.
        if (mModalProgress == null)
        {
            mModalProgress = EvProgressHUD.show(this, loadingText, false, false, null);
        }
        mModalProgress.show();
    }
    
    public void stopModalProgressbar()
    {
        if (mModalProgress != null)
        {
            mModalProgress.dismiss();
            // Cleared so the next start builds a new HUD with its own text.
            mModalProgress = null;
        }
    }
    
    public void setNavgationTitle(String title)
    {
        if (tvTittle != null)
        {
            tvTittle.setText(title);
        }
    }
    
    public void setbtn_leftTittle(String tittle)
    {
        if (btnLeft != null)
        {
            btnLeft.setText(tittle);
        }
    }
    
    public void setbtn_leftRes(int resId)
    {
        if (btnLeft != null)
        {
            btnLeft.setBackgroundResource(resId);
        }
    }
    
    /**
     * A null icon is ignored, but btnLeft itself is not checked for null.
     */
    public void setbtn_leftIcon(Drawable icon)
    {
        if (icon != null)
        {
            btnLeft.setIcon(icon);
        }
    }
    
    public void setbtn_leftIcon_alignLeft(Drawable drawable)
    {
        Drawable d = this.getResources().getDrawable(R.drawable.common_btn_back);
        // setCompoundDrawables draws each drawable at its existing bounds, so the passed one is
        // sized to its minimum here. It goes on the left, and the back icon is passed as the top
        // drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLeft.setCompoundDrawables(drawable, d, null, null);
    }
    
    public void setbtn_leftRes(Drawable drawable)
    {
        if (btnLeft != null)
        {
            btnLeft.setBackgroundDrawable(drawable);
        }
    }
    
    public void setbtn_rightTittle(String tittle)
    {
        if (btnRight != null)
        {
            btnRight.setText(tittle);
        }
    }
    
    public void setbtn_rightRes(int resId)
    {
        if (btnRight != null)
        {
            btnRight.setBackgroundResource(resId);
        }
    }
    
    public void setbtn_rightIcon_alignRight(Drawable drawable)
    {
        Drawable d = this.getResources().getDrawable(R.drawable.common_btn_back);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Mirror of the left variant: the passed drawable goes on the right, with the back icon as
        // the top drawable.
        btnRight.setCompoundDrawables(null, d, drawable, null);
    }
    
    public void setbtn_rightIcon(Drawable icon)
    {
        if (icon != null)
        {
            btnRight.setIcon(icon);
        }
    }
    
    public void setbtn_rightRes(Drawable drawable)
    {
        if (btnRight != null)
        {
            btnRight.setBackgroundDrawable(drawable);
        }
    }
    
    /**
     * Same button as getBtnLeft.
     */
    public Button getbtn_left()
    {
        return btnLeft;
    }
    
    public Button getbtn_right()
    {
        return btnRight;
    }
    
}
