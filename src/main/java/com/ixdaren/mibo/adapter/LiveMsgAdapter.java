/*
 * Turns a list of MessageBean items into RecyclerView rows whose layout and text depend on each
 * message's pid. getItemViewType maps the pid to a view type code, and onCreateViewHolder inflates
 * the layout and holder class for that code. onBindViewHolder chooses the text by the holder's
 * class, filling one of the string-resource templates read in the constructor. Rows with a name
 * view report taps to a single optional OnItemClickListener.
 */
package com.ixdaren.mibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.listener.OnItemClickListener;
import com.ixdaren.mibo.util.LevelHelper;
import com.ixdaren.mibo.util.Logger;

import java.util.List;

public class LiveMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every count and position lookup, so edits by the caller appear
     * only after the usual RecyclerView notify calls.
     */
    private List<MessageBean> messages;
    private LevelHelper levelHelper;
    /**
     * Null until setOnItemClickListener runs. Holders read it at tap time, so a listener set later
     * also covers rows already on screen.
     */
    private OnItemClickListener itemClickListener = null;

    /**
     * Each template goes through String.format and then Html.fromHtml, so it may carry HTML
     * markup. Normal and gift rows pass nick name then content; combo rows pass nick name, gift
     * size and gift name.
     */
    private final String normalFormat;
    private final String giftFormat;
    private final String followFormat;
    private final String giftComboFormat;
    private final String systemFormat;
    private final String liveFormat;

    public LiveMsgAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
        levelHelper = HejuApplication.getInstance().getAppComponent().getLevelHelper();

        // Templates are resolved once here, so they keep the locale in effect when the adapter is
        // built.
        normalFormat = context.getResources().getString(R.string.live_msg_normal);
        giftFormat = context.getResources().getString(R.string.live_msg_gift);
        giftComboFormat = context.getResources().getString(R.string.live_msg_gift_cmbo);
        followFormat = context.getResources().getString(R.string.live_msg_follow);
        systemFormat = context.getResources().getString(R.string.live_msg_sys);
        liveFormat = context.getResources().getString(R.string.live_msg_live);
    }

    /**
     * Codes 103, 104 and 105 share the system layout, and 102 and 108 share the gift layout; only
     * the holder class differs, and that class is what onBindViewHolder dispatches on. Each code
     * getItemViewType returns has a branch here, and a code added there needs one here too, or
     * this method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (101 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_txt, parent, false);
            holder = new MsgViewHolder(view);
        } else if (102 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_gift, parent, false);
            holder = new GiftViewHolder(view);
        } else if (103 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_sys, parent, false);
            holder = new SystemMsgViewHolder(view);
        } else if (104 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_sys, parent, false);
            holder = new GameViewHolder(view);
        } else if (105 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_sys, parent, false);
            holder = new LiveViewHolder(view);
        } else if (108 == viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_live_msg_gift, parent, false);
            holder = new GiftCmboViewHolder(view);
        }

        return holder;
    }

    /**
     * System, game and live rows pass a fixed label as the first template argument and the content
     * as the second. Game rows reuse systemFormat; live rows use liveFormat.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MessageBean message = getMessage(position);

        if (holder instanceof MsgViewHolder) {

            Logger.log("普通类型");

            // TextUtils.isEmpty is true for null and for "", so a message with no level is shown
            // with level "0".
            levelHelper.setLevelIcon(((MsgViewHolder) holder).itemMsgGrad, TextUtils.isEmpty(message.getLevel()) ? "0" : message.getLevel());
            ((MsgViewHolder) holder).itemMsgName.setText(Html.fromHtml(String.format(normalFormat, message.getNick_name(), message.getContent())));
        } else if (holder instanceof GiftViewHolder) {

            Logger.log("礼物类型");

            levelHelper.setLevelIcon(((GiftViewHolder) holder).itemMsgGrad, TextUtils.isEmpty(message.getLevel()) ? "0" : message.getLevel());
            ((GiftViewHolder) holder).itemMsgName.setText(Html.fromHtml(String.format(giftFormat, message.getNick_name(), message.getContent())));
        } else if (holder instanceof SystemMsgViewHolder) {

            ((SystemMsgViewHolder) holder).itemSystemNote.setText(Html.fromHtml(String.format(systemFormat, "系统消息:", message.getContent())));
        } else if (holder instanceof GameViewHolder) {

            ((GameViewHolder) holder).itemSystemNote.setText(Html.fromHtml(String.format(systemFormat, "游戏消息:", message.getContent())));
        } else if (holder instanceof LiveViewHolder) {

            ((LiveViewHolder) holder).itemSystemNote.setText(Html.fromHtml(String.format(liveFormat, "直播消息:", message.getContent())));
        } else if (holder instanceof GiftCmboViewHolder){

            // Gift size and name come from the message's extra part, which combo messages must
            // carry; they fill the second and third slots of giftComboFormat.
            levelHelper.setLevelIcon(((GiftCmboViewHolder)holder).itemMsgGrad , TextUtils.isEmpty(message.getLevel()) ? "0": message.getLevel());
            ((GiftCmboViewHolder)holder).itemMsgName.setText(Html.fromHtml(String.format(giftComboFormat, message.getNick_name(), message.getExtra().getGift_size(), message.getExtra().getGift_name())));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The codes belong to this adapter and are compared only in onCreateViewHolder. For example,
     * pid "231" yields 104, so the row becomes a GameViewHolder on the system layout; pid "102"
     * and any unlisted pid keep the default 101, a text row.
     */
    @Override
    public int getItemViewType(int position) {

        MessageBean msg = getMessage(position);
        int type = 101;

        // A switch on a String calls hashCode on the value, so the pid must not be null.
        switch (msg.getPid()) {

            case "102":
                break;
            case "103":
                type = 102;
                break;
            case "111":
                type = 103;
                break;
            case "112":
            case "231":
            case "230":
            case "233":
                type = 104;
                break;
            case "100":
            case "122":
            case "123":
            case "126":
            case "127":
                type = 105;
                break;
            case "107":
                type = 108;
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * An out-of-range position makes List.get throw IndexOutOfBoundsException.
     */
    private MessageBean getMessage(int postion) {
        return messages.get(postion);
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Text row with a level icon. A tap on the name reports getAdapterPosition() to the listener.
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_grad)
        ImageView itemMsgGrad;

        @BindView(R.id.item_msg_name)
        TextView itemMsgName;

        public MsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_msg_name)
        public void onClick(View v) {
            if (null != itemClickListener) {
                // getAdapterPosition returns RecyclerView.NO_POSITION when the holder's position
                // cannot be resolved, and that value is passed on unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Bound for pid "111"; it has only the note view and no click handling.
     */
    public class SystemMsgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_system)
        TextView itemSystemNote;

        public SystemMsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has the same views and click handling as MsgViewHolder; it is a separate class so that
     * onBindViewHolder applies giftFormat.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_grad)
        ImageView itemMsgGrad;

        @BindView(R.id.item_msg_name)
        TextView itemMsgName;

        public GiftViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_msg_name)
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Its own class lets onBindViewHolder choose the game label, although its view matches
     * SystemMsgViewHolder.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_system)
        TextView itemSystemNote;

        public GameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class LiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_system)
        TextView itemSystemNote;

        public LiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shares the gift layout and click handling with GiftViewHolder but is filled from the
     * message's extra data.
     */
    public class GiftCmboViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_msg_grad)
        ImageView itemMsgGrad;

        @BindView(R.id.item_msg_name)
        TextView itemMsgName;

        public GiftCmboViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_msg_name)
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
