/*
 * Shows one report screen with five period tabs (yesterday, today, this week, this month, customer
 * range) above a single content area. init reads the report type and caption from the launching
 * intent, wires a click listener to each tab and simulates a tap on the today tab. Each tap slides
 * the cursor image under the tab and swaps a newly built ReportFragment into the content area,
 * passing it the report type, tab type, user ID and the stored date range. The right navigation
 * button refreshes whichever fragment is current, and setDate stores dates that only fragments
 * built afterwards receive.
 */
package com.cynonex.zhanggui.activity.report;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.zhanggui.R;
import com.cynonex.zhanggui.activity.BaseNavigationActivity;
import com.cynonex.zhanggui.fragment.report.ReportFragment;

import java.util.List;

public class ReportActivity extends BaseNavigationActivity {

	/**
	 * animLine places the cursor under slot i for tab index i, so these values are also the tabs'
	 * on-screen positions.
	 */
	protected static final int TAG_TYPE_YESTERDAY = 0;
	protected static final int TAG_TYPE_TODAY = 1;
	protected static final int TAG_TYPE_TOWEEK = 2;
	protected static final int TAG_TYPE_TOMONTH = 3;
	protected static final int TAG_TYPE_CUSTOMER = 4;

	/**
	 * Report type from the intent's reportType extra, passed to every fragment; Bundle.getInt
	 * yields 0 when the extra is absent.
	 */
	protected int TAG_REPORT;

	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	/**
	 * Fragment now in the content area; it is null until the first tab click, so the refresh
	 * button relies on init's simulated click having run.
	 */
	private ReportFragment currentFragment;

	/**
	 * Last tab clicked; the customer tab compares against it to decide between refreshing and
	 * rebuilding.
	 */
	private int currentIndex;

	private String userID;
	
	private String beginDate = null;
	private String endDate = null;

	private ImageView imageView;// 动画图片
	private int offset = 0;// 动画图片偏移量
	/**
	 * As animLine sets it, this is the tab index minus one, the number of slots from the cursor's
	 * starting place under today.
	 */
	private int currIndex = 0;// 当前页卡编号
	private int bmpW;// 动画图片宽度

	TextView yesterdayReport;
	TextView todayReport;
	TextView weekReport;
	TextView monthReport;
	TextView customerReport;

	ReportFragment yesterdayFragment;
	ReportFragment todayFragment;
	ReportFragment weekFragment;
	ReportFragment monthFragment;
	ReportFragment customerFragment;

	@Override
	protected void findViews() {
		super.findViews();
		// The layout must be set before the lookups below and before InitImageView, which finds
		// the cursor view in it.
		setContentLayout(R.layout.main_search_report);
		yesterdayReport = (TextView) findViewById(R.id.yesterdayReport);
		todayReport = (TextView) findViewById(R.id.todayReport);
		weekReport = (TextView) findViewById(R.id.weekReport);
		monthReport = (TextView) findViewById(R.id.monthReport);
		customerReport = (TextView) findViewById(R.id.customerReport);
		InitImageView();
	}

	/**
	 * 自定义textview 点击事件，根据下标生成对应的fragment
	 */

	private class TextViewOnClickListener implements View.OnClickListener {
		private int index = 0;

		public TextViewOnClickListener(int tabIndex) {
			this.index = tabIndex;
		}

		@Override
		public void onClick(View v) {
			// The cursor animates even when the same tab is tapped again.
			animLine(index);
			// A new transaction is begun on every tap and committed at the end, even on the
			// customer refresh path where nothing is added to it.
			transaction = fragmentManager.beginTransaction();
			switch (index) {
			case TAG_TYPE_YESTERDAY:
				currentFragment = new ReportFragment(
						TAG_REPORT, TAG_TYPE_YESTERDAY, userID,beginDate,endDate);
				transaction.replace(R.id.content, currentFragment);
				break;

			case TAG_TYPE_TODAY:
				currentFragment = new ReportFragment(
						TAG_REPORT, TAG_TYPE_TODAY, userID,beginDate,endDate);
				transaction.replace(R.id.content, currentFragment);
				break;

			case TAG_TYPE_TOWEEK:
				currentFragment = new ReportFragment(
						TAG_REPORT, TAG_TYPE_TOWEEK, userID,beginDate,endDate);
				transaction.replace(R.id.content, currentFragment);
				break;

			case TAG_TYPE_TOMONTH:
				currentFragment = new ReportFragment(
						TAG_REPORT, TAG_TYPE_TOMONTH, userID,beginDate,endDate);
				transaction.replace(R.id.content, currentFragment);
				break;

			case TAG_TYPE_CUSTOMER:
				// Tapping the customer tab while it is already showing refreshes the existing
				// fragment instead of replacing it; currentIndex still holds the previous tab here
				// because it is updated only after the switch.
				if (currentIndex == index) {
					currentFragment.refreshDate(true);
				} else {
					currentFragment = new ReportFragment(
							TAG_REPORT, -1, userID,beginDate,endDate);
					transaction.replace(R.id.content, currentFragment);
				}
				break;
			default:
				break;
			}
			currentIndex = index;
			transaction.commit();
		}
	}

