/*
 * Click callback that receives the clicked view and its position in the list.
 */
package com.ixdaren.mibo.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
