/*
 * Holds one fixed list of six chips, from 1000 up to 50000, filled once when the class loads.
 * getBetList returns that same list object, so a caller that changes it changes it for every other
 * caller.
 */
package com.ixdaren.mibo.util;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chips a player bets with, one per balance tier.
 */
public class BetUtils {
    private static final BetUtils instance = new BetUtils();

    private final List<BetBean> betList = new ArrayList<>();

    private BetUtils() {
        // Each chip pairs an amount with its image and label, in ascending order of amount.
        betList.add(new BetBean(1000, R.mipmap.ic_bet_min_1k, "投注1000"));
        betList.add(new BetBean(2000, R.mipmap.ic_bet_min_2k, "投注2000"));
        betList.add(new BetBean(5000, R.mipmap.ic_bet_min_5k, "投注5000"));
        betList.add(new BetBean(10000, R.mipmap.ic_bet_min_10k, "投注10000"));
        betList.add(new BetBean(20000, R.mipmap.ic_bet_min_20k, "投注20000"));
        betList.add(new BetBean(50000, R.mipmap.ic_bet_min_50k, "投注50000"));
    }

    public static BetUtils getInstance() {
        return instance;
    }

    public List<BetBean> getBetList() {
        return betList;
    }
}
