package mibo.server;

import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.Pool1CardBean;
import com.ixdaren.mibo.util.PokerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The live room's card game (gid "1" 拼三张, "2" 斗牛牛) and the daily lottery wheel. The anchor's
 * client deals each round (Game.ReqCard) and the room learns the cards by chat; each player's bets
 * of a round are settled against the banker when betting closes (Game.SetResult). Hands are
 * ranked by the app's own rules (PokerUtils), which the backend shares with the client.
 */
class GameActions {
    /** The app's banker minimum (AbsCardGameLayout.applyBankerMinCoin) and per-pool cap (BetonMoneyView). */
    static final long BANKER_MIN_COIN = 10000000L;
    static final long POOL_CAP = 5000000L;
    /** A paid spin of the wheel, in diamonds. */
    static final long LOTTERY_PRICE = 10;
    /** The wheel's prizes by lottery_id - 1 (LotteryBean.getLotteryStr): coins, diamonds, VIP, phone credit. */
    static final long[] PRIZE_COINS = {2000, 10000, 50000, 100000, 0, 0, 0, 0, 0, 0};
    static final long[] PRIZE_DIAMONDS = {0, 0, 0, 0, 10, 50, 100, 0, 0, 0};
    static final int[] PRIZE_WEIGHTS = {30, 25, 10, 4, 15, 5, 2, 1, 5, 3};

    /** One live room's game. */
    static class Table {
        String dealer_id;
        int loop_id;
        String gid;
        long start;
        /** dealer_card, pool1_card, pool2_card, pool3_card: each card [suit, value]. */
        final Map<String, List<List<String>>> cards = new HashMap<>();
        boolean closed = true;
        final Set<String> settled = new HashSet<>();
        /** Coins won (or lost, below 0) in this room's rounds, per user. */
        final Map<String, Long> earned = new HashMap<>();
    }

    private final State state;
    /** The wheel's result drawn for a user and not yet taken. */
    private final Map<String, Integer> draws = new HashMap<>();
    /** The day each user last had the free spin. */
    private final Map<String, String> freeSpins = new HashMap<>();

    GameActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Game.GameButton", this::gameButton);
        actions.put("Game.ReqCard", this::reqCard);
        actions.put("Game.SetResult", this::setResult);
        actions.put("Game.SetDealerResult", this::setDealerResult);
        actions.put("Game.ChangeDealer", this::changeDealer);
        actions.put("Game.GetLiveRank", this::getLiveRank);
        actions.put("Lottery.BeforeLottery", this::beforeLottery);
        actions.put("Lottery.GetResult", this::getLotteryResult);
    }

    /** The live's game, with the anchor as banker until another is chosen. */
    static Table table(State state, State.Live live) {
        Table table = state.tables.get(live.id);
        if (table == null) {
            table = new Table();
            table.dealer_id = live.anchor_id;
            state.tables.put(live.id, table);
        }
        return table;
    }

    private Table table(State.Live live) {
        return table(state, live);
    }

    /** The banker as the room shows it (UserBean). */
    static Map<String, Object> dealer(State state, State.User u) {
        Map<String, Object> json = state.brief(u, null);
        json.put("coin_num", u.coin_num);
        return json;
    }

    /**
     * What entering a live (Live.UserEntry) tells of its game: the banker (dealer_info) and, while
     * the game is on, the round going on, which a late viewer resumes (last_card_info; times in ms).
     */
    static Map<String, Object> entry(State state, State.Live live) {
        Table table = table(state, live);
        Map<String, Object> cards = null;
        if (!table.closed && !live.gid.equals("0")) {
            cards = new HashMap<>(table.cards);
            cards.putAll(State.row("gid", table.gid, "loop_id", String.valueOf(table.loop_id),
                    "start_server_time", String.valueOf(table.start),
                    "current_server_time", String.valueOf(System.currentTimeMillis())));
        }
        return State.row("dealer_info", dealer(state, state.users.get(table.dealer_id)), "last_card_info", cards);
    }

    /** The anchor turns the game gid on (status 1) or off (0); the app sends these params unsigned. */
    Object gameButton(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        String gid = gid(p);
        if (p.need("status").equals("1")) {
            live.gid = gid;
        } else {
            live.gid = "0";
            table(live).closed = true;
        }
        return true;
    }

    /** The anchor deals the next round of the live's game: 4 hands of three, or 3 of five for the bull game. */
    Object reqCard(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        String gid = gid(p);
        if (!live.anchor_id.equals(p.need("user_id")) || !live.status.equals("2")) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "只有直播中的主播可以发牌");
        }
        live.gid = gid;
        Table table = table(live);
        table.loop_id++;
        table.gid = gid;
        table.start = System.currentTimeMillis();
        table.closed = false;
        table.settled.clear();
        List<List<String>> deck = new ArrayList<>();
        for (int suit = 1; suit <= 4; suit++) {
            for (int value = 1; value <= 13; value++) {
                deck.add(java.util.Arrays.asList(String.valueOf(suit), String.valueOf(value)));
            }
        }
        Collections.shuffle(deck, state.random);
        int size = gid.equals("1") ? 3 : 5;
        String[] hands = {"dealer_card", "pool1_card", "pool2_card", "pool3_card"};
        for (int i = 0; i < hands.length; i++) {
            boolean dealt = i < 3 || gid.equals("1");
            table.cards.put(hands[i], new ArrayList<>(dealt ? deck.subList(i * size, (i + 1) * size) : deck.subList(0, 0)));
        }
        Map<String, Object> json = new HashMap<>(table.cards);
        json.put("loop_id", String.valueOf(table.loop_id));
        return json;
    }

    /**
     * Settles user_id's stakes of round loop_id against the banker (GameResult): a pool that beats
     * the banker pays stake × its rate (less 5% below VIP 2), a losing one costs stake × the
     * banker's rate; the bull game's second pool is the table's pool2.
     */
    Object setResult(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        Table table = state.tables.get(live.id);
        if (table == null || table.closed || p.number("loop_id") != table.loop_id) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "本局已结束");
        }
        if (u.id.equals(table.dealer_id) || table.settled.contains(u.id)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, u.id.equals(table.dealer_id) ? "庄家不能下注" : "本局已结算");
        }
        long[] stakes = {p.number("bet_pool1"), p.number("bet_pool2"), p.number("bet_pool3")};
        long total = 0;
        for (long stake : stakes) {
            if (stake < 0 || stake > POOL_CAP) {
                throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "下注金额错误");
            }
            total += stake;
        }
        if (total > u.coin_num) {
            throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米币余额不足");
        }
        table.settled.add(u.id);
        State.User banker = state.users.get(table.dealer_id);
        boolean three = table.gid.equals("1");
        List<Pool1CardBean> bankerHand = hand(table, "dealer_card");
        PokerUtils rules = PokerUtils.getInstance();
        int bankerNiu = three ? 0 : rules.calculateNiu(bankerHand);
        BrandCalcula bankerBrand = three ? rules.getBrand(bankerHand) : rules.getBrandByNiu(bankerHand, bankerNiu);
        long[] earn = new long[3];
        long bankerEarn = 0;
        for (int i = 0; i < (three ? 3 : 2); i++) {
            List<Pool1CardBean> pool = hand(table, "pool" + (i + 1) + "_card");
            int niu = three ? 0 : rules.calculateNiu(pool);
            BrandCalcula brand = three ? rules.getBrand(pool) : rules.getBrandByNiu(pool, niu);
            boolean win = three ? rules.compareCards(pool, bankerHand) == 1
                    : rules.isPoolWin(pool, bankerHand, brand, bankerBrand, niu, bankerNiu);
            earn[i] = win ? Math.round(stakes[i] * (double) brand.getRate() * tax(u))
                    : -Math.round(stakes[i] * (double) bankerBrand.getRate());
            bankerEarn += win ? -Math.round(stakes[i] * (double) brand.getRate())
                    : Math.round(stakes[i] * (double) bankerBrand.getRate() * tax(banker));
        }
        long before = u.coin_num;
        u.coin_num += earn[0] + earn[1] + earn[2];
        banker.coin_num += bankerEarn;
        table.earned.merge(u.id, u.coin_num - before, Long::sum);
        table.earned.merge(banker.id, bankerEarn, Long::sum);
        state.did(u.id, "earn", u.coin_num - before);
        state.did(banker.id, "earn", bankerEarn);
        return State.row("pool1_earn", earn[0], "pool2_earn", earn[1], "pool3_earn", earn[2],
                "total_before", before, "total_after", u.coin_num);
    }

    /** The anchor closes round loop_id: no more settling of its bets. */
    Object setDealerResult(Params p) throws MiboServer.Refusal {
        Table table = table(state.live(p.need("live_id")));
        if (p.number("loop_id") != table.loop_id) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "本局已结束");
        }
        table.closed = true;
        return true;
    }

    /** user_id banks the live's rounds from now on (the anchor, or a user with the banker minimum). */
    Object changeDealer(Params p) throws MiboServer.Refusal {
        State.Live live = state.live(p.need("live_id"));
        State.User u = state.user(p.need("user_id"));
        p.number("loop_id");
        if (!u.id.equals(live.anchor_id) && u.coin_num < BANKER_MIN_COIN) {
            throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米币不足1000万，无法上庄");
        }
        table(live).dealer_id = u.id;
        return dealer(state, u);
    }

    /** The live's winners and losers of its rounds, most first (LiveBillBean; a loss as a positive amount). */
    Object getLiveRank(Params p) throws MiboServer.Refusal {
        Table table = table(state.live(p.need("live_id")));
        gid(p);
        List<Map.Entry<String, Long>> all = new ArrayList<>(table.earned.entrySet());
        all.sort((a, b) -> Long.compare(Math.abs(b.getValue()), Math.abs(a.getValue())));
        List<Object> win = new ArrayList<>();
        List<Object> lose = new ArrayList<>();
        for (Map.Entry<String, Long> entry : all) {
            if (entry.getValue() != 0) {
                (entry.getValue() > 0 ? win : lose).add(State.row("nick_name", state.users.get(entry.getKey()).nick_name,
                        "earn_num", String.valueOf(Math.abs(entry.getValue()))));
            }
        }
        return State.row("win_rank", win, "lose_rank", lose);
    }

    /** Draws the wheel's next result for user_id (LotteryBean); times is the free spins left today. */
    Object beforeLottery(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        int pick = state.random.nextInt(100);
        int prize = 0;
        while (pick >= PRIZE_WEIGHTS[prize]) {
            pick -= PRIZE_WEIGHTS[prize++];
        }
        draws.put(u.id, prize + 1);
        return lottery(u, prize + 1);
    }

    /** Gives user_id the result drawn: free once a day, else for LOTTERY_PRICE diamonds. */
    Object getLotteryResult(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        Integer id = draws.get(u.id);
        if (id == null) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "请先抽奖");
        }
        if (!freeSpin(u)) {
            if (u.diamond_num < LOTTERY_PRICE) {
                throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米钻余额不足");
            }
            u.diamond_num -= LOTTERY_PRICE;
        }
        freeSpins.put(u.id, State.now("yyyy-MM-dd"));
        draws.remove(u.id);
        u.coin_num += PRIZE_COINS[id - 1];
        u.diamond_num += PRIZE_DIAMONDS[id - 1];
        if (id == 8 && u.vip_level.equals("0")) {
            u.vip_level = "1";
        }
        return lottery(u, id);
    }

    private Map<String, Object> lottery(State.User u, int id) {
        return State.row("lottery_id", String.valueOf(id), "diamond_num", String.valueOf(u.diamond_num),
                "coin_num", String.valueOf(u.coin_num), "times", freeSpin(u) ? "1" : "0");
    }

    private boolean freeSpin(State.User u) {
        return !State.now("yyyy-MM-dd").equals(freeSpins.get(u.id));
    }

    private static String gid(Params p) throws MiboServer.Refusal {
        String gid = p.need("gid");
        if (!gid.equals("1") && !gid.equals("2")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "无此类型游戏");
        }
        return gid;
    }

    /** The client's winnings factor (CardGameLayout.getTaxRate): 95% below VIP level 2. */
    private static float tax(State.User u) {
        return u.vip_level.equals("0") || u.vip_level.equals("1") ? 0.95f : 1f;
    }

    private static List<Pool1CardBean> hand(Table table, String name) {
        List<Pool1CardBean> hand = new ArrayList<>();
        for (List<String> card : table.cards.get(name)) {
            Pool1CardBean bean = new Pool1CardBean();
            bean.setType(card.get(0));
            bean.setValue(card.get(1));
            hand.add(bean);
        }
        return hand;
    }
}
