package com.ixdaren.mibo.util;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.Pool1CardBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The card-game rules, on the client: the hand categories and their rates (always positive; the
 * win flag gives the sign), and who wins a pool against the banker.
 * Three-card (gid 1): single &lt; pair &lt; straight &lt; flush &lt; straight flush &lt; leopard; the
 * same category goes by the cards, A high (A-2-3 is the lowest straight); an equal hand goes to
 * the banker.
 * Bull (gid 2, five cards): no bull &lt; bull 1 .. bull 9 &lt; bull-bull &lt; silver &lt; gold &lt; bomb
 * &lt; five small (the type numbers run the other way); the same category goes by the highest card,
 * K high, then its suit (spade, heart, club, diamond).
 */
public class PokerUtils {

    /**
     * The result label's background: [0] win, [1] lose.
     */
    public static int[] victoryBackgrounds = {R.drawable.bg_victory_win, R.drawable.bg_victory_lose};

    /**
     * Card faces by suit ("1"-"4") and value ("1"-"13").
     */
    private static final int[][] cardResIds = {
            {R.mipmap.poker_1_1, R.mipmap.poker_1_2, R.mipmap.poker_1_3, R.mipmap.poker_1_4, R.mipmap.poker_1_5, R.mipmap.poker_1_6, R.mipmap.poker_1_7, R.mipmap.poker_1_8, R.mipmap.poker_1_9, R.mipmap.poker_1_10, R.mipmap.poker_1_11, R.mipmap.poker_1_12, R.mipmap.poker_1_13},
            {R.mipmap.poker_2_1, R.mipmap.poker_2_2, R.mipmap.poker_2_3, R.mipmap.poker_2_4, R.mipmap.poker_2_5, R.mipmap.poker_2_6, R.mipmap.poker_2_7, R.mipmap.poker_2_8, R.mipmap.poker_2_9, R.mipmap.poker_2_10, R.mipmap.poker_2_11, R.mipmap.poker_2_12, R.mipmap.poker_2_13},
            {R.mipmap.poker_3_1, R.mipmap.poker_3_2, R.mipmap.poker_3_3, R.mipmap.poker_3_4, R.mipmap.poker_3_5, R.mipmap.poker_3_6, R.mipmap.poker_3_7, R.mipmap.poker_3_8, R.mipmap.poker_3_9, R.mipmap.poker_3_10, R.mipmap.poker_3_11, R.mipmap.poker_3_12, R.mipmap.poker_3_13},
            {R.mipmap.poker_4_1, R.mipmap.poker_4_2, R.mipmap.poker_4_3, R.mipmap.poker_4_4, R.mipmap.poker_4_5, R.mipmap.poker_4_6, R.mipmap.poker_4_7, R.mipmap.poker_4_8, R.mipmap.poker_4_9, R.mipmap.poker_4_10, R.mipmap.poker_4_11, R.mipmap.poker_4_12, R.mipmap.poker_4_13}
    };

    /**
     * Rates of the three-card categories, by type 1-6.
     */
    private static final float[] threeCardRates = {1, 2, 3, 4, 5, 6};

    private static final PokerUtils instance = new PokerUtils();

    public static PokerUtils getInstance() {
        return instance;
    }

    public int getCardResId(Pool1CardBean card) {
        // Suit and value are 1-based digit strings, hence the - 1 on each index.
        return cardResIds[Integer.parseInt(card.getType()) - 1][Integer.parseInt(card.getValue()) - 1];
    }

    /**
     * A three-card hand's category and rate.
     */
    public BrandCalcula getBrand(List<Pool1CardBean> cards) {
        BrandCalcula brand = new BrandCalcula();
        brand.setType(threeCardType(cards));
        // threeCardRates is indexed by type - 1, so the types must run from 1 to 6.
        brand.setRate(threeCardRates[brand.getType() - 1]);
        return brand;
    }

    /**
     * Three-card hands: 1 when the pool beats the banker, -1 when it loses, 0 when equal.
     */
    public int compareCards(List<Pool1CardBean> pool, List<Pool1CardBean> banker) {
        int poolType = threeCardType(pool);
        int bankerType = threeCardType(banker);
        if (poolType != bankerType) {
            // The category decides first; the key is compared only within one category.
            return poolType > bankerType ? 1 : -1;
        }
        int[] p = threeCardKey(pool, poolType);
        int[] b = threeCardKey(banker, bankerType);
        for (int i = 0; i < p.length; i++) {
            if (p[i] != b[i]) {
                return p[i] > b[i] ? 1 : -1;
            }
        }
        // An equal hand returns 0, and by the class rule an equal hand goes to the banker.
        return 0;
    }

