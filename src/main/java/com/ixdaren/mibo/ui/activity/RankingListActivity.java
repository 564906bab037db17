/*
 * Shows four ranking lists as tabs over a pager. initData builds one RankingFragment per index of
 * titles and apis and attaches the TabLayout to the pager. It then installs MyViewPagerAdapter,
 * which serves the same fragment list and titles. titles, apis and fragments are shared between
 * initData and the inner adapter, so they must stay the same length.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.TabAdapter;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.ui.fragment.RankingFragment;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vp_ranking)
    NoScrollViewPager vpRanking;
    @BindView(R.id.tab_indicator)
    TabLayout tab;

    @Inject
    ApiGlobalUtil apiGlobalUtil;

    private TabAdapter tabAdapter;
    MyViewPagerAdapter pagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Parallel arrays: index i gives both the tab label and the API method name passed to the i-th
     * fragment. For example, index 1 pairs the second label with "Home.GetTodayWinner".
     */
    String[] titles = new String[4];
    String[] apis = new String[4];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        toolbarTitleTxt.setText("排行榜");
        // Hides the toolbar's right-hand slot, since this screen sets no right-side action.
        mRightBtn.setVisibility(View.GONE);

        titles[0] = "财富榜";
        titles[1] = "今日赢家";
        titles[2] = "魅力榜";
        titles[3] = "新人榜";

        apis[0] = "Home.GetCoinRank";
        apis[1] = "Home.GetTodayWinner";
        apis[2] = "Home.WhoReceiveMost";
        apis[3] = "Home.NewUserRank";

        for (int i = 0; i < titles.length; i++) {
            // fragments is only appended to, so initData must run once per activity; each run adds
            // four more entries.
            fragments.add(new RankingFragment().newInstance(titles[i], apis[i]));
        }

        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        vpRanking.setAdapter(tabAdapter);
        tab.setupWithViewPager(vpRanking);
        // MODE_FIXED shows all four tabs at once, sharing the bar's width, instead of letting the
        // tab row scroll.
        tab.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // TabLayout refreshes its tabs from the new adapter, so it gives the same titles.
        vpRanking.setAdapter(pagerAdapter);
        vpRanking.setNoScroll(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves pages straight from fragments and titles by position. getCount is the list size, so a
     * position stays inside titles only while both hold four entries. FragmentPagerAdapter calls
     * getItem only for positions whose fragment is not yet in the FragmentManager.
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
