/*
 * Exercises GreenDaoHelper on the Robolectric application's database in three areas. It reads the
 * province and city lists, replaces the gift catalogue and looks gifts up by id and type, and
 * stores users keyed by their IM id. Each test builds its data through the helper and reads it
 * back through the same helper.
 */
package com.ixdaren.mibo.thirdparty.greedao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {
    /**
     * JUnit creates a new test instance per method, so each test gets its own helper.
     */
    private final GreenDaoHelper db = new GreenDaoHelper(RuntimeEnvironment.getApplication());

    @Test
    public void provincesAndTheirCitiesComeFromTheBundledList() {
        List<String> provinces = new ArrayList<>();
        for (Provinces province : db.getAllProvicces()) {
            provinces.add(province.getName());
        }
        // The bundled list must hold exactly 34 provinces, so changing the list means changing
        // this count.
        assertEquals(34, provinces.size());
        assertTrue(provinces.contains("四川"));
        List<String> cities = new ArrayList<>();
        for (Citys city : db.getProviccesCitys("四川")) {
            cities.add(city.getName());
        }
        assertTrue(cities.containsAll(Arrays.asList("成都", "绵阳")));
        assertTrue(!cities.contains("广州"));
        // An unknown province gives an empty list, not null.
        assertTrue(db.getProviccesCitys("nowhere").isEmpty());
    }

    @Test
    public void theGiftCatalogueIsReplacedAndQueriedByIdAndType() {
        // Three gifts go in with the second argument 2, and the list then holds 2.
        db.update(Arrays.asList(gift("1", "0", "10"), gift("2", "1", "500"), gift("3", "0", "20")), 2);
        assertEquals(2, db.getGiftList().size());
        db.update(Arrays.asList(gift("4", "0", "10"), gift("5", "1", "500"), gift("6", "0", "20")), 3);
        // The second update replaces the catalogue rather than merging it: gift 1 from the first
        // batch is gone.
        assertNull(db.getGift("1"));
        // Of the second batch, gifts 4 and 6 have type "0", which gives the count of 2.
        assertEquals(2, db.getGiftList("0").size());
        assertEquals("500", db.getGift("5").getPrice());
        // a gift record is the catalogue's own: a count set on it stays until the next update
        Gift record = db.getGiftRecord(new Gift("6"));
        record.setCount("3");
        assertSame(record, db.getGift("6"));
        assertEquals("3", db.getGift("6").getCount());
        // An unknown id gives null.
        assertNull(db.getGiftRecord(new Gift("99")));
    }

    @Test
    public void usersAreFoundByTheirImName() {
        User user = new User();
        user.setIm_id("hx7");
        user.setUser_id("7");
        user.setNick_name("Bo");
        // The same object is inserted twice under IM id "hx7". The read below expects the later
        // nickname, so the second insert updates the stored user instead of adding one.
        db.insertUser(user);
        user.setNick_name("Bob");
        db.insertUser(user);
        assertEquals("Bob", db.getUser("hx7").getNick_name());
        assertEquals("7", db.getUser("hx7").getUser_id());
        assertNull(db.getUser("hx8"));
    }

    private static Gift gift(String id, String type, String price) {
        Gift gift = new Gift(id);
        gift.setType(type);
        gift.setPrice(price);
        gift.setCount("0");
        return gift;
    }
}
