package mibo.server;

import java.util.Map;

/**
 * What the app asks at start (the current release, the start screen's ad, the refresh images),
 * reports on users, and sharing a live.
 */
class AppActions {
    private final State state;

    AppActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("App.GetNewVersion", this::getNewVersion);
        actions.put("Ad.GetAd", this::getAd);
        actions.put("App.GetLoadindIcon", this::getLoadingIcon);
        actions.put("App.Report", this::report);
        actions.put("App.getShareInfo", this::getShareInfo);
        actions.put("App.SetShareResult", this::setShareResult);
    }

    /** A report on to_user_id: type is the reason's place in the app's list, from 1. */
    Object report(Params p) throws MiboServer.Refusal {
        State.User from = state.user(p.need("user_id"));
        State.User to = state.user(p.need("to_user_id"));
        if (from == to || p.number("type") < 1) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "举报参数错误");
        }
        state.reports.add(State.row("user_id", from.id, "to_user_id", to.id, "type", p.get("type"),
                "content", p.need("content"), "create_time", State.now("yyyy-MM-dd HH:mm:ss")));
        return true;
    }

    /** The card that shares a live (ShareBean); share_type 1 WeChat, 2 moments, 3 Weibo, 4 QQ, 5 Qzone. */
    Object getShareInfo(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        long type = p.number("share_type");
        if (type < 1 || type > 5) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "参数错误share_type");
        }
        State.User anchor = state.users.get(live.anchor_id);
        return share(u, live.id, anchor.nick_name + "正在直播：" + live.live_name, anchor.signature,
                state.root + "share/live/" + live.id, live.cover_url, p.get("share_type"));
    }

    /** A share that went out, kept; the reply carries the sharer's balances. */
    Object setShareResult(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        Map<String, Object> shared = share(u, live.id, p.get("title"), p.get("desc"), p.get("link"),
                p.get("img_url"), p.need("share_type"));
        shared.put("is_in_room", p.get("is_in_room"));
        state.shares.add(shared);
        return shared;
    }

    private static Map<String, Object> share(State.User u, String liveId, String title, String desc, String link,
                                             String img, String type) {
        return State.row("title", title, "desc", desc, "link", link, "imgUrl", img, "live_id", liveId,
                "user_id", u.id, "type", type, "coin_num", u.coin_num, "diamond_num", u.diamond_num);
    }

    Object getNewVersion(Params p) {
        return state.release;
    }

    /** No ad service stands behind this: null, none to show. */
    Object getAd(Params p) {
        return state.ad;
    }

    /** null: the app keeps its own pull-to-refresh frames. */
    Object getLoadingIcon(Params p) {
        return state.loadingImages;
    }
}
