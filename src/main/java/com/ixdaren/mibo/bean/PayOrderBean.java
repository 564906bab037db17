/*
 * Holds a payment order reply: an order number, a prepay id and a type, all strings with getters
 * only.
 */
package com.ixdaren.mibo.bean;

public class PayOrderBean {
    private String order_no;
    private String prepayid;
    private String type;

    public String getOrder_no() {
        return order_no;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getType() {
        return type;
    }
}
