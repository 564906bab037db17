package com.ixdaren.mibo.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.widget.StrokeTextView;

/**
 * Asked on leaving the app while the stay package is unclaimed: play keeps the user in the app,
 * exit leaves it.
 */
public class GiftStayDialog extends BaseSuperDialog {
    @BindView(R.id.dialog_gift_stay_note)
    TextView dialogGiftStayNote;
    @BindView(R.id.dialog_gift_stay_play)
    StrokeTextView dialogGiftStayPlay;
    @BindString(R.string.dialof_gift_stay)
    String str;

    public GiftStayDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.8f));
        dialogGiftStayNote.setText(str);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_stay;
    }

    public void show() {
        getDialog().show();
    }

    @OnClick({R.id.dialog_gift_stay_play, R.id.dialog_gift_stay_exit})
    public void onClick(View view) {
        dismissDialog();
        destroyDialog();
        if (view.getId() == R.id.dialog_gift_stay_exit && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
