/*
 * Shows two pages, pending and done items, in a ViewPager under a two-part title tab, with a back
 * button and an edit button shared by both pages. Each page keeps its own edit flag. The edit
 * button puts the current page into edit mode and then drives select-all. The back button leaves
 * edit mode or, outside it, closes the activity. tabStatChange keeps tab selection, colours, title
 * background and button state in step with the current page and its flag, and runs after swipes,
 * tab taps and mode changes.
 */
package com.cynonex.zhanggui.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.EvFramework.EvUIKit.view.EvButton;
import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.fragment.DoneFragment;
import com.cynonex.zhanggui.fragment.UndoFragment;

import java.util.ArrayList;

public class UndoActivity extends BaseActivity {

    private EvButton btnBack, btnEdit;
    private LinearLayout title_tab;
    private TextView undoTextView, doneTextView;
    private ViewPager viewPager ;
    private ArrayList<Fragment> fragments ;
    private UndoFragment undoFragment;
    private DoneFragment doneFragment;
    /**
     * unDoIsEdit is the edit flag for the pending page and doneIsEdit the one for the done page.
     * doneIsAllSelected records the done page's select-all toggle, so the edit button can switch
     * between 全选 and 全不选.
     */
    private Boolean unDoIsEdit = false ;
    private Boolean doneIsEdit = false ;
    private Boolean doneIsAllSelected = false ;

    @Override
    protected void findViews() {
        setContentView(R.layout.activity_main_undo);
        btnBack = (EvButton) findViewById(R.id.undo_back);
        btnEdit = (EvButton) findViewById(R.id.undo_edit);
        title_tab = (LinearLayout) findViewById(R.id.undo_title_tab);
        undoTextView = (TextView) findViewById(R.id.undo);
        doneTextView = (TextView) findViewById(R.id.done);
        // The pending tab starts selected. Both button handlers read undoTextView.isSelected() to
        // decide which page is current.
        undoTextView.setSelected(true);
        doneTextView.setSelected(false);
        viewPager = (ViewPager) findViewById(R.id.undo_viewPage);
    }

    @Override
    protected void init() {
        fragments = new ArrayList<Fragment>();
        undoFragment = new UndoFragment();
        doneFragment = new DoneFragment();
        fragments.add(undoFragment);
        fragments.add(doneFragment);
        // The fragments list has to be filled before the adapter is set, because getItem and
        // getCount read it directly.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(0);
        // Applies the page-0 appearance at start-up, before any page-change event arrives.
        tabStatChange(0);
        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
    }

    /**
     * The given drawable is sized to its minimum width and height because setCompoundDrawables
     * draws with the bounds already set. It goes in the left slot, and a second back icon is
     * passed in the top slot.
     */
    public void setbtn_leftIcon_alignLeft(Drawable drawable)
    {
        Drawable drawable_home = getResources().getDrawable(R.drawable.common_btn_back);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnBack.setCompoundDrawables(drawable, drawable_home, null, null);
    }

    /**
     * Resets the done page's select-all toggle, so the next edit-button press selects everything
     * again.
     */
    public void setUnselect(){
        doneIsAllSelected = false ;
        btnEdit.setText("全选");
    }