    private int threeCardType(List<Pool1CardBean> cards) {
        int[] ranks = highRanks(cards);
        boolean flush = sameSuit(cards);
        boolean straight = straightTop(ranks) > 0;
        // Ranks are sorted highest first, so equal ends mean three of a kind. The checks below run
        // from the strongest category to the weakest.
        if (ranks[0] == ranks[2]) {
            return BrandCalcula.LEOPARD;
        } else if (straight && flush) {
            return BrandCalcula.FLUSH_STRAIGHT;
        } else if (flush) {
            return BrandCalcula.FLUSH;
        } else if (straight) {
            return BrandCalcula.STRAIGHT;
        } else if (ranks[0] == ranks[1] || ranks[1] == ranks[2]) {
            // After sorting, a pair sits at [0] and [1] or at [1] and [2].
            return BrandCalcula.PAIRS;
        }
        return BrandCalcula.SINGLE;
    }

    /**
     * What decides between two hands of the same category, most significant first.
     */
    private int[] threeCardKey(List<Pool1CardBean> cards, int type) {
        int[] ranks = highRanks(cards);
        switch (type) {
            case BrandCalcula.STRAIGHT:
            case BrandCalcula.FLUSH_STRAIGHT:
                return new int[]{straightTop(ranks)};
            // For example, 5-5-K sorts to 13,5,5 and keys as {5, 13}.
            case BrandCalcula.PAIRS:
                // the pair, then the odd card
                return ranks[0] == ranks[1] ? new int[]{ranks[0], ranks[2]} : new int[]{ranks[1], ranks[0]};
            // Singles and flushes compare card by card, highest first; for a leopard, the first
            // rank decides.
            default:
                return ranks;
        }
    }

    /**
     * Ranks with A as 14, highest first.
     */
    private int[] highRanks(List<Pool1CardBean> cards) {
        int[] ranks = new int[cards.size()];
        for (int i = 0; i < ranks.length; i++) {
            int value = Integer.parseInt(cards.get(i).getValue());
            // A counts as 14 here; straightTop handles A-2-3 separately.
            ranks[i] = value == 1 ? 14 : value;
        }
        Arrays.sort(ranks);
        // The ranks were sorted ascending and are reversed in place here, so A,5,A gives 14,14,5.
        for (int i = 0; i < ranks.length / 2; i++) {
            int t = ranks[i];
            ranks[i] = ranks[ranks.length - 1 - i];
            ranks[ranks.length - 1 - i] = t;
        }
        return ranks;
    }

    /**
     * The top rank of a straight (3 for A-2-3), or 0 when the ranks are no straight.
     */
    private int straightTop(int[] ranks) {
        // A-2-3 ranks as 14,3,2 and tops at 3, which puts it below 2-3-4. Q-K-A gives 14.
        if (ranks[0] == 14 && ranks[1] == 3 && ranks[2] == 2) {
            return 3;
        }
        return ranks[0] - 1 == ranks[1] && ranks[1] - 1 == ranks[2] ? ranks[0] : 0;
    }

