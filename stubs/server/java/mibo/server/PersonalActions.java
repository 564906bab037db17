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
        actions.put("Personal.toggleBlock", this::toggleBlock);
        actions.put("Personal.GetBlackList", this::getBlackList);
        actions.put("Personal.IsMyFollow", this::isMyFollow);
        actions.put("Personal.GuardList", this::guardList);
        actions.put("User.modifyUserInfo", this::modifyUserInfo);
        actions.put("Expense.RechargeLog", this::rechargeLog);
        actions.put("User.GetUserInfo", this::getUserInfo);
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

    /** act "add" blocks to_user_id, "del" lifts the block. */
    Object toggleBlock(Params p) throws MiboServer.Refusal {
        String me = state.user(p.need("user_id")).id;
        String other = state.user(p.need("to_user_id")).id;
        String act = p.need("act");
        if (me.equals(other)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "不能拉黑自己");
        }
        if (act.equals("add") && !State.has(state.blocks, me, other)) {
            state.blocks.add(new String[]{me, other});
        } else if (act.equals("del")) {
            state.blocks.removeIf(edge -> edge[0].equals(me) && edge[1].equals(other));
        } else if (!act.equals("add")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误act");
        }
        return new HashMap<>();
    }

    /** Whom user_id blocks, newest first, with their chat ids (the app lifts the chat block too). */
    Object getBlackList(Params p) throws MiboServer.Refusal {
        List<Object> page = new ArrayList<>();
        for (State.User u : p.page(state.ends(state.blocks, state.user(p.need("user_id")).id, true))) {
            Map<String, Object> row = state.brief(u, null);
            row.put("im_id", u.im_id);
            page.add(row);
        }
        return page;
    }

    /** Whether user_id follows to_user_id (a private chat is open only then). */
    Object isMyFollow(Params p) throws MiboServer.Refusal {
        return State.has(state.follows, state.user(p.need("user_id")).id, state.user(p.need("to_user_id")).id);
    }

    /** Who gave user_id the most diamonds: today (day) and in the last seven days (week). */
    Object guardList(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        return State.row("receive_num", String.valueOf(u.receive_num), "day", givers(u, State.now("yyyy-MM-dd")),
                "week", givers(u, null));
    }

    private List<Object> givers(State.User u, String day) {
        Map<String, Long> given = new HashMap<>();
        long since = System.currentTimeMillis() - 7 * 86400000L;
        for (State.GiftRecord record : state.giftRecords) {
            boolean inTime = day == null ? record.time >= since
                    : day.equals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(record.time)));
            if (record.to.equals(u.id) && record.total > 0 && inTime) {
                given.merge(record.from, record.total, Long::sum);
            }
        }
        List<String> ids = new ArrayList<>(given.keySet());
        ids.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
        List<Object> rows = new ArrayList<>();
        for (String id : ids) {
            State.User giver = state.users.get(id);
            rows.add(State.row("id", giver.id, "nick_name", giver.nick_name, "avatar", giver.avatar, "sex", giver.sex,
                    "level", giver.level, "deal_num", String.valueOf(given.get(id))));
        }
        return rows;
    }

    /** The profile as sent (the app sends every field); the reply is what is now saved. */
    Object modifyUserInfo(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        String nickName = p.need("nick_name").trim();
        String sex = p.get("sex").isEmpty() ? u.sex : p.get("sex");
        if (nickName.isEmpty() || nickName.length() > 11) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "昵称长度不对");
        }
        if (!sex.matches("[012]")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误sex");
        }
        u.nick_name = nickName;
        u.sex = sex;
        u.avatar = p.get("avatar");
        u.address = p.get("address");
        u.signature = p.get("signature");
        return State.row("user_id", u.id, "nick_name", u.nick_name, "avatar", u.avatar, "sex", u.sex,
                "signature", u.signature, "address", u.address);
    }

    /** user_id's bills of one mold ("1" recharges, "2" spending), newest first. */
    Object rechargeLog(Params p) throws MiboServer.Refusal {
        String id = state.user(p.need("user_id")).id;
        String mold = p.need("mold");
        List<State.Bill> found = new ArrayList<>();
        for (int i = state.bills.size() - 1; i >= 0; i--) {
            State.Bill bill = state.bills.get(i);
            if (bill.user_id.equals(id) && bill.mold.equals(mold)) {
                found.add(bill);
            }
        }
        List<Object> page = new ArrayList<>();
        for (State.Bill bill : p.page(found)) {
            page.add(State.row("log", bill.log, "create_time", bill.create_time));
        }
        return page;
    }

    /** user_id's card (OtherUserBean) as self_user_id sees it. */
    Object getUserInfo(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        Map<String, Object> card = state.brief(u, p.get("self_user_id"));
        card.putAll(State.row("im_id", u.im_id, "send_num", u.send_num,
                "follow_num", state.ends(state.follows, u.id, true).size(),
                "fans_num", state.ends(state.follows, u.id, false).size()));
        return card;
    }
}
