/*
 * Checks that PreferencesUtil stores the signed-in UserBean and returns it through getUserInfo,
 * getUserBean and getUser alike. It also checks that clearUser leaves an empty user behind rather
 * than null. The user is parsed from JSON with GsonHelper, the same way server data arrives.
 */
package com.ixdaren.mibo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixdaren.mibo.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {

    @Test
    public void theSignedInUserSurvivesARoundTripAndClearsToAnEmptyUser() {
        PreferencesUtil prefs = PreferencesUtil.getInstance();
        // coin_num is a string in the JSON, while is_followed and first_charge_package are
        // booleans.
        UserBean user = GsonHelper.fromJson("{\"id\":\"42\",\"nick_name\":\"Ann\",\"coin_num\":\"1500\","
                + "\"im_id\":\"hx42\",\"is_followed\":true,\"first_charge_package\":true}", UserBean.class);
        // The password is not part of the JSON, so it is set separately to check that it is stored
        // too.
        user.setPassword("secret1");
        prefs.saveUser(user);

        // Each of the three getters is read for a different field, because all of them are
        // expected to return the same saved user.
        UserBean saved = prefs.getUserInfo();
        assertEquals("42", saved.getId());
        assertEquals("Ann", prefs.getUserBean().getNick_name());
        assertEquals("1500", prefs.getUser().getCoin_num());
        assertEquals("hx42", saved.getIm_id());
        assertEquals("secret1", saved.getPassword());
        assertTrue(saved.is_followed());
        assertTrue(saved.isFirst_charge_package());

        // After clearing, the getters still return a UserBean: its id is null and its booleans are
        // false.
        prefs.clearUser();
        assertNull(prefs.getUser().getId());
        assertFalse(prefs.getUserInfo().isFirst_charge_package());
    }
}
