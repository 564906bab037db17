/*
 * Row holder for a message list: it binds four views (a line view, a time, the content text and a
 * look view). Taps on the view with id R.id.mContent are forwarded to an optional callback along
 * with the row's adapter position.
 */
package com.ixdaren.mibo.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseViewHolder;
import com.ixdaren.mibo.util.Logger;

public class SysMsgListHolder extends BaseViewHolder {
    @BindView(R.id.sys_msg_line)
    public View lineView;
    @BindView(R.id.tv_msg_time)
    public TextView tvMsgTime;
    @BindView(R.id.tv_sys_msg_content)
    public TextView tvSysMsgContent;
    @BindView(R.id.sys_msg_look)
    public TextView lookView;

    /**
     * Null until setOnItemClickCallback is called; OnClick checks it before each use.
     */
    private OnItemClickCallback listener;

    public SysMsgListHolder(View itemView) {
        super(itemView);
    }

    @OnClick
    public void OnClick(View view) {
        Logger.log("点击事件");
        // Only R.id.mContent is handled; clicks on any other id are logged and then ignored.
        switch (view.getId()) {
            case R.id.mContent:
                // Nothing is forwarded until a callback has been set.
                if (listener != null) {
                    // The position comes from getAdapterPosition(), read at click time.
                    listener.onItemClick(view, getAdapterPosition());
                }
                break;
        }
    }

    public void setOnItemClickCallback(OnItemClickCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked view and the value from getAdapterPosition() as the position.
     */
    public interface OnItemClickCallback {

        public void onItemClick(View view, int position);
    }
}
