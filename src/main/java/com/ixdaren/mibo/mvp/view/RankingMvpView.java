/*
 * Callbacks a presenter uses to give a ranking screen its list of RankingBean entries.
 */
package com.ixdaren.mibo.mvp.view;

import com.ixdaren.mibo.bean.RankingBean;

import java.util.List;

public interface RankingMvpView extends MvpView {

    void showRanking(List<RankingBean> rankingBeans);

}
