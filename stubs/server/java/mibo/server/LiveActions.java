package mibo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The gift catalogue and giving gifts, in a live room or in a private chat. */
class LiveActions {
    private final State state;

    LiveActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Live.GetGiftList", this::getGiftList);
        actions.put("Live.sendGift", this::sendGift);
        actions.put("Gift.SendMessageGift", this::sendMessageGift);
        actions.put("Live.UserEntry", this::userEntry);
    }

    Object getGiftList(Params p) {
        return new ArrayList<>(state.gifts.values());
    }

    /** To the live's anchor; the reply is the gift given. */
    Object sendGift(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User from = state.user(p.need("user_id"));
        State.GiftRecord record = state.give(from, state.users.get(live.anchor_id), live.id, p.need("gift_id"),
                p.number("gift_num"));
        live.receipt_diamond += record.total;
        return state.gifts.get(record.gift_id);
    }

    Object sendMessageGift(Params p) throws MiboServer.Refusal {
        state.give(state.user(p.need("user_id")), state.user(p.need("to_user_id")), "", p.need("gift_id"),
                p.number("gift_num"));
        return true;
    }

    /**
     * user_id enters a live on now (UserEntryBean): its anchor, stream, viewers, and its game's
     * banker and round; a paid live needs its ticket.
     */
    Object userEntry(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        if (!live.status.equals("2")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, live.status.equals("1") ? "直播未开始" : "直播已结束");
        }
        if (!live.ticket_price.equals("0") && !live.paid.contains(u.id) && !u.id.equals(live.anchor_id)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先购买门票");
        }
        if (live.viewers.add(u.id)) {
            live.see_num++;
        }
        State.User anchor = state.users.get(live.anchor_id);
        Map<String, Object> anchorInfo = state.brief(anchor, u.id);
        anchorInfo.putAll(State.row("coin_num", anchor.coin_num, "diamond_num", anchor.diamond_num,
                "send_num", anchor.send_num, "receive_num", anchor.receive_num));
        List<Object> viewers = new ArrayList<>();
        for (String id : live.viewers) {
            State.User viewer = state.users.get(id);
            viewers.add(State.row("id", viewer.id, "avatar", viewer.avatar, "vip_level", viewer.vip_level));
        }
        Map<String, Object> item = state.listItem(live, u.id);
        Map<String, Object> liveInfo = State.row("live_id", live.id, "chatroom_id", live.chatroom_id,
                "push_url", item.get("look_url"), "look_url", item.get("look_url"), "flv_url", item.get("flv_url"),
                "m3u8_url", item.get("m3u8_url"), "type", live.type, "cover_url", live.cover_url,
                "status", live.status, "background_img", live.cover_url);
        Map<String, Object> entry = State.row("anchor_info", anchorInfo, "notice_info", null, "user_list", viewers,
                "timer", 0, "live_info", liveInfo, "activity_info", null);
        entry.putAll(GameActions.entry(state, live));
        return entry;
    }
}
