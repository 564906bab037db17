package mibo.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The gift catalogue and giving gifts, in a live room or in a private chat; entering a live and its
 * tickets; danmaku; the anchor publishing, going live and ending.
 */
class LiveActions {
    private final State state;

    LiveActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Live.GetGiftList", this::getGiftList);
        actions.put("Live.sendGift", this::sendGift);
        actions.put("Gift.SendMessageGift", this::sendMessageGift);
        actions.put("Live.SetLivePreview", this::setLivePreview);
        actions.put("Live.AnchorEntry", this::anchorEntry);
        actions.put("Live.AnchorExit", this::anchorExit);
        actions.put("Live.liveEnd", this::liveEnd);
        actions.put("Live.UserEntry", this::userEntry);
        actions.put("Live.UserExit", this::userExit);
        actions.put("Live.buyLiveTicket", this::buyLiveTicket);
        actions.put("Live.sendBarrage", this::sendBarrage);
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

    /** An anchor's new live, upcoming (a trailer; going live now is a trailer starting now). */
    Object setLivePreview(Params p) throws MiboServer.Refusal {
        State.User anchor = state.user(p.need("user_id"));
        if (!"1".equals(anchor.is_anchor)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "您还不是主播");
        }
        String start = p.need("start_time");
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start);
        } catch (ParseException e) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误start_time");
        }
        long ticket = p.number("ticket_price");
        if (ticket < 0 || p.number("time_length") <= 0) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误");
        }
        State.Live live = state.newLive(anchor.id, p.need("live_name"), start, p.get("time_length"));
        live.ticket_price = String.valueOf(ticket);
        if (!p.get("cover_url").isEmpty()) {
            live.cover_url = p.get("cover_url");
        }
        return State.row("id", live.id, "live_name", live.live_name, "cover_url", live.cover_url,
                "start_time", live.start_time, "status", live.status, "ticket_price", live.ticket_price,
                "ticket_sale", live.paid.size(), "location", live.location, "avatar", anchor.avatar,
                "nick_name", anchor.nick_name, "sex", anchor.sex);
    }

    /** The anchor goes live (again): status 2, where from, the anchor banks, and the stream to push to. */
    Object anchorEntry(Params p) throws MiboServer.Refusal {
        State.Live live = anchorsLive(p);
        if (live.status.equals("3")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "该直播已结束");
        }
        live.status = "2";
        live.location = p.get("location");
        // The anchor's room opens with the anchor as banker (LiveActivity), so viewers see that too.
        GameActions.table(state, live).dealer_id = live.anchor_id;
        return stream(live);
    }

    /** The anchor left the room; a live not ended through liveEnd can be continued (status 4). */
    Object anchorExit(Params p) throws MiboServer.Refusal {
        State.Live live = anchorsLive(p);
        if (live.status.equals("2")) {
            live.status = "4";
        }
        live.viewers.clear();
        return stream(live);
    }

    /** The live is over (status 3): how many watched it, how many diamonds it brought. */
    Object liveEnd(Params p) throws MiboServer.Refusal {
        State.Live live = anchorsLive(p);
        live.status = "3";
        live.viewers.clear();
        return State.row("see_num", live.see_num, "receipt_diamond", live.receipt_diamond);
    }

    private State.Live anchorsLive(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        if (!live.anchor_id.equals(p.need("user_id"))) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "这不是您的直播");
        }
        return live;
    }

    private Object stream(State.Live live) {
        String stream = "rtmp://" + state.host + "/live/" + live.id;
        return State.row("live_id", live.id, "chatroom_id", live.chatroom_id, "push_url", stream,
                "look_url", stream, "receive_num", state.users.get(live.anchor_id).receive_num);
    }

    /** A viewer enters a live that is on; a paid one only with a ticket. The room as UserEntryBean. */
    Object userEntry(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        if (!live.status.equals("2")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, live.status.equals("1") ? "直播尚未开始" : "直播已结束");
        }
        if (!live.ticket_price.equals("0") && !live.paid.contains(u.id) && !live.anchor_id.equals(u.id)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先购买门票");
        }
        if (live.viewers.add(u.id)) {
            live.see_num++;
        }
        state.did(u.id, "watch", 1);
        return entry(live, u);
    }

    Object userExit(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        live.viewers.remove(u.id);
        return entry(live, u);
    }

    private Object entry(State.Live live, State.User viewer) {
        State.User anchor = state.users.get(live.anchor_id);
        Map<String, Object> anchorInfo = state.brief(anchor, viewer.id);
        anchorInfo.putAll(State.row("coin_num", anchor.coin_num, "diamond_num", anchor.diamond_num,
                "send_num", anchor.send_num, "receive_num", anchor.receive_num));
        List<Object> heads = new ArrayList<>();
        for (String id : live.viewers) {
            State.User u = state.users.get(id);
            heads.add(State.row("id", u.id, "avatar", u.avatar, "vip_level", u.vip_level));
        }
        Map<String, Object> item = state.listItem(live, viewer.id);
        Map<String, Object> info = State.row("live_id", live.id, "chatroom_id", live.chatroom_id, "push_url", "",
                "look_url", item.get("look_url"), "flv_url", item.get("flv_url"), "m3u8_url", item.get("m3u8_url"),
                "type", live.type, "cover_url", live.cover_url, "status", live.status, "background_img", live.cover_url);
        Map<String, Object> entry = State.row("anchor_info", anchorInfo, "user_list", heads, "live_info", info, "timer", 0,
                "notice_info", State.row("pid", "126", "content", "欢迎来到" + anchor.nick_name + "的直播间，请文明发言"),
                "activity_info", null);
        entry.putAll(GameActions.entry(state, live));
        return entry;
    }

    /**
     * A ticket for price diamonds, the live's ticket price; "0" is entry by the invite code, which
     * the app checks against the code the list gives it. True once the user holds a ticket.
     */
    Object buyLiveTicket(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        State.Live live = state.live(p.need("live_id"));
        long price = p.number("price");
        if (live.paid.contains(u.id)) {
            return true;
        }
        if (price != 0 && price != Long.parseLong(live.ticket_price)) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "票价错误");
        }
        if (live.status.equals("3")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "直播已结束");
        }
        if (u.diamond_num < price) {
            throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米钻余额不足");
        }
        u.diamond_num -= price;
        live.receipt_diamond += price;
        live.paid.add(u.id);
        if (price > 0) {
            state.bill(u, "2", "购买" + live.live_name + "门票，花费" + price + "米钻");
        }
        return true;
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
}
