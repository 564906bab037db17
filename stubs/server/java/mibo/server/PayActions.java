package mibo.server;

import java.util.Map;

/**
 * Orders. Billing answers unpaid: an order is placed, and only MiboServer.markPaid (a test's own
 * call, standing in for the payment provider's notice) completes it.
 */
class PayActions {
    private final State state;

    PayActions(State state) {
        this.state = state;
    }

    void register(Map<String, MiboServer.Action> actions) {
        actions.put("Pay.PlaceOrder", this::placeOrder);
    }

    /** type 1 WeChat, 2 Alipay; operation_id 1 with a diamond or coin pack id; money in fen. */
    Object placeOrder(Params p) throws MiboServer.Refusal {
        State.User u = state.user(p.need("user_id"));
        String type = p.need("type");
        Map<String, Object> item = state.item(p.get("operation_value"));
        if (!p.need("operation_id").equals("1") || item == null || !type.matches("[12]")) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "商品不存在");
        }
        if (p.number("money") != Long.parseLong((String) item.get("price")) * 100) {
            throw new MiboServer.Refusal(MiboServer.BAD_REQUEST, "金额错误");
        }
        State.Order order = state.newOrder(u);
        order.type = type;
        order.money = p.number("money");
        order.operation_id = "1";
        order.operation_value = p.get("operation_value");
        return State.row("order_no", order.order_no, "prepayid", type.equals("1") ? "wx" + order.order_no : "",
                "type", type);
    }
}
