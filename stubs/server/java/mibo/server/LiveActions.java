package mibo.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        actions.put("Live.SetLivePreview", this::setLivePreview);
        actions.put("Live.AnchorEntry", this::anchorEntry);
        actions.put("Live.AnchorExit", this::anchorExit);
        actions.put("Live.liveEnd", this::liveEnd);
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

    /** The anchor goes live (again): status 2, where from, and the stream to push to. */
    Object anchorEntry(Params p) throws MiboServer.Refusal {
        State.Live live = anchorsLive(p);
        if (live.status.equals("3")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "该直播已结束");
        }
        live.status = "2";
        live.location = p.get("location");
        return entry(live);
    }

    /** The anchor left the room; a live not ended through liveEnd can be continued (status 4). */
    Object anchorExit(Params p) throws MiboServer.Refusal {
        State.Live live = anchorsLive(p);
        if (live.status.equals("2")) {
            live.status = "4";
        }
        live.viewers.clear();
        return entry(live);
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

    private Object entry(State.Live live) {
        String stream = "rtmp://" + state.host + "/live/" + live.id;
        return State.row("live_id", live.id, "chatroom_id", live.chatroom_id, "push_url", stream,
                "look_url", stream, "receive_num", state.users.get(live.anchor_id).receive_num);
    }
}
