/*
 * Runs a 60-second countdown in one-second steps on a given TextView. Each tick disables the view
 * and shows the whole seconds left. When it finishes, it re-enables the view, shows the resend
 * string and sets the flag that isFinished returns.
 */
package com.ixdaren.mibo.widget;

import android.widget.TextView;

import com.ixdaren.mibo.R;

public class CountTimerView extends AbsCountTimerView{

    private TextView tv;
    private int viewID;
    private boolean isfinish = false;

    public  CountTimerView(TextView view){
        super(60000,1000);
        tv = view;
        viewID = R.string.reg_resend_identify_code;
    }


    public boolean isFinished() {
        return this.isfinish;
    }

    @Override
    public void onFinish() {
        this.isfinish = true;
        tv.setTextColor(0xfffdef8c);
        tv.setText(viewID);
        tv.setEnabled(true);
    }

    @Override
    public void onTick(long l) {
        tv.setEnabled(false);
        tv.setTextColor(0xffeeeeee);
        // Integer division by 1000 turns the tick value into whole seconds, so 59400 shows as 59.
        tv.setText(l / 1000 + "s后重新获取验证码");
    }

    public void setFinished(boolean paramBoolean)
    {
        this.isfinish = paramBoolean;
    }
}
