/*
 * Checks PokerUtils' card rules without the UI: three-card hand categories and their order,
 * five-card bull points and categories, which pool beats the banker in the bull game, and that
 * BetUtils offers a chip for every balance tier. The helper hand() builds hands from "suit:value"
 * strings. brand() and wins() call PokerUtils in the same order the game uses: bull points first,
 * then the category from those points, then the pool-against-banker comparison using both.
 */
package com.ixdaren.mibo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdaren.mibo.bean.BetBean;
import com.ixdaren.mibo.bean.BrandCalcula;
import com.ixdaren.mibo.bean.Pool1CardBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PokerUtilsTest {
    /**
     * One shared PokerUtils instance, since getInstance is expected to hand out the same rules
     * object each time.
     */
    private final PokerUtils rules = PokerUtils.getInstance();

    /**
     * Cards as "suit:value", e.g. "1:13" the king of spades.
     */
    private static List<Pool1CardBean> hand(String... cards) {
        // Each string is split on ":" twice, so a card without a colon throws
        // ArrayIndexOutOfBoundsException; suit and value are kept as strings, as Pool1CardBean
        // takes them.
        List<Pool1CardBean> list = new ArrayList<>();
        for (String card : cards) {
            Pool1CardBean bean = new Pool1CardBean();
            bean.setType(card.split(":")[0]);
            bean.setValue(card.split(":")[1]);
            list.add(bean);
        }
        return list;
    }

    /**
     * The hands are listed from the lowest category to the highest, so position i must report type
     * i + 1 (1 to 6), and each hand must beat the one before it.
     */
    @Test
    public void threeCardCategoriesRankUpwardsWithPositiveRates() {
        List<List<Pool1CardBean>> hands = new ArrayList<>();
        hands.add(hand("1:13", "2:9", "3:2"));   // single
        hands.add(hand("1:5", "2:5", "3:13"));   // pair
        hands.add(hand("1:1", "2:2", "3:3"));    // straight, A-2-3
        hands.add(hand("4:2", "4:9", "4:13"));   // flush
        hands.add(hand("2:10", "2:11", "2:12")); // straight flush
        hands.add(hand("1:4", "2:4", "3:4"));    // leopard
        // Starting at 0 also requires the lowest category, the single, to have a positive rate.
        float lastRate = 0;
        for (int i = 0; i < hands.size(); i++) {
            BrandCalcula brand = rules.getBrand(hands.get(i));
            // The category types are expected to be numbered from 1 in this exact order.
            assertEquals(i + 1, brand.getType());
            assertTrue(brand.getRate() > lastRate);
            lastRate = brand.getRate();
            // Only neighbouring hands are compared, in both directions, so 1 and -1 are each
            // checked once per step.
            if (i > 0) {
                assertEquals(1, rules.compareCards(hands.get(i), hands.get(i - 1)));
                assertEquals(-1, rules.compareCards(hands.get(i - 1), hands.get(i)));
            }
        }
    }

    @Test
    public void threeCardTiesInACategoryGoByTheCardsAndAnEqualHandToTheBanker() {
        // A high beats K high; A-2-3 is the lowest straight and Q-K-A the highest
        assertEquals(1, rules.compareCards(hand("1:1", "2:5", "3:3"), hand("1:13", "2:12", "3:10")));
        // The ace counts low in A-2-3, which loses to 2-3-4.
        assertEquals(-1, rules.compareCards(hand("1:1", "2:2", "3:3"), hand("1:2", "2:3", "3:4")));
        // The ace counts high in Q-K-A, which beats J-Q-K.
        assertEquals(1, rules.compareCards(hand("1:12", "2:13", "3:1"), hand("1:11", "2:12", "3:13")));
        // the pair counts before the odd card
        assertEquals(1, rules.compareCards(hand("1:6", "2:6", "3:2"), hand("1:5", "2:5", "3:1")));
        // Both hands hold a pair of sixes, so the odd card decides: 9 beats 8.
        assertEquals(1, rules.compareCards(hand("1:6", "2:6", "3:9"), hand("3:6", "4:6", "3:8")));
        // same ranks in other suits: not a win for the pool
        assertEquals(0, rules.compareCards(hand("1:9", "2:7", "3:4"), hand("2:9", "3:7", "4:4")));
    }

    @Test
    public void bullPointsAndCategoriesFromFiveCards() {
        // With face cards worth ten, no three of A, A, 2, 4, K add up to a multiple of ten, so
        // there are no bull points.
        assertEquals(0, rules.calculateNiu(hand("1:1", "2:1", "3:2", "4:4", "1:13")));
        // 3 + 7 + K make 20, and the remaining 2 + 5 give 7 points.
        assertEquals(7, rules.calculateNiu(hand("1:3", "2:7", "1:13", "4:2", "2:5")));
        // 10 + J + Q make 30, and 4 + 6 make 10, which is reported as 10 rather than 0.
        assertEquals(10, rules.calculateNiu(hand("1:10", "2:11", "3:12", "4:4", "1:6")));

        assertEquals(BrandCalcula.NIU_WU, brand(hand("1:1", "2:1", "3:2", "4:4", "1:13")).getType());
        assertEquals(BrandCalcula.NIU_7, brand(hand("1:3", "2:7", "1:13", "4:2", "2:5")).getType());
        assertEquals(BrandCalcula.NIU_NIU, brand(hand("1:10", "2:11", "3:12", "4:4", "1:6")).getType());
        // Every card here is ten or above, but they are not all face cards; the next hand has only
        // face cards and gets a different category.
        assertEquals(BrandCalcula.NIU_YING, brand(hand("1:10", "2:11", "3:12", "4:13", "1:13")).getType());
        assertEquals(BrandCalcula.NIU_JING, brand(hand("1:11", "2:11", "3:12", "4:13", "1:13")).getType());
        // Four nines outrank the points the cards would otherwise make.
        assertEquals(BrandCalcula.NIU_ZHA_DAN, brand(hand("1:9", "2:9", "3:9", "4:9", "1:13")).getType());
        // All five cards are under five and add up to 9.
        assertEquals(BrandCalcula.NIU_WU_XIAO, brand(hand("1:1", "2:1", "3:2", "4:3", "1:2")).getType());
        // Bull 7 pays at a rate of exactly 2.
        assertEquals(2f, brand(hand("1:3", "2:7", "1:13", "4:2", "2:5")).getRate(), 0);
    }

    @Test
    public void bullPoolsWinByCategoryThenHighestCardThenSuit() {
        List<Pool1CardBean> noBull = hand("1:1", "2:1", "3:2", "4:4", "1:13");
        List<Pool1CardBean> bull7 = hand("1:3", "2:7", "1:13", "4:2", "2:5");
        // 10 + J + Q make 30, and 4 + 5 leave 9 points.
        List<Pool1CardBean> bull9 = hand("1:10", "2:11", "3:12", "4:4", "1:5");
        List<Pool1CardBean> bullBull = hand("1:10", "2:11", "3:12", "4:4", "1:6");
        List<Pool1CardBean> fiveSmall = hand("1:1", "2:1", "3:2", "4:3", "1:2");
        List<Pool1CardBean> bomb = hand("1:9", "2:9", "3:9", "4:9", "1:13");
        assertTrue(wins(bull9, bull7));
        assertFalse(wins(bull7, bull9));
        assertTrue(wins(bullBull, bull9));
        assertTrue(wins(bull7, noBull));
        // The all-small-cards hand ranks above four of a kind.
        assertTrue(wins(fiveSmall, bomb));
        assertTrue(wins(bomb, bullBull));
        // the same bull 7: the king of spades beats the king of hearts
        assertTrue(wins(bull7, hand("2:3", "3:7", "2:13", "1:2", "4:5")));
        assertFalse(wins(hand("2:3", "3:7", "2:13", "1:2", "4:5"), bull7));
    }

    /**
     * Every chip must have a drawable, and the six tier amounts must all be present; extra amounts
     * are allowed.
     */
    @Test
    public void chipsCoverEveryDefaultBetOfTheBalanceTiers() {
        List<Integer> amounts = new ArrayList<>();
        for (BetBean bet : BetUtils.getInstance().getBetList()) {
            amounts.add(bet.getBet_Type());
            assertTrue(bet.getBet_drawable() != 0);
        }
        for (int tier : new int[]{1000, 2000, 5000, 10000, 20000, 50000}) {
            assertTrue(amounts.contains(tier));
        }
    }

    /**
     * Bull points must be computed first, because getBrandByNiu takes them as input.
     */
    private BrandCalcula brand(List<Pool1CardBean> cards) {
        return rules.getBrandByNiu(cards, rules.calculateNiu(cards));
    }

    /**
     * Passes both hands, their categories and their points, so isPoolWin can fall back from
     * category to cards to suit.
     */
    private boolean wins(List<Pool1CardBean> pool, List<Pool1CardBean> banker) {
        return rules.isPoolWin(pool, banker, brand(pool), brand(banker), rules.calculateNiu(pool), rules.calculateNiu(banker));
    }
}