    @Override
    protected void setListeners() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a press only leaves edit mode, restoring the back icon and the 编辑
                // text. Outside edit mode it finishes the activity.
                if (undoTextView.isSelected()){
                    if (!unDoIsEdit) {
                        finish();
                    }else{
                        unDoIsEdit = false ;
                        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
                        btnBack.setText(null);
                        btnEdit.setText("编辑");
                        // The fragment is given the new flag before tabStatChange redraws the
                        // title for page 0.
                        undoFragment.changeState(unDoIsEdit);
                        tabStatChange(0);
                    }
                }else{
                    if (!doneIsEdit){
                        finish();
                    }else{
                        doneIsEdit =false ;
                        setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
                        btnBack.setText(null);
                        btnEdit.setText("编辑");
                        doneFragment.changeState(doneIsEdit);
                        // tabStatChange(1) passes doneIsEdit to doneFragment.changeState again at
                        // its end.
                        tabStatChange(1);
                    }
                }

            }
        });
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        //为两个按钮设置点击事件
        undoTextView.setOnClickListener(new TextViewOnClickListener(0));
        doneTextView.setOnClickListener(new TextViewOnClickListener(1));
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the pending page the first press enters edit mode. Later presses only call
                // setAllSelected, so this page has no deselect toggle.
                if (undoTextView.isSelected()) {//待办事宜
                    if(!unDoIsEdit){//当前为非编辑状态
                        unDoIsEdit = true ;
                        btnEdit.setText("全选");
                        btnBack.setCompoundDrawables(null, null, null, null);
                        btnBack.setText("取消");
                        undoFragment.changeState(unDoIsEdit);
                        tabStatChange(0);
                    }else{//当前为编辑状态
                        undoFragment.setAllSelected();
                    }
                }else{//已办事宜
                    if(!doneIsEdit){//非编辑
                        doneIsEdit = true ;
                        btnEdit.setText("全选");
                        btnBack.setCompoundDrawables(null, null, null, null);
                        btnBack.setText("取消");
                        // Unlike the pending branch, changeState is not called here.
                        // tabStatChange(1) passes doneIsEdit to the fragment and also resets
                        // doneIsAllSelected.
                        tabStatChange(1);
                    }else{//编辑
                        // In edit mode each press toggles selection. Example: with false, it calls
                        // setAllSelected, shows 全不选 and stores true; the next press calls
                        // clearSelected, shows 全选 and stores false.
                        doneFragment.clearDetail();
                        if(!doneIsAllSelected){
                            doneFragment.setAllSelected();
                            btnEdit.setText("全不选");
                            doneIsAllSelected = true ;
                        }else{
                            doneFragment.clearSelected();
                            btnEdit.setText("全选");
                            doneIsAllSelected = false ;
                        }
                    }
                }
            }
        });

        undoFragment.setOnListItemNullListener(new UndoFragment.OnListItemNullListener(){
            @Override
            public void changeModer() {
                // A simulated back click reuses the back button handler: in edit mode it leaves
                // edit mode, and outside it the activity finishes.
                btnBack.performClick();
            }
        });
        doneFragment.setOnListItemNullListener(new DoneFragment.OnListItemNullListener(){
            @Override
            public void changeModer() {
                btnBack.performClick();
            }
        });

    }

    //ViewPage切换的监听方法
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipes end here. The title follows the page index, 0 for pending and 1 for done.
            tabStatChange(position);
        }
    }

    private void tabStatChange(int position){
        switch (position){
            case 0:
                undoTextView.setSelected(true);
                doneTextView.setSelected(false);
                if(!unDoIsEdit) {
                    setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
                    btnBack.setText(null);
                    title_tab.setBackgroundResource(R.drawable.common_bg_tab1);
                    undoTextView.setTextColor(getResources().getColor(R.color.white));
                    doneTextView.setTextColor(getResources().getColor(R.color.blue_text));
                }else{
                    title_tab.setBackgroundResource(R.drawable.common_bg_edit_tab1);
                    undoTextView.setTextColor(getResources().getColor(R.color.white));
                    doneTextView.setTextColor(getResources().getColor(R.color.black3));
                }
                // The edit button is hidden on the pending page in either mode. isEdit is the only
                // place shown that makes it visible, and only while the done tab is selected.
                btnEdit.setVisibility(View.INVISIBLE);
                undoFragment.clearDetail();
                break ;
            case 1:
                undoTextView.setSelected(false);
                doneTextView.setSelected(true);
                if(!doneIsEdit) {
                    setbtn_leftIcon_alignLeft(getResources().getDrawable(R.drawable.common_btn_back));
                    btnBack.setText(null);
                    title_tab.setBackgroundResource(R.drawable.common_bg_tab2);
                    undoTextView.setTextColor(getResources().getColor(R.color.blue_text));
                    doneTextView.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btnBack.setCompoundDrawables(null, null, null, null);
                    btnBack.setText("取消");
                    title_tab.setBackgroundResource(R.drawable.common_bg_edit_tab2);
                    undoTextView.setTextColor(getResources().getColor(R.color.black3));
                    doneTextView.setTextColor(getResources().getColor(R.color.white));
                    // Entering the done page in edit mode starts the select-all toggle again from
                    // 全选.
                    doneIsAllSelected = false;
                    btnEdit.setText("全选");
                }
                // Runs on every switch to page 1, in edit mode or not, so the done page is
                // refreshed and given its mode each time.
                doneFragment.getDoneDetailAdapterRefresh();
                doneFragment.changeState(doneIsEdit);
                break ;

        }
    }

    public void isEdit(boolean editable){
        if(editable&&doneTextView.isSelected())
            btnEdit.setVisibility(View.VISIBLE);
        else
            btnEdit.setVisibility(View.INVISIBLE);
    }


    //Fragment适配器
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Counts how many of the next getItemPosition calls should answer POSITION_NONE.
         */
        private int mChildCount = 0;

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Sets the counter to the page count before the base class asks for item positions.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object ) {
            // While the counter is positive, each call returns POSITION_NONE, which makes the
            // ViewPager drop and rebuild that page. With two fragments, the first two calls after
            // notifyDataSetChanged return NONE, and later calls get the base class answer.
            int result = POSITION_NONE;
            if (mChildCount > 0) {
                mChildCount--;
            } else {
                result = super.getItemPosition(object);
            }
            return result;
        }

    }


    private class TextViewOnClickListener implements View.OnClickListener{

        private int index=0;

        public TextViewOnClickListener(int position){
            index = position ;
        }
        @Override
        public void onClick(View v) {
            // setCurrentItem fires onPageSelected when the page actually changes, so tabStatChange
            // can run twice. The direct call covers a tap on the tab that is already shown.
            viewPager.setCurrentItem(index);
            tabStatChange(index);
        }
    }

}
