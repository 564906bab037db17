package com.ixdaren.mibo.bean;

import com.ixdaren.mibo.thirdparty.greedao.Gift;

/**
 * A gift of the catalogue reply (Live.GetGiftList), stored as a Gift.
 */
public class GiftBean extends Gift {
}