	@Override
	protected void init() {
		super.init();

		// getExtras() must be non-null: the screen expects to be opened with reportType and
		// CAPTION extras.
		TAG_REPORT = (getIntent().getExtras().getInt("reportType"));
		String caption = getIntent().getExtras().getString("CAPTION");

		setbtn_leftIcon(getResources().getDrawable(R.drawable.common_btn_back));
		setbtn_rightIcon(getResources().getDrawable(
				R.drawable.common_btn_refresh));

		setNavgationTitle(caption);

		userID = mAppConfig.getCurrentServer().getUserID();
		// Must be assigned before performClick below, because the click handler begins a
		// transaction with it.
		fragmentManager = getSupportFragmentManager();
		// 定义一个监听器，实现上面五个textview的切换
		yesterdayReport
				.setOnClickListener(new TextViewOnClickListener(TAG_TYPE_YESTERDAY));
		todayReport
				.setOnClickListener(new TextViewOnClickListener(TAG_TYPE_TODAY));
		weekReport
				.setOnClickListener(new TextViewOnClickListener(TAG_TYPE_TOWEEK));
		monthReport
				.setOnClickListener(new TextViewOnClickListener(TAG_TYPE_TOMONTH));
		customerReport
				.setOnClickListener(new TextViewOnClickListener(TAG_TYPE_CUSTOMER));

		// 初始化模拟点击今日报表
		todayReport.performClick();
		currentIndex = TAG_TYPE_TODAY;
	}

	@Override
	protected void setListeners() {
		super.setListeners();

		getbtn_left().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReportActivity.this.finish();

			}
		});

		getbtn_right().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Refreshes whatever fragment the last tab click installed.
				currentFragment.refreshDate(true);
			}
		});
	}

	/**
	 * 
	 * @Title: InitImageView
	 * @Description: 初始化动画
	 */
	private void InitImageView() {
		imageView = (ImageView) findViewById(R.id.report_cursor);
		bmpW = BitmapFactory.decodeResource(getResources(),
				R.drawable.common_ic_cursor).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Each tab gets a fifth of the screen width, with the cursor centered in it. On a
		// 1080-pixel screen with a 100-pixel cursor, a slot is 216 wide, offset is (216 - 100) / 2
		// = 58, and the start position 58 + 216 = 274 centers the cursor under the second tab,
		// today.
		offset = (screenW / 5 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset + screenW / 5, 0);
		imageView.setImageMatrix(matrix);// 设置动画初始位置
	}
	
	/**
	 * Only stores the range; the current fragment is not updated, and the values reach a fragment
	 * only when a later tab click builds one.
	 */
	public void setDate(String beginDate,String endDate){
		this.beginDate = beginDate;
		this.endDate = endDate;
	}

	/**
	 * 
	 * @ClassName: MyViewPagerAdapter
	 * @Description: 实现viewPager的Adapter
	 */
	public class MyViewPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Pages in pager order; getItem returns the supplied instances rather than creating new
		 * fragments.
		 */
		List<Fragment> mListViews;

		public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.mListViews = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

	}

	/**
	 * 指示条移动到对应标签的动画
	 */

	private void animLine(int index) {
		// Shifts the index so the today tab, where InitImageView already placed the cursor, maps
		// to zero translation; yesterday becomes -1 and moves the cursor one slot left.
		index = index - 1;
		// One slot width, twice the side margin plus the cursor width: 2 * 58 + 100 = 216 in the
		// example above.
		int one = offset * 2 + bmpW;// 页卡2抽屉1的偏移量
		// Animates from the previous slot offset to the new one. For example, today to month goes
		// from 0 to 2 * 216 = 432 and lands at 274 + 432 = 706, which is 3 * 216 + 58, the
		// centered place under the fourth tab.
		Animation animation = new TranslateAnimation(one * currIndex, one
				* index, 0, 0);
		currIndex = index;
		animation.setFillAfter(true);// True:图片停在动画结束位置
		animation.setDuration(300);
		imageView.startAnimation(animation);
	}

	/**
	 * 
	 * @ClassName: MyOnPageChangeListener
	 * @Description: 实现viewPager的ChangeListenr
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Computed once when the listener is constructed, so the listener must be created after
		 * InitImageView has set offset and bmpW; otherwise the step is zero.
		 */
		int one = offset * 2 + bmpW;// 页卡2抽屉1的偏移量
		int two = one * 2;// 页卡1 -> 页卡3 偏移量

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// Here the page index is used directly as the slot count, without animLine's shift by
			// one.
			Animation animation = new TranslateAnimation(one * currIndex, one
					* index, 0, 0);
			currIndex = index;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			imageView.startAnimation(animation);
		}

	}
}
