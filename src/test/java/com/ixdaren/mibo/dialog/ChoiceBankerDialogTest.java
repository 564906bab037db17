/*
 * Opens a fresh ChoiceBankerDialog three times with the same two applicants and banker id 9, and
 * records each callback as "toAnchor userId". Checking Ann yields "false 7", checking Bob (the
 * banker) yields "true 9", and confirming with nothing checked yields true with an empty id.
 */
package com.ixdaren.mibo.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoiceBankerDialogTest {

    /**
     * One activity hosts every dialog the test opens.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> chosen = new ArrayList<>();

    @Test
    public void theAnchorGivesTheBankToACheckedApplicantOrTakesItBack() {
        choose(0);   // Ann applied
        choose(1);   // Bob is the banker: his row offers 下庄
        choose(-1);  // nothing checked
        assertEquals(Arrays.asList("false 7", "true 9", "true "), chosen);
    }

    private void choose(int row) {
        ChoiceBankerDialog dialog = new ChoiceBankerDialog(activity).setCallback(
                (toAnchor, userId) -> chosen.add(toAnchor + " " + userId));
        dialog.show("9", Arrays.asList(applicant("7", "Ann"), applicant("9", "Bob")));
        // The list is measured and laid out at 600x800 by hand, so its rows have view holders
        // before a checkbox is clicked.
        View list = dialog.dialogCbList;
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        // A negative row skips the click, so the confirm runs with no applicant checked.
        if (row >= 0) {
            dialog.dialogCbList.findViewHolderForAdapterPosition(row).itemView
                    .findViewById(R.id.item_choice_check).performClick();
        }
        // Idling after the click and again after the confirm lets posted updates and the callback
        // run before the next choice.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dialogCbChose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MessageBean applicant(String id, String nick) {
        MessageBean bean = new MessageBean();
        bean.setUser_id(id);
        bean.setNick_name(nick);
        bean.setCoin_num("12000000");
        return bean;
    }
}