    private boolean sameSuit(List<Pool1CardBean> cards) {
        for (Pool1CardBean card : cards) {
            if (!card.getType().equals(cards.get(0).getType())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A five-card hand's bull: 0 when no three cards make a multiple of ten, else the other two
     * cards' points mod 10, with 10 for bull-bull. A counts 1, 10, J, Q and K count 10.
     */
    public int calculateNiu(List<Pool1CardBean> cards) {
        int[] points = new int[cards.size()];
        int total = 0;
        for (int i = 0; i < points.length; i++) {
            // J, Q and K count as 10.
            points[i] = Math.min(10, Integer.parseInt(cards.get(i).getValue()));
            total += points[i];
        }
        for (int i = 0; i < points.length; i++) {
            for (int j = i + 1; j < points.length; j++) {
                for (int k = j + 1; k < points.length; k++) {
                    // Any triple summing to a multiple of ten leaves the same rest (total mod 10),
                    // so the first one found is enough. For 10,K,5,3,2: 5+3+2 = 10, the rest is 20
                    // mod 10 = 0, which is bull-bull.
                    if ((points[i] + points[j] + points[k]) % 10 == 0) {
                        int rest = (total - points[i] - points[j] - points[k]) % 10;
                        return rest == 0 ? 10 : rest;
                    }
                }
            }
        }
        // This is also the result with fewer than three cards.
        return 0;
    }

    /**
     * A five-card hand's category and rate, from its bull (calculateNiu).
     */
    public BrandCalcula getBrandByNiu(List<Pool1CardBean> cards, int niu) {
        List<Integer> values = new ArrayList<>();
        int total = 0;
        for (Pool1CardBean card : cards) {
            // These are the raw values (J 11, Q 12, K 13), not calculateNiu's points.
            int value = Integer.parseInt(card.getValue());
            values.add(value);
            total += value;
        }
        Collections.sort(values);
        int type;
        float rate;
        // Five small is checked before bomb, so four A's and a 4 (total 8) count as five small.
        if (values.get(values.size() - 1) < 5 && total <= 10) {
            type = BrandCalcula.NIU_WU_XIAO;
            rate = 8;
        } else if (Collections.frequency(values, values.get(1)) == 4) {
            // Once sorted, four of a kind always covers index 1.
            type = BrandCalcula.NIU_ZHA_DAN;
            rate = 6;
        } else if (values.get(0) > 10) {
            // The lowest card is above 10, so every card is J, Q or K. This is checked before
            // silver, whose test would also match.
            type = BrandCalcula.NIU_JING;
            rate = 5;
        } else if (values.get(0) >= 10) {
            // Every card is 10 or above, with at least one 10 among them.
            type = BrandCalcula.NIU_YING;
            rate = 4;
        } else if (niu == 10) {
            type = BrandCalcula.NIU_NIU;
            rate = 3;
        } else if (niu > 0) {
            type = BrandCalcula.NIU_NIU + niu;
            // Bull 7 to 9 pays 2, and bull 1 to 6 pays 1.
            rate = niu >= 7 ? 2 : 1;
        } else {
            type = BrandCalcula.NIU_WU;
            rate = 1;
        }
        BrandCalcula brand = new BrandCalcula();
        brand.setType(type);
        brand.setRate(rate);
        return brand;
    }

    /**
     * Bull: whether the pool's hand beats the banker's.
     */
    public boolean isPoolWin(List<Pool1CardBean> pool, List<Pool1CardBean> banker, BrandCalcula poolCategory,
                             BrandCalcula bankerCategory, int poolNiu, int bankerNiu) {
        int poolStrength = bullStrength(poolCategory.getType());
        int bankerStrength = bullStrength(bankerCategory.getType());
        if (poolStrength != bankerStrength) {
            return poolStrength > bankerStrength;
        }
        // Equal keys go to the banker.
        return bullKey(pool) > bullKey(banker);
    }

    /**
     * Higher is stronger: no bull 0, bull n n, bull-bull 10, silver 11 .. five small 14.
     */
    private int bullStrength(int type) {
        if (type == BrandCalcula.NIU_WU) {
            return 0;
        } else if (type > BrandCalcula.NIU_NIU) {
            // Bull n has type NIU_NIU + n, as getBrandByNiu sets it.
            return type - BrandCalcula.NIU_NIU;
        }
        // Bull-bull gives 10. Each step below NIU_NIU is one stronger, from silver at NIU_NIU - 1
        // (11) to five small at NIU_NIU - 4 (14).
        return 10 + BrandCalcula.NIU_NIU - type;
    }

    /**
     * The highest card, K high, then its suit (spade first).
     */
    private int bullKey(List<Pool1CardBean> cards) {
        int best = 0;
        for (Pool1CardBean card : cards) {
            // The key is value * 10, plus 4 for suit "1" down to 1 for suit "4": the K of suit 1
            // is 134 and the K of suit 4 is 131. Two different cards never tie.
            int key = Integer.parseInt(card.getValue()) * 10 + (5 - Integer.parseInt(card.getType()));
            best = Math.max(best, key);
        }
        return best;
    }
}
