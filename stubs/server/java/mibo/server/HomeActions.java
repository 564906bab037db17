package mibo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home screen's banners and live lists (an empty live page is [], as the callers need). */
class HomeActions {
    private final State state;

    HomeActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Home.GetBannerList", this::getBannerList);
        actions.put("Home.GetLiveList", this::getLiveList);
        actions.put("Home.GetGameList", this::getGameList);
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
}
