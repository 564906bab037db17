package mibo.server;

import java.util.Map;

/**
 * What the app asks at start (the current release, the start screen's ad, the refresh images),
 * and reports on users.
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
        actions.put("Mobile.GetAdd", this::getAddress);
        actions.put("App.Help", this::help);
        actions.put("App.ContactUs", this::contactUs);
        actions.put("App.SendFeedback", this::sendFeedback);
        actions.put("App.Report", this::report);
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

    /**
     * Where the asking device is. There is no locating service behind this stand-in: the place of
     * this machine comes from the setting mibo.location / MIBO_LOCATION ("province city"), and
     * without it the device can't be located.
     */
    Object getAddress(Params p) throws MiboServer.Refusal {
        String[] place = MiboServer.setting("mibo.location", "MIBO_LOCATION", "").trim().split("\\s+", 2);
        if (place[0].isEmpty()) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "无法获取当前位置");
        }
        return State.row("province", place[0], "city", place.length > 1 ? place[1] : place[0]);
    }

    /** The help centre: the address of its page, served by this server. */
    Object help(Params p) {
        state.files.putIfAbsent("help/index.html", ("<html><head><meta charset=\"utf-8\"><title>帮助中心</title></head>"
                + "<body><h3>帮助中心</h3><p>充值、送礼与账号问题请通过意见反馈告诉我们。</p></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return state.root + "files/help/index.html";
    }

    /** The contact text, HTML as the app shows it. */
    Object contactUs(Params p) {
        return "<p>客服邮箱：service@example.com</p><p>服务时间：每天 9:00-21:00</p>";
    }

    /** Kept for the team to read; an empty text is refused. */
    Object sendFeedback(Params p) throws MiboServer.Refusal {
        state.feedback.add(new String[]{state.user(p.need("user_id")).id, p.need("type"), p.need("content")});
        return true;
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
}
