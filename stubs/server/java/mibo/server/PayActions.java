package mibo.server;

import java.util.ArrayList;
import java.util.Map;

/**
 * The wallet: price tables, orders, exchange, packages, VIP gifts and live tickets. Billing
 * answers unpaid: an order is placed, and only MiboServer.markPaid (a test's own call, standing
 * in for the payment provider's notice) completes it.
 */
class PayActions {
    private final State state;

    PayActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Pay.PlaceOrder", this::placeOrder);
        actions.put("Pay.GetRechargeItemList", this::getRechargeItemList);
        actions.put("Pay.GetRechargeCoinItemList", this::getRechargeCoinItemList);
        actions.put("Pay.GetExchange2CoinItemList", this::getExchange2CoinItemList);
        actions.put("Pay.diamondExchange2Coin", this::diamondExchange2Coin);
        actions.put("Pay.UpdateDiamond", this::updateBalance);
        actions.put("Pay.UpdateCoin", this::updateBalance);
        actions.put("Gift.SendPackage", this::sendPackage);
        actions.put("Vip.HadGetPackage", this::hadGetPackage);
        actions.put("Vip.GainVipPackage", this::gainVipPackage);
        actions.put("Note.AboutCoin", this::aboutCoin);
    }

    /** Diamond packs (PriceBean). */
    Object getRechargeItemList(Params p) {
        return new ArrayList<>(state.prices);
    }

    /** Coin packs (RechargeCoinBean). */
    Object getRechargeCoinItemList(Params p) {
        return new ArrayList<>(state.coinPacks);
    }

    /** Diamonds to coins (ExchangeCoinBean). */
    Object getExchange2CoinItemList(Params p) {
        return new ArrayList<>(state.exchanges);
    }

    Object aboutCoin(Params p) {
        return state.aboutCoin;
    }

    /** type 1 WeChat, 2 Alipay; operation_id 1 a diamond or coin pack, 2 a VIP pack; money in fen. */
    Object placeOrder(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        String type = p.need("type");
        Map<String, Object> item = state.item(p.need("operation_id"), p.get("operation_value"));
        if (item == null || !type.matches("[12]")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "商品不存在");
        }
        if (p.number("money") != Long.parseLong((String) item.get("price")) * 100) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "金额错误");
        }
        State.Order order = state.newOrder(u);
        order.type = type;
        order.money = p.number("money");
        order.operation_id = p.get("operation_id");
        order.operation_value = p.get("operation_value");
        // The prepayid is built locally as "wx" plus the order number, and no payment provider is
        // called. With WeChat Pay, a real prepay id comes from WeChat's order API instead. An
        // Alipay order (type 2) gets an empty prepayid.
        return State.row("order_no", order.order_no, "prepayid", type.equals("1") ? "wx" + order.order_no : "",
                "type", type);
    }

    /** Pay.UpdateDiamond / Pay.UpdateCoin: the user's balances once their order is paid. */
    Object updateBalance(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        State.Order order = state.orders.get(p.need("order_no"));
        if (order == null || !order.user_id.equals(u.id)) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "订单不存在");
        }
        if (!order.paid) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "订单未支付");
        }
        return state.profile(u);
    }

    /** value: the coins gained; deal_after: the diamonds left. */
    Object diamondExchange2Coin(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        Map<String, Object> item = null;
        for (Map<String, Object> exchange : state.exchanges) {
            if (exchange.get("id").equals(p.get("item_id"))) {
                item = exchange;
            }
        }
        if (item == null) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "商品不存在");
        }
        long diamonds = Long.parseLong((String) item.get("diamond_num"));
        if (u.diamond_num < diamonds) {
            throw new MiboServer.Refusal(MiboServer.TOO_LOW, "米钻余额不足");
        }
        u.diamond_num -= diamonds;
        u.coin_num += Long.parseLong((String) item.get("coin_num"));
        state.bill(u, "2", "兑换" + item.get("coin_num") + "米币，花费" + diamonds + "米钻");
        return State.row("value", item.get("coin_num"), "deal_after", u.diamond_num);
    }

    /** gift_package_id 1 after the first paid order, 3 the encouragement; each once; the coins now. */
    Object sendPackage(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        String id = p.need("gift_package_id");
        boolean paidOrder = false;
        for (State.Order order : state.orders.values()) {
            paidOrder |= order.paid && order.user_id.equals(u.id);
        }
        if (!state.packages.containsKey(id)) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "礼包不存在");
        }
        if (id.equals("1") ? u.first_charge_package || !paidOrder : u.encourage_package) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "礼包已领取或不可领取");
        }
        if (id.equals("1")) {
            u.first_charge_package = true;
        } else {
            u.encourage_package = true;
        }
        u.coin_num += state.packages.get(id);
        state.bill(u, "1", "领取礼包，获得" + state.packages.get(id) + "米币");
        return State.row("coin_num", String.valueOf(u.coin_num));
    }

    /** Whether a VIP took today's package. */
    Object hadGetPackage(Params p) throws MiboServer.Refusal {
        State.User u = vip(p);
        return State.now("yyyy-MM-dd").equals(state.vipTaken.get(u.id + ":" + p.need("package_id")));
    }

    /** A VIP's package of the day: 100000 coins a VIP level, once a day. */
    Object gainVipPackage(Params p) throws MiboServer.Refusal {
        State.User u = vip(p);
        if ((Boolean) hadGetPackage(p)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "今日礼包已领取");
        }
        state.vipTaken.put(u.id + ":" + p.need("package_id"), State.now("yyyy-MM-dd"));
        u.coin_num += 100000L * Long.parseLong(u.vip_level);
        state.bill(u, "1", "VIP" + u.vip_level + "每日礼包，获得" + 100000L * Long.parseLong(u.vip_level) + "米币");
        return State.row("coin_num", String.valueOf(u.coin_num), "diamond_num", String.valueOf(u.diamond_num));
    }

    private State.User vip(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        if ("0".equals(u.vip_level)) {
            throw new MiboServer.Refusal(MiboServer.DENIED, "您还不是VIP");
        }
        return u;
    }
}
