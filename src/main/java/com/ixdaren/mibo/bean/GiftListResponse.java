package com.ixdaren.mibo.bean;

import com.ixdaren.mibo.thirdparty.greedao.Gift;

import java.util.List;

public class GiftListResponse {
    private List<Gift> gift_list;

    public List<Gift> getGift_list() {
        return gift_list;
    }
}
