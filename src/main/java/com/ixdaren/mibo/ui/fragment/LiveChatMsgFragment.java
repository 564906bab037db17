/*
 * Keeps a list of private chat conversations, one entry per sender, and shows it in a RecyclerView
 * that falls back to an empty view. initView must run before initListener, because initListener
 * registers its click callback on the adapter that initView creates over the messages list. The
 * presenter's loadMessages runs on every resume and from refreshMessages, and it hands back a full
 * list through showMessageList, which refills messages in place. Incoming IM messages go to an
 * RxBus subscriber. It parses their JSON text, updates or inserts the sender's entry, and re-sorts
 * the list through presenter.sortMessages. onDestroy detaches the presenter, clears the callbacks
 * and unsubscribes the subscriber.
 */
package com.ixdaren.mibo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.adapter.LiveChatMsgAdapter;
import com.ixdaren.mibo.base.BaseFragment;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.MessageInfoBean;
import com.ixdaren.mibo.mvp.presenter.MyMessagePresenter;
import com.ixdaren.mibo.mvp.view.MyMessageMvpView;
import com.ixdaren.mibo.rxbus.RxbusSubscriber;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.widget.LiveEmptyRecyclerView;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class LiveChatMsgFragment extends BaseFragment implements MyMessageMvpView {

    /**
     * Left package-visible so that LiveChatMsgFragment_MembersInjector can assign it. It stays
     * null until getFragmentComponent().inject(this) runs in initView.
     */
    MyMessagePresenter presenter;
    @BindView(R.id.live_chat_list)
    LiveEmptyRecyclerView liveChatList;
    @BindView(R.id.live_chat_empty)
    LinearLayout emptyView;

    /**
     * The adapter is built over this list instance, so showMessageList clears and refills it
     * rather than replacing it.
     */
    List<MessageInfoBean> messages;

    private RxbusSubscriber<EMMessage> msgSubscriber;
    LiveChatMsgAdapter adapter;

    /**
     * 页面跳转监听
     */
    JumpToListener jumpListener;
    public interface JumpToListener{
        void onJump(String chatRoomType, String chatRoomUrl, String to);
    }


    /**
     * The Bundle stays empty, so the fragment carries no arguments.
     */
    public static LiveChatMsgFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveChatMsgFragment fragment = new LiveChatMsgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat_msg;
    }

    @Override
    protected void initView() throws Exception {
        // Injection has to come first, because presenter is null until the injector sets it and
        // attachView would otherwise fail.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        LinearLayoutManager friendLayoutManager = new LinearLayoutManager(getContext());
        friendLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liveChatList.setLayoutManager(friendLayoutManager);

        messages = new ArrayList<MessageInfoBean>();
        adapter = new LiveChatMsgAdapter(getActivity(), messages);
        liveChatList.setAdapter(adapter);

        liveChatList.setMinShowSize(0);
        liveChatList.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() throws Exception {
        adapter.setOnItemClickCallback(new LiveChatMsgAdapter.OnItemClickCallback() {
            @Override
            public void onItemClick(View view,int position) {
                Logger.log("position",String.valueOf(position));
                // The adapter position indexes straight into messages, so the click reads whatever
                // entry currently sits at that position.
                MessageInfoBean messageInfoBean = messages.get(position);
                if(jumpListener!=null){
                    // The arguments go in the order nick name, getHxUsername and id, matching the
                    // onJump parameters chatRoomType, chatRoomUrl and to.
                    jumpListener.onJump(messageInfoBean.getNick_name(),messageInfoBean.getHxUsername(),messageInfoBean.getId());
                }
            }
        });
        initMsgSubscriber();
    }


    @Override
    public void onDestroy() {
        // Detaching first stops late presenter results from reaching this view. Clearing the
        // listener and the adapter callback drops their references to this fragment.
        presenter.detachView();
        liveChatList.removeAllViews();
        jumpListener = null;
        adapter.setOnItemClickCallback(null);
        // The null check covers a fragment destroyed before initListener ever built the
        // subscriber.
        if(msgSubscriber != null)
            msgSubscriber.unsubscribe();
        super.onDestroy();
    }

    private void initMsgSubscriber(){
        msgSubscriber = new RxbusSubscriber<EMMessage>() {
            @Override
            protected void onEvent(EMMessage emMessage) {
                // The cast expects a text body, so a message with any other body type throws
                // ClassCastException here.
                EMTextMessageBody body = (EMTextMessageBody) emMessage.getBody();
                String content = body.getMessage();


                Logger.log("devlog", content);
                Logger.log("emMessage.getFrom()",emMessage.getFrom());

                // The text is JSON that carries the sender's profile fields and the chat content.
                // The IM message time then overwrites the parsed time, so sorting uses the time
                // the IM layer reports.
                MessageBean messageBean = new Gson().fromJson(content, MessageBean.class);
                messageBean.setTime(emMessage.getMsgTime());

                // When the list is empty there is nothing to match, so the message becomes a new
                // entry unless it comes from helpdesk001, which is never listed.
                if(messages.size() == 0){
                    if(!TextUtils.equals(emMessage.getFrom(),"helpdesk001")){
                        MessageInfoBean messageInfoBean = new MessageInfoBean();
                        messageInfoBean.setHxUsername(emMessage.getFrom());
                        messageInfoBean.setIm_id(messageBean.getUser_id());
                        messageInfoBean.setAvatar(messageBean.getAvatar());
                        messageInfoBean.setNick_name(messageBean.getNick_name());
                        messageInfoBean.setSex(messageBean.getSex());
                        messageInfoBean.setLastContent(messageBean.getContent());
                        messageInfoBean.setLevel(messageBean.getLevel());
                        messageInfoBean.setTime(messageBean.getTime());


                        // The entry goes in at the head, and sortMessages then returns the list in
                        // the presenter's order, which becomes the new messages reference.
                        messages.add(0, messageInfoBean);

                        messages = presenter.sortMessages(messages);
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    boolean existMessage = false;
                    // Each entry's getHxUsername is compared with the sender. For entries [A, B]
                    // and a message from B, only B gets its new last content and time,
                    // existMessage becomes true, and no entry is added.
                    for(int i = 0; i < messages.size(); i++){
                        MessageInfoBean messageInfoBean = messages.get(i);
                        Logger.log("getHxUsername",messageInfoBean.getHxUsername());
                        if(TextUtils.equals(emMessage.getFrom(), messageInfoBean.getHxUsername())){
                            existMessage = true;
                            messages.get(i).setLastContent(messageBean.getContent());
                            messages.get(i).setTime(messageBean.getTime());
                            messages = presenter.sortMessages(messages);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // A sender with no existing entry gets a new one built the same way as in the
                    // empty-list case, with helpdesk001 again excluded.
                    if(!existMessage && !TextUtils.equals(emMessage.getFrom(),"helpdesk001")){
                        MessageInfoBean messageInfoBean = new MessageInfoBean();
                        messageInfoBean.setHxUsername(emMessage.getFrom());
                        messageInfoBean.setIm_id(messageBean.getUser_id());
                        messageInfoBean.setAvatar(messageBean.getAvatar());
                        messageInfoBean.setNick_name(messageBean.getNick_name());
                        messageInfoBean.setSex(messageBean.getSex());
                        messageInfoBean.setLastContent(messageBean.getContent());
                        messageInfoBean.setLevel(messageBean.getLevel());
                        messageInfoBean.setTime(messageBean.getTime());
                        messages.add(0, messageInfoBean);

                        messages = presenter.sortMessages(messages);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, and the result arrives through
        // showMessageList.
        presenter.loadMessages();
    }

    public void refreshMessages(){
        presenter.loadMessages();
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showMessageList(List<MessageInfoBean> messageInfoBeen) {
        // The previous contents are dropped, so the presenter's list fully replaces what was
        // shown, including entries that the subscriber added.
        Logger.log("list:" + messageInfoBeen.size());
        this.messages.clear();
        for(MessageInfoBean messageInfoBean : messageInfoBeen){
            messages.add(messageInfoBean);
        }
        adapter.notifyDataSetChanged();
    }



    /**
     * 设置页面跳转监听
     * @param listener
     */
    public void setJumpToListener(JumpToListener listener){
        // Kept until onDestroy sets it back to null.
        this.jumpListener = listener;
    }
}
