package com.ixdaren.mibo.listener;

/**
 * What the card game (CardGameLayout) tells its live room.
 */
public interface CardGameCallback {

    /**
     * The player bet amount on pool ("1"-"3") in round loopId.
     */
    void onBet(int amount, String pool, String loopId);

    /**
     * Betting closed; the player's own stakes per pool.
     */
    void onBetEnd(int loopId, long pool1, long pool2, long pool3);

    void onBetStart();

    void onOpenCardCountdown();

    void onRoundFinish();

    void onStopClick();

    void showRankList(String gid);

    /**
     * stepDown: the banker steps down; else a viewer applies to be banker.
     */
    void onBankerResult(boolean stepDown);

    void onBankerChosen(boolean isMe, String userId);

    void onPlayerWin();

    void onGameShow();

    void onGameHide();
}
