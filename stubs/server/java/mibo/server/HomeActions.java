package mibo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;

/**
 * The home screen's banners and live lists (an empty live page is [], as the callers need), the
 * user search, the rankings, the daily sign-in and tasks, and sharing a live.
 */
class HomeActions {
    private final State state;

    HomeActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Home.GetBannerList", this::getBannerList);
        actions.put("Home.GetLiveList", this::getLiveList);
        actions.put("Home.GetGameList", this::getGameList);
        actions.put("Home.DoSearch", this::doSearch);
        actions.put("Home.GetCoinRank", this::getCoinRank);
        actions.put("Home.GetTodayWinner", this::getTodayWinner);
        actions.put("Home.WhoReceiveMost", this::whoReceiveMost);
        actions.put("Home.NewUserRank", this::newUserRank);
        actions.put("Task.HadSignToday", this::hadSignToday);
        actions.put("Task.SignToday", this::signToday);
        actions.put("Task.GetTaskList", this::getTaskList);
        actions.put("Task.GainTaskReward", this::gainTaskReward);
        actions.put("App.getShareInfo", this::getShareInfo);
        actions.put("App.SetShareResult", this::setShareResult);
    }

    Object getBannerList(Params p) {
        return state.banners;
    }

    /** Lives on now, then trailers, newest first. */
    Object getLiveList(Params p) throws MiboServer.Refusal {
        return lives(p, false);
    }

    /** Lives on now with a card game going. */
    Object getGameList(Params p) throws MiboServer.Refusal {
        return lives(p, true);
    }

    private Object lives(Params p, boolean games) throws MiboServer.Refusal {
        List<State.Live> found = new ArrayList<>();
        for (String status : new String[]{"2", "1"}) {
            List<State.Live> all = new ArrayList<>(state.lives.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                State.Live live = all.get(i);
                if (live.status.equals(status) && (!games || status.equals("2") && !live.gid.equals("0"))) {
                    found.add(live);
                }
            }
        }
        List<Object> page = new ArrayList<>();
        for (State.Live live : p.page(found)) {
            page.add(state.listItem(live, p.get("user_id")));
        }
        return page;
    }

    /** key_word is part of a nickname or a whole id ("" finds everyone), each as user_id sees them. */
    Object doSearch(Params p) throws MiboServer.Refusal {
        String key = p.get("key_word").trim();
        List<State.User> found = new ArrayList<>();
        for (State.User u : state.users.values()) {
            if (u.nick_name.contains(key) || u.id.equals(key)) {
                found.add(u);
            }
        }
        List<Object> page = new ArrayList<>();
        for (State.User u : p.page(found)) {
            page.add(state.brief(u, p.get("user_id")));
        }
        return page;
    }

    static final int RANK_SIZE = 20;

    /** The richest in coins (coin_num). */
    Object getCoinRank(Params p) {
        return rank(p, u -> u.coin_num, "coin_num");
    }

    /** Today's biggest winners at the card tables (earn_total). */
    Object getTodayWinner(Params p) {
        return rank(p, u -> state.today(u.id, "earn"), "earn_total");
    }

    /** Who received the most diamonds in gifts (receive_num). */
    Object whoReceiveMost(Params p) {
        return rank(p, u -> u.receive_num, "receive_num");
    }

    /** The newest accounts, newest first, with the diamonds they received. */
    Object newUserRank(Params p) {
        List<State.User> users = new ArrayList<>(state.users.values());
        List<Object> rows = new ArrayList<>();
        for (int i = users.size() - 1; i >= 0 && rows.size() < RANK_SIZE; i--) {
            rows.add(rankRow(users.get(i), p, "receive_num", users.get(i).receive_num));
        }
        return rows;
    }

    /** Those with a score above 0, highest first, as self_user_id sees them (RankingBean). */
    private Object rank(Params p, ToLongFunction<State.User> score, String field) {
        List<State.User> users = new ArrayList<>();
        for (State.User u : state.users.values()) {
            if (score.applyAsLong(u) > 0) {
                users.add(u);
            }
        }
        users.sort((a, b) -> Long.compare(score.applyAsLong(b), score.applyAsLong(a)));
        List<Object> rows = new ArrayList<>();
        for (State.User u : users.subList(0, Math.min(RANK_SIZE, users.size()))) {
            rows.add(rankRow(u, p, field, score.applyAsLong(u)));
        }
        return rows;
    }

    private Map<String, Object> rankRow(State.User u, Params p, String field, long value) {
        Map<String, Object> row = state.brief(u, p.get("self_user_id"));
        row.put("user_id", u.id);
        row.put(field, String.valueOf(value));
        return row;
    }

    static final long SIGN_COINS = 1000;
    /** The daily tasks: id, name, what today's count is of, times needed, reward in coins. */
    static final Object[][] TASKS = {
            {"1", "每日签到", "sign", 1L, 500L},
            {"2", "观看直播", "watch", 3L, 1000L},
            {"3", "分享直播", "share", 1L, 2000L}};

    Object hadSignToday(Params p) throws MiboServer.Refusal {
        return state.today(state.user(p.need("user_id")).id, "sign") > 0;
    }

    /** Once a day: SIGN_COINS coins; the new balance (WealthBean). */
    Object signToday(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        if (state.today(u.id, "sign") > 0) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "今天已经签到过了");
        }
        state.did(u.id, "sign", 1);
        u.coin_num += SIGN_COINS;
        return wealth(u);
    }

    /** task_status "0" not done, "1" done and its reward not taken, "2" taken (TaskBean). */
    Object getTaskList(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        List<Object> rows = new ArrayList<>();
        for (Object[] task : TASKS) {
            rows.add(State.row("id", task[0], "name", task[1],
                    "finish_times", String.valueOf(Math.min(state.today(u.id, (String) task[2]), (Long) task[3])),
                    "need_times", String.valueOf(task[3]), "reward", task[4] + "米币", "task_status", status(u, task)));
        }
        return rows;
    }

    /** task_id: one id or several joined by commas, each done and not yet taken; the new balance. */
    Object gainTaskReward(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        List<Object[]> claimed = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(p.need("task_id").split(",")))) {
            Object[] task = null;
            for (Object[] t : TASKS) {
                task = t[0].equals(id.trim()) ? t : task;
            }
            if (task == null || !status(u, task).equals("1")) {
                throw new MiboServer.Refusal(MiboServer.DENIED, "任务未完成或奖励已领取");
            }
            claimed.add(task);
        }
        for (Object[] task : claimed) {
            state.did(u.id, "task" + task[0], 1);
            u.coin_num += (Long) task[4];
        }
        return wealth(u);
    }

    private String status(State.User u, Object[] task) {
        if (state.today(u.id, "task" + task[0]) > 0) {
            return "2";
        }
        return state.today(u.id, (String) task[2]) >= (Long) task[3] ? "1" : "0";
    }

    private static Map<String, Object> wealth(State.User u) {
        return State.row("coin_num", u.coin_num, "diamond_num", u.diamond_num);
    }

    /** What user_id shares of a live (ShareBean); share_type 1 WeChat, 2 timeline, 3 Weibo, 4 QQ, 5 Qzone. */
    Object getShareInfo(Params p) throws MiboServer.Refusal {
        return share(p);
    }

    /** A share went through: it counts for the day's share task; the sharer's balance comes back. */
    Object setShareResult(Params p) throws MiboServer.Refusal {
        Map<String, Object> share = share(p);
        state.did((String) share.get("user_id"), "share", 1);
        return share;
    }

    private Map<String, Object> share(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        String type = p.need("share_type");
        if (!type.matches("[1-5]")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误share_type");
        }
        State.User anchor = state.users.get(live.anchor_id);
        Map<String, Object> share = State.row("title", anchor.nick_name + "正在米播：" + live.live_name,
                "desc", "快来米播看" + anchor.nick_name + "的直播", "link", state.root + "share/live/" + live.id,
                "imgUrl", live.cover_url, "live_id", live.id, "user_id", u.id, "type", type);
        share.putAll(wealth(u));
        return share;
    }
}
