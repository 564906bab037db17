package mibo.server;

import java.util.Map;

/** What the app asks at start: the current release, the start screen's ad, the refresh images. */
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
}
