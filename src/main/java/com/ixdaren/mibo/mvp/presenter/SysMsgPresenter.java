/*
 * Builds the system message list from one chat conversation with a fixed id. The text body of each
 * message is parsed as JSON into a MessageBean, stamped with the message time and id, and the
 * collected list goes to the view. loadMessages fetches the conversation into a field that
 * loadHistoryMessages then reads, so loadHistoryMessages depends on loadMessages having run. A
 * missing conversation, or one without a last message, is reported as error 405 with empty text.
 */
package com.ixdaren.mibo.mvp.presenter;

import com.google.gson.Gson;
import com.ixdaren.mibo.base.BasePresenter;
import com.ixdaren.mibo.bean.MessageBean;
import com.ixdaren.mibo.mvp.view.SysMsgMvpView;
import com.ixdaren.mibo.retrofit.DataManager;
import com.ixdaren.mibo.thirdparty.huanxin.HXMessageHelper;
import com.ixdaren.mibo.util.DateTimeTools;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.Logger;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SysMsgPresenter extends BasePresenter<SysMsgMvpView> {

    private EMConversation conversation;
    /**
     * Never cleared in this class, so each loadMessages call appends to whatever earlier calls
     * added.
     */
    private List<MessageBean> messages = new ArrayList<>();

    private DataManager dataManager;

    public SysMsgPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadMessages(){
        conversation= HXMessageHelper.getInstance().getConversation("mibokf1000");
        if(conversation!=null){

            if(conversation.getLastMessage()==null){
                if(isViewAttached())
                    getView().showError(405,"");
            }
            else {
                // History is fetched relative to the last message's id and arrives already
                // filtered and reversed.
                List<MessageBean> list=loadHistoryMessages(conversation.getLastMessage().getMsgId());
                for (MessageBean item:list) {
                    messages.add(item);
                }
                // The last message is added only if it is a text message that parses as MessageBean.
                if (conversation.getLastMessage().getType() == EMMessage.Type.TXT) {
                    // Non-JSON text, or Gson returning null so that setTime throws, lands in the
                    // catch, and the last message is then left out.
                    try {
                        EMTextMessageBody body=(EMTextMessageBody)conversation.getLastMessage().getBody();
                        MessageBean msg = new Gson().fromJson(body.getMessage(), MessageBean.class);
                        msg.setTime(conversation.getLastMessage().getMsgTime());
                        msg.setMsgId(conversation.getLastMessage().getMsgId());
                        // Index 0 puts the last message ahead of the history entries already in
                        // the list.
                        messages.add(0,msg);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if(isViewAttached())
                    getView().showSysMessages(messages);
            }
        }
        else {
            if(isViewAttached())
                getView().showError(405,"");
        }

    }

    /**
     * Keeps only text messages whose body parses into a MessageBean, skips the rest, then reverses
     * the result. For fetched messages text A, image B and text C, it returns C then A.
     */
    public List<MessageBean> loadHistoryMessages(String lastMsgId){
        List<EMMessage> messageList=HXMessageHelper.getInstance().loadMoreMessages(conversation,lastMsgId);
        List<MessageBean> msgs=new ArrayList<>();
        Logger.log("kairo",  "messageSize:"+messageList.size());
        for (EMMessage message : messageList) {
                if (message.getType() == EMMessage.Type.TXT) {
                    String content = ((EMTextMessageBody) message.getBody()).getMessage().toString();
                    Logger.log("time",DateTimeTools.formatDate(new Date(message.getMsgTime()),"MM-dd HH:mm"));
                    Logger.logMessage("mibokfcontent:"+content);
                    try {
                        MessageBean msg = GsonHelper.fromJson(content,
                                MessageBean.class);
                        msg.setTime(message.getMsgTime());
                        msg.setMsgId(message.getMsgId());
                        msgs.add(msg);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

        }

        // The reversal is applied after filtering, so skipped messages do not affect the order of
        // the rest.
        Collections.reverse(msgs);
        return  msgs;
    }
}
