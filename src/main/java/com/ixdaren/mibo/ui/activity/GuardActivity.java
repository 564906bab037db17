/*
 * Shows a two-page ranking screen for the user whose id arrives in the intent extra userId.
 * initView shows a loading dialog and asks the presenter for the list; the presenter answers
 * through showGuardList or showError, and both dismiss the dialog. showGuardList copies the week
 * and day entries, builds one GuardFragment per page, and only then sets the pager adapter, so the
 * pager stays empty until data arrives. Page 0 holds weekList and pairs with radio button
 * rb_all_ranking; page 1 holds dayList and pairs with rb_today_ranking. onClick and the page
 * listener keep the pager and buttons in step.
 */
package com.ixdaren.mibo.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseActivity;
import com.ixdaren.mibo.bean.GuardBean;
import com.ixdaren.mibo.bean.GuardListBean;
import com.ixdaren.mibo.dialog.LoadingDialog;
import com.ixdaren.mibo.mvp.presenter.GuardPresenter;
import com.ixdaren.mibo.mvp.view.GuardMvpView;
import com.ixdaren.mibo.ui.fragment.GuardFragment;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuardActivity extends BaseActivity implements GuardMvpView {

    @BindView(R.id.toolbar_title_txt)
    TextView toolbarTitleTxt;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.toolbar_right)
    FrameLayout mRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_guard)
    RadioGroup rgGuard;
    @BindView(R.id.tv_guard_num)
    TextView tvGuardNum;
    @BindView(R.id.vp_guard)
    NoScrollViewPager vpGuard;

    GuardPresenter presenter;

    private LoadingDialog loadingDialog;
    /**
     * Filled by showGuardList and never cleared. pageLists holds weekList at index 0 and dayList
     * at index 1.
     */
    ArrayList<GuardBean> dayList = new ArrayList<>();
    ArrayList<GuardBean> weekList = new ArrayList<>();

    /**
     * One fragment per pager page, read by MyViewPagerAdapter; its size is the page count.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<ArrayList<GuardBean>> pageLists = new ArrayList<>();
    /**
     * Indexed by page position and passed to GuardFragment together with the pageLists entry at
     * the same index.
     */
    String[] tabTitles = new String[2];
    MyViewPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guard;
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        toolbarTitleTxt.setText("守护榜");
        mRightBtn.setVisibility(View.GONE);
        tabTitles[0] = "日榜";
        tabTitles[1] = "总榜";
        String userId = getIntent().getStringExtra("userId");
        // A missing userId extra yields null here, which is passed to the presenter unchanged.
        presenter.loadGuardList(userId, "");
    }

    @Override
    protected void initListener() {
        vpGuard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Mirrors onClick: page 0 checks rb_all_ranking and page 1 checks
                // rb_today_ranking, so a swipe updates the radio group. Any other position changes
                // nothing.
                switch (position) {
                    case 0:
                        rgGuard.check(R.id.rb_all_ranking);
                        break;
                    case 1:
                        rgGuard.check(R.id.rb_today_ranking);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rb_today_ranking, R.id.rb_all_ranking})
    public void onClick(View view) {
        // Moves the pager to the page paired with the clicked button. When the page actually
        // changes, onPageSelected checks that same button, so the two paths agree.
        switch (view.getId()) {
            case R.id.rb_all_ranking:
                vpGuard.setCurrentItem(0);
                break;
            case R.id.rb_today_ranking:
                vpGuard.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showGuardList(GuardListBean guardListBean) {
        // Dismissed before the null check, so the dialog closes even when the bean is null.
        loadingDialog.dismissDialog();
        if (guardListBean != null) {
            // An empty or null receive_num is shown as "0", so the label always ends in a number.
            tvGuardNum.setText("打赏 " + (TextUtils.isEmpty(guardListBean.getReceive_num()) ? "0" : guardListBean.getReceive_num()));
            if (guardListBean.getDay() != null) {
                for (GuardBean guardBean : guardListBean.getDay()) {
                    dayList.add(guardBean);
                }
            }

            if (guardListBean.getWeek() != null) {
                for (GuardBean guardBean : guardListBean.getWeek()) {
                    weekList.add(guardBean);
                }
            }
        }

        // These lines run even for a null bean, in which case both pages get empty lists.
        pageLists.add(weekList);
        pageLists.add(dayList);

        // The bound of 2 matches the length of tabTitles and the two lists just added to
        // pageLists.
        for (int i = 0; i < 2; i++) {
            fragments.add(new GuardFragment().newInstance(tabTitles[i], pageLists.get(i)));
        }

        // The adapter is created only after fragments is filled, because getCount reads the size
        // of fragments.
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vpGuard.setAdapter(pagerAdapter);
        vpGuard.setNoScroll(false);
    }

    @Override
    public void showError(int code, String message) {
        // The error is only logged. No adapter is ever set on this path, so the pager stays empty.
        loadingDialog.dismissDialog();
        Logger.d(message);
    }

    /**
     * Serves the activity's fragments list by position and keeps no copy of it, so it always
     * reflects that list as it currently stands.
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
    }
}
