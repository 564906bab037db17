/*
 * Builds the current user's chat list from local Hyphenate conversations obtained through
 * HXMessageHelper. For each conversation whose last message is text, loadMessages parses that text
 * as JSON into a MessageBean and fills in the partner's details from the local GreenDao user
 * record, producing a MessageInfoBean. It then sorts the entries with MsgListSortComparator and
 * shows them. messageInfos and conversations are instance state that is rebuilt on every call.
 */
package com.ixdaren.mibo.mvp.presenter;

import android.text.TextUtils;

import com.ixdaren.mibo.app.HejuApplication;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.bean.MessageInfoBean;
import com.ixdaren.mibo.mvp.view.MyMessageMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.greedao.User;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.ixdaren.mibo.util.MsgListSortComparator;
import com.ixdaren.mibo.util.PreferencesUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MyMessagePresenter extends BasePresenter<MyMessageMvpView> {
    /**
     * The entries built by the last loadMessages call, which is the list handed to the view.
     */
    private List<MessageInfoBean> messageInfos = new ArrayList<>();
    private List<EMConversation> conversations = new ArrayList<>();
    private DataManager dataManager;
    /**
     * Created once in the constructor and reused for every sort.
     */
    private Comparator sortComparator;

    public MyMessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        sortComparator = new MsgListSortComparator();
    }

    public void loadMessages() {
        conversations.clear();
        messageInfos.clear();
        // The cleared list is replaced by whatever the helper returns for the user's im_id, so
        // clearing it above only empties the old reference.
        conversations = HXMessageHelper.getInstance().getConversations(PreferencesUtil.getInstance().getUser().getIm_id());
        // With no conversations, the loop is skipped and control falls through to the
        // no-chat-history error below.
        if (conversations.size() >= 1) {
            for (EMConversation conversation : conversations) {
                String hx_name = conversation.getUserName();
                Logger.log(hx_name);
                EMMessage lastMessage = conversation.getLastMessage();
                Logger.log("chat_debug", lastMessage.getFrom());
                Logger.log("chat_debug", lastMessage.getTo());
                String fromUsername = lastMessage.getFrom();
                // text messages only, skipping the customer service account
                if (lastMessage.getType() == EMMessage.Type.TXT && !TextUtils.equals(hx_name, "helpdesk01")) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) lastMessage.getBody();
                    String content = txtBody.getMessage().toString();
                    Logger.log("fromUsername:", fromUsername);
                    Logger.log("content:" + content);
                    Logger.log("time", DateTimeTools.formatDate(new Date(lastMessage.getMsgTime()), "MM-dd HH:mm"));
                    try {
                        // The text body must parse as JSON. If parsing or any later step throws,
                        // the stack trace is printed and that conversation yields no entry.
                        MessageBean messageBean = GsonHelper.fromJson(content, MessageBean.class);
                        MessageInfoBean messageInfoBean = new MessageInfoBean();
                        User user = HejuApplication.getInstance().getAppComponent().getGreenDaoHelper().getUser(hx_name);
                        // An entry is built only when the partner has a local user record, using
                        // that record's id, nickname, level, avatar and sex together with the
                        // parsed content and message time.
                        if (user != null) {
                            messageInfoBean.setId(user.getUser_id());
                            messageInfoBean.setNick_name(user.getNick_name());
                            messageInfoBean.setLevel(user.getLevel());
                            messageInfoBean.setAvatar(user.getAvatar());
                            messageInfoBean.setSex(user.getSex());
                            messageInfoBean.setLastContent(messageBean.getContent());
                            messageInfoBean.setTime(lastMessage.getMsgTime());
                            messageInfoBean.setHxUsername(conversation.getUserName());
                            messageInfos.add(messageInfoBean);
                        } else {
                            // Conversations with no matching local user are deleted from the chat
                            // store, so they do not come back on later loads.
                            HXMessageHelper.getInstance().deleteConversation(hx_name);//删除异常的会话
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The view receives the sorted list if at least one entry was built. Otherwise it gets
        // code 1 with a no-chat-history message, even when conversations existed but were all
        // skipped.
        if (messageInfos.size() > 0 && isViewAttached()) {
            messageInfos = sortMessages(messageInfos);
            getView().showMessageList(messageInfos);
        } else if (isViewAttached()) {
            getView().showError(1, "没有聊天记录");
        }
    }

    /**
     * Sorts the given list in place and returns that same list, so the caller's reference is
     * reordered too.
     */
    public List<MessageInfoBean> sortMessages(List<MessageInfoBean> list) {
        Collections.sort(list, sortComparator);
        return list;
    }

}
