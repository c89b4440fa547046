/*
 * Runs a three-page intro in a ViewPager and then starts login. init builds every page view up
 * front, and the adapter just adds and removes those same views. An indicator follows the selected
 * page through the page-change listener. A button on the last page opens login and finishes this
 * screen. The back key is swallowed, so the button is the only way forward.
 */
package com.cynonex.zhanggui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.EvFramework.util.ui.ScreenUtils;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.common.UIHelper;
import com.cynonex.zhanggui.widget.EvPageIndicator;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuidActivity extends BaseActivity{

    private ViewPager viewPager;
    /**
     * Prebuilt pages; the adapter's count and items come straight from this list.
     */
    private ArrayList<View> pageViews;
    private EvPageIndicator evPageIndicator;

    @SuppressLint("NewApi")
    @Override
    protected void findViews() {
        setContentView(R.layout.guid);
    }

    @SuppressLint("NewApi")
    @Override
    protected void init() {
        pageViews = new ArrayList<View>();

        LinearLayout linearLayout1 = new LinearLayout(this);
        ImageView iv1 = new ImageView(this);
        iv1.setBackgroundResource(R.drawable.gd_1);
        linearLayout1.addView(iv1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(linearLayout1);
        
        LinearLayout linearLayout2 = new LinearLayout(this);
        ImageView iv2 = new ImageView(this);
        iv2.setBackgroundResource(R.drawable.gd_2);
        linearLayout2.addView(iv2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.add(linearLayout2);

        // The last page is a RelativeLayout, so the start button can be anchored over the image.
        RelativeLayout rl = new RelativeLayout(this);
        ImageView iv = new ImageView(this);
        iv.setBackgroundResource(R.drawable.gd_3);
        rl.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        EvButton btn = new EvButton(this);

        Drawable dr_n = this.getResources().getDrawable(R.drawable.guide_btn_start_nor);
        Drawable dr_hl = this.getResources().getDrawable(R.drawable.guide_btn_start_hl);
        // The normal drawable matches an enabled, unchecked, unpressed button and the highlight
        // matches the pressed state. States outside both sets get no drawable.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(
                new int[] {-android.R.attr.state_checked, android.R.attr.state_enabled,
                        -android.R.attr.state_pressed}, dr_n);
        sld.addState(
                new int[] {-android.R.attr.state_checked, android.R.attr.state_enabled,
                        android.R.attr.state_pressed}, dr_hl);
        btn.setBackgroundDrawable(sld);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Starts login and then finishes the guide, so back from login does not return
                // here.
                UIHelper.showLogin(GuidActivity.this,true);
                GuidActivity.this.finish();
            }
        });
        // Sizes of 140x36 dp are converted to pixels for this screen, and the button sits centred,
        // 55 dp above the bottom.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(this, 140),
                ScreenUtils.dip2px(this, 36));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.bottomMargin=ScreenUtils.dip2px(this, 55);
        rl.addView(btn, lp);
        pageViews.add(rl);

        // 显示页数
        evPageIndicator = (EvPageIndicator) findViewById(R.id.guide_pageindicator);
        // Hard-coded to match the three pages added above.
        evPageIndicator.setCount(3);

        MyPagerAdapter adapter = new MyPagerAdapter();
        viewPager = (ViewPager) findViewById(R.id.guid_viewPage);
        viewPager.setAdapter(adapter);

    }

    /**
     * viewPager is assigned in init, so this must run after init.
     */
    @Override
    protected void setListeners() {
        // 页面变化时调用的函数
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageSelected(int arg0) {
                // The selected page index is passed straight to the indicator, so both count from
                // 0.
                evPageIndicator.setCurrentPosition(arg0);               
            }
        });
    }
    

    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
            
        }

        @Override
        public void destroyItem(View container, int position, 
                Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));
            
        }

    }
    
    /**
     * 屏蔽返回健
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without calling super.onKeyDown, so the default back handling that
        // starts there never runs and the guide stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
