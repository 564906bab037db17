package com.ixdaren.mibo.bean;

public class BetResult {
    private String loop_id;
    private String bet_pool;
    private long my_bet;

    public String getLoop_id() {
        return loop_id;
    }

    public String getBet_pool() {
        return bet_pool;
    }

    public long getMy_bet() {
        return my_bet;
    }
}
