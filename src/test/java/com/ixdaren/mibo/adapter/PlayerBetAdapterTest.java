/*
 * Checks PlayerBetAdapter's default chip against the coin balance of the user saved in
 * PreferencesUtil. 250000 coins select 2000, and a drop to 50 coins still leaves 2000 after
 * updateBetType. A rise to 5000000 coins moves the chip up to 50000.
 */
package com.ixdaren.mibo.adapter;

import static org.junit.Assert.assertEquals;

import com.ixdaren.mibo.bean.UserBean;
import com.ixdaren.mibo.util.GsonHelper;
import com.ixdaren.mibo.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerBetAdapterTest {

    @Test
    public void theDefaultChipFollowsTheBalanceTierAndNeverMovesDown() {
        saveCoins("250000");
        PlayerBetAdapter adapter = new PlayerBetAdapter(RuntimeEnvironment.getApplication());
        assertEquals(2000, adapter.getSelectedBetType());

        saveCoins("50");
        adapter.updateBetType();
        assertEquals(2000, adapter.getSelectedBetType());

        saveCoins("5000000");
        adapter.updateBetType();
        assertEquals(50000, adapter.getSelectedBetType());
    }

    /**
     * Saves a user carrying only an id and coin_num; the adapter's chip depends on that saved
     * balance.
     */
    private static void saveCoins(String coins) {
        PreferencesUtil.getInstance().saveUser(
                GsonHelper.fromJson("{\"id\":\"5\",\"coin_num\":\"" + coins + "\"}", UserBean.class));
    }
}
