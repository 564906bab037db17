/*
 * Position-based callbacks for a live list: item click, click on a view inside an item, follow,
 * and share.
 */
package com.ixdaren.mibo.listener;

import android.view.View;

public interface OnLiveListClickListener {

    void onLiveItemClick(int position);

    void onLiveViewClick(View view, int position);

    void onLiveFollow(int position);

    void onLiveShare(int position);

}
