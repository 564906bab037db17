/*
 * Pairs a recharge amount with its order id, both as mutable public strings.
 */
package com.ixdaren.mibo.event;

public class RechargeEven {

    public String amount;
    public String orderId;

    public RechargeEven(String amount, String orderId) {
        this.amount = amount;
        this.orderId = orderId;
    }
}
