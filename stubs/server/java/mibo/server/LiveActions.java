package mibo.server;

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
