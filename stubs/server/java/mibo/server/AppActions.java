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
