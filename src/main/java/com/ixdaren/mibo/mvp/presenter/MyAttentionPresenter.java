/*
 * Pages through a user's follow list and wires row clicks for the list adapter. loadAttentionList
 * keeps pageNo across calls and advances it after each non-null result. The item listener either
 * toggles following through apiGlobalUtil and redraws that row, or opens the tapped user's
 * homepage.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.SearchListAdapter;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.StateDescribeBean;
import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.listener.ApiGlobalCallback;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.mvp.view.MyAattentionMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.retrofit.SimpleSubscriber;
import com.ixdaren.mibo.ui.activity.MyHomepageActivity;
import com.ixdaren.mibo.ui.activity.OthersHomepageActivity;
import com.ixdaren.mibo.util.ApiGlobalUtil;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.ixdaren.mibo.util.ToastUtil;

import java.util.List;

public class MyAttentionPresenter extends BasePresenter<MyAattentionMvpView> {
    DataManager dataManager;
    /**
     * Not set by the constructor. It must be non-null before a follow icon is tapped, because the
     * click handler calls it directly.
     */
    ApiGlobalUtil apiGlobalUtil;
    /**
     * Next page to request. A first-page load resets it to 1, and it rises by one after each
     * success with non-null data.
     */
    int pageNo = 1;
    private int pageSize = 10;

    public MyAttentionPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * isRefresh false starts again at page 1, while true continues from pageNo. Example: a call
     * with false and then one with true request pages 1 and 2 and leave pageNo at 3.
     */
    public void loadAttentionList(String userId, String attentionId, boolean isRefresh) {
        if (!isRefresh) {
            pageNo = 1;
        }
        dataManager.getFollowList(new SimpleSubscriber<StateDescribeBean<List<UserBean>>>() {
            @Override
            public void onSuccess(StateDescribeBean<List<UserBean>> listStateDescribeBean) {
                Logger.log("getAttention", GsonHelper.toJson(listStateDescribeBean));
                if (isViewAttached()) {

                    // Only null data is treated as empty, with code -2 in both modes. A non-null
                    // empty list is still passed to showFollowing and pageNo still advances.
                    if (listStateDescribeBean.getData() == null) {
                        getView().showError(-2, isRefresh ? "没有更多内容了" : "数据获取失败");
                    } else {
                        getView().showFollowing(listStateDescribeBean.getData(), isRefresh);
                        pageNo++;
                        Logger.log("pageNo", "" + pageNo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isViewAttached()) {
                    getView().showError(code, msg);
                }
            }
        }, userId, attentionId, pageNo, pageSize);
    }

    /**
     * list  item click listener
     */
    public void setAttentionItemListener(final Context context, final SearchListAdapter adapter, final List<UserBean> list) {
        // list must be in the same order as the adapter's positions, because every branch indexes
        // it with the clicked position.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (view.getId() == R.id.item_attention_img) {
                    // Followed users are sent "del" and others "add", with "add" as the starting
                    // value.
                    String type = "add";
                    if (list.get(position).is_followed() == true) {
                        type = "del";
                    } else if (list.get(position).is_followed() == false) {
                        type = "add";
                    }
                    apiGlobalUtil.toggleFollow(context, PreferencesUtil.getInstance().getUser().getId(), list.get(position).getId(), type, "", new ApiGlobalCallback() {
                        @Override
                        public void onApiStart() {
                            // onApiStart marks the row followed and redraws it, and onApiError
                            // marks it unfollowed and redraws it. Only notifyItemChanged is used,
                            // so other rows are not rebound.
                            ToastUtil.show(context, "关注成功");
                            list.get(position).setIs_followed(true);
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onApiError() {
                            list.get(position).setIs_followed(false);
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onApiSuccess() {

                        }

                        @Override
                        public void onApiFinish() {
                            ToastUtil.show(context, "操作失败");
                        }
                    });
                } else {
                    Intent intent;
                    // The current user's own row opens MyHomepageActivity with no extras. Any
                    // other row opens OthersHomepageActivity with that user's id under "userId".
                    if (TextUtils.equals(list.get(position).getId(), PreferencesUtil.getInstance().getUser().getId())) {
                        intent = new Intent(context, MyHomepageActivity.class);
                    } else {
                        intent = new Intent(context, OthersHomepageActivity.class);
                        intent.putExtra("userId", list.get(position).getId());
                    }
                    context.startActivity(intent);
                }
            }
        });
    }

}
