/*
 * Shows the user's bill history as two swipeable tabs, each a RecordFragment built from a title
 * and a type code. initView fills the titles and types arrays and builds one fragment per type. It
 * then sets a TabAdapter, binds the tab layout to the pager, and replaces the pager adapter with
 * MyViewPagerAdapter over the same fragments and titles. Last, adjustTabStrip reaches into the
 * TabLayout by reflection to give each tab equal width.
 */
package com.ixdaren.mibo.ui.activity;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.TabAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.ui.fragment.RecordFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RecordActivity extends BaseActivity {

	@BindView(R.id.toolbar_title_txt)
	TextView toolbarTitleTxt;
	@BindView(R.id.toolbar_right_text)
	TextView toolbarRightText;
	@BindView(R.id.toolbar_right)
	FrameLayout mRightBtn;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.vp_record)
	ViewPager vpRecord;

	@BindView(R.id.tab)
	TabLayout tab;

	/**
	 * Read by MyViewPagerAdapter; index i holds the fragment built from titles[i] and types[i].
	 */
	ArrayList<Fragment> fragments = new ArrayList<>();
	private TabAdapter tabAdapter;
	MyViewPagerAdapter pagerAdapter;

	/**
	 * Fixed at two entries and filled in initView; getPageTitle indexes this array by page
	 * position, so it must be at least as long as fragments.
	 */
	String[] titles = new String[2];
	String[] types = new String[2];

	@Override
	protected int getLayoutId() {
		return R.layout.activity_record;
	}

	@Override
	protected void initInjector() {
		
	}

	@Override
	protected void initView() {
		toolbarTitleTxt.setText("米播账单");
		mRightBtn.setVisibility(View.GONE);

		titles[0] = "充值记录";
		titles[1] = "消费记录";
		// Type "1" pairs with the first title and "2" with the second; each pair is passed
		// together to newInstance.
		types[0] = "1";
		types[1] = "2";

		for (int i = 0; i < types.length; i++) {
			// The fragment returned by newInstance is the one added, at the same index as its
			// title.
			fragments.add(new RecordFragment().newInstance(titles[i], types[i]));
		}
		tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
		vpRecord.setAdapter(tabAdapter);
		tab.setupWithViewPager(vpRecord);

		pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
		vpRecord.setAdapter(pagerAdapter);
		// Runs after setupWithViewPager, so the tab strip already has a child view for each tab.
		adjustTabStrip();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// Spreads the tabs evenly by resetting the padding and layout of each tab view
	private void adjustTabStrip() {
		Class tabClass = tab.getClass();

		Field tabStrip = null;
		try {
			// mTabStrip is read by name from the TabLayout class; if it is not found, the stack
			// trace is printed and tabStrip stays null.
			tabStrip = tabClass.getDeclaredField("mTabStrip");
			tabStrip.setAccessible(true);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		try {
			LinearLayout ll_tab = null;
			if (tabStrip != null) {
				ll_tab = (LinearLayout) tabStrip.get(tab);
			}

			// If the field lookup failed, ll_tab stays null and the tabs keep their default
			// layout.
			if (ll_tab == null) {
				return;
			}
			for (int i = 0; i < ll_tab.getChildCount(); i++) {
				View child = ll_tab.getChildAt(i);
				child.setPadding(0, 0, 0, 0);
				// Width 0 with weight 1 splits the strip's width equally, so with two tabs each
				// gets half, less the margins set below.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
				// setMarginStart and setMarginEnd need API 17, so older devices get the equal
				// widths with no margins.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					params.setMarginStart(getResources().getDimensionPixelSize(
							R.dimen.tablayout_padding));
					params.setMarginEnd(getResources().getDimensionPixelSize(
							R.dimen.tablayout_padding));
				}
				child.setLayoutParams(params);
				child.invalidate();
			}

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Serves pages straight from the activity's fragments list, one page per entry.
	 */
	private class MyViewPagerAdapter extends FragmentPagerAdapter {
		public MyViewPagerAdapter(FragmentManager fm) {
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

		// The tab layout takes its titles again from each adapter set on the pager.
		@Override
		public CharSequence getPageTitle(int position) {
			// The position stays below titles.length because getCount returns fragments.size() and
			// initView made one fragment per title.
			return titles[position];
		}
	}

}
