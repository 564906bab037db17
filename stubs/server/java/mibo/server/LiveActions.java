package mibo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Entering and leaving a live room, the gift catalogue, giving gifts (in a room or a private chat), danmaku. */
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
        actions.put("Live.UserExit", this::userExit);
        actions.put("Live.sendBarrage", this::sendBarrage);
    }

    /**
     * A viewer comes into a live on now (a ticketed one only once bought): the room as
     * UserEntryBean reads it, with the viewers in it now.
     */
    Object userEntry(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        if (!live.status.equals("2")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, live.status.equals("1") ? "直播尚未开始" : "直播已结束");
        }
        boolean anchor = u.id.equals(live.anchor_id);
        if (!anchor && !live.ticket_price.equals("0") && !live.paid.contains(u.id)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先购买门票");
        }
        if (!anchor && live.viewers.add(u.id)) {
            live.see_num++;
        }
        State.User host = state.users.get(live.anchor_id);
        Map<String, Object> item = state.listItem(live, u.id);
        Map<String, Object> info = State.row("live_id", live.id, "chatroom_id", live.chatroom_id, "push_url", "",
                "look_url", item.get("look_url"), "flv_url", item.get("flv_url"), "m3u8_url", item.get("m3u8_url"),
                "type", live.type, "cover_url", live.cover_url, "status", live.status, "background_img", live.cover_url);
        Map<String, Object> anchorInfo = state.brief(host, u.id);
        anchorInfo.putAll(State.row("coin_num", host.coin_num, "diamond_num", host.diamond_num,
                "send_num", host.send_num, "receive_num", host.receive_num));
        List<Object> heads = new ArrayList<>();
        for (String id : live.viewers) {
            State.User viewer = state.users.get(id);
            heads.add(State.row("id", viewer.id, "avatar", viewer.avatar, "vip_level", viewer.vip_level,
                    "nick_name", viewer.nick_name));
        }
        return State.row("live_info", info, "anchor_info", anchorInfo, "user_list", heads,
                "dealer_info", anchorInfo, "timer", 0, "activity_info", null, "last_card_info", null,
                "notice_info", State.row("pid", "126", "content", "欢迎来到" + host.nick_name + "的直播间「"
                        + live.live_name + "」，文明发言，理性消费"));
    }

    Object userExit(Params p) throws MiboServer.Refusal {
        state.live(p.need("live_id")).viewers.remove(state.user(p.need("user_id")).id);
        return State.row();
    }

    /** A danmaku costs price diamonds, free from VIP level 2 (as the app deducts it). */
    Object sendBarrage(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        State.Live live = state.live(p.need("live_id"));
        long price = p.number("price");
        if (price < 0) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误price");
        }
        if (u.vip_level.equals("0") || u.vip_level.equals("1")) {
            if (u.diamond_num < price) {
                throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米钻余额不足");
            }
            u.diamond_num -= price;
            state.bill(u, "2", "在" + live.live_name + "发送弹幕，花费" + price + "米钻");
        }
        return true;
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
}
