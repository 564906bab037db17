package mibo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Profiles, follows and fans (an empty page of users is null, as the callers need). */
class PersonalActions {
    private final State state;

    PersonalActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Personal.toggleFollow", this::toggleFollow);
        actions.put("Personal.HomePage", this::homePage);
        actions.put("Personal.GetFollowList", this::getFollowList);
        actions.put("Personal.GetFansList", this::getFansList);
        actions.put("Personal.ApplyAnchor", this::applyAnchor);
    }

    /** act "add" follows to_user_id, "del" stops. */
    Object toggleFollow(Params p) throws MiboServer.Refusal {
        String me = state.user(p.need("user_id")).id;
        String other = state.user(p.need("to_user_id")).id;
        if (me.equals(other)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "不能关注自己");
        }
        String act = p.need("act");
        if (act.equals("add") && !State.has(state.follows, me, other)) {
            state.follows.add(new String[]{me, other});
        } else if (act.equals("del")) {
            state.follows.removeIf(edge -> edge[0].equals(me) && edge[1].equals(other));
        } else if (!act.equals("add")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误act");
        }
        return new HashMap<>();
    }

    /** user_id's page as self_user_id sees it: profile, lives, top three givers, relations. */
    Object homePage(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        String self = p.get("self_user_id");
        Map<String, Object> info = state.brief(u, self);
        info.putAll(State.row("im_id", u.im_id, "coin_num", u.coin_num, "diamond_num", u.diamond_num,
                "send_num", u.send_num, "receive_num", u.receive_num, "is_anchor", u.is_anchor,
                "follow_num", state.ends(state.follows, u.id, true).size(),
                "fans_num", state.ends(state.follows, u.id, false).size()));
        List<Object> lives = new ArrayList<>();
        for (State.Live live : state.lives.values()) {
            if (live.anchor_id.equals(u.id)) {
                lives.add(0, State.row("id", live.id, "live_name", live.live_name, "cover_url", live.cover_url,
                        "start_time", live.start_time, "status", live.status, "ticket_price", live.ticket_price,
                        "ticket_sale", live.paid.size(), "location", live.location, "avatar", u.avatar,
                        "nick_name", u.nick_name, "sex", u.sex));
            }
        }
        Map<String, Long> given = new HashMap<>();
        for (State.GiftRecord record : state.giftRecords) {
            if (record.to.equals(u.id) && record.total > 0) {
                given.merge(record.from, record.total, Long::sum);
            }
        }
        List<String> givers = new ArrayList<>(given.keySet());
        givers.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
        List<Object> guards = new ArrayList<>();
        for (String id : givers.subList(0, Math.min(3, givers.size()))) {
            guards.add(State.row("avatar", state.users.get(id).avatar, "address", state.users.get(id).address));
        }
        return State.row("user_info", info, "live_info", lives, "guard_info", guards,
                "is_followed", State.has(state.follows, self, u.id), "is_blocked", State.has(state.blocks, self, u.id));
    }

    /** Whom user_id follows. */
    Object getFollowList(Params p) throws MiboServer.Refusal {
        return users(p, true);
    }

    /** Who follows user_id. */
    Object getFansList(Params p) throws MiboServer.Refusal {
        return users(p, false);
    }

    private Object users(Params p, boolean following) throws MiboServer.Refusal {
        List<Object> page = new ArrayList<>();
        for (State.User u : p.page(state.ends(state.follows, state.user(p.need("user_id")).id, following))) {
            page.add(state.brief(u, p.get("self_user_id")));
        }
        return page.isEmpty() ? null : page;
    }

    /** An application to become an anchor, kept for review (is_anchor stays "0" until then). */
    Object applyAnchor(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        if (!"0".equals(u.is_anchor)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "您已经是主播了");
        }
        if (state.applications.containsKey(u.id)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "您的申请正在审核中");
        }
        Map<String, Object> form = new HashMap<>();
        for (String key : new String[]{"user_name", "age", "height", "weight", "education", "wechat", "phone",
                "id_number", "sex", "img_idcard_live"}) {
            form.put(key, p.need(key));
        }
        state.applications.put(u.id, form);
        return new HashMap<>();
    }
}
