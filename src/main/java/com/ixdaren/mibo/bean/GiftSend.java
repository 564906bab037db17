package com.ixdaren.mibo.bean;

import com.ixdaren.mibo.thirdparty.greedao.Gift;

public class GiftSend {
    private String order_id;
    private Gift extra;

    public String getOrder_id() {
        return order_id;
    }

    public Gift getExtra() {
        return extra;
    }
}
