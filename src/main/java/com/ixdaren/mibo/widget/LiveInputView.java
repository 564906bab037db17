package com.ixdaren.mibo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

/**
 * The live room's input bar, a full-width dialog at the bottom: the text goes to the callback as
 * a chat line, or as danmaku when the dm box is checked.
 */
public class LiveInputView extends BaseSuperDialog {
    @BindView(R.id.input_dm)
    CheckBox inputDm;
    @BindView(R.id.input_edit)
    EditText inputEdit;

    private InputCallback callback;

    public interface InputCallback {
        void send(boolean dm, String value);
    }

    public LiveInputView(Context context) {
        super(context);
        setWidth(getScreenWidth());
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_input;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void show() {
        getDialog().show();
    }

    /**
     * Empty text sends nothing and keeps the bar open.
     */
    @OnClick(R.id.input_send)
    public void onClick() {
        // The text is trimmed, so spaces alone count as empty, and the trimmed text is what gets
        // sent.
        String value = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Without a callback, the text is still cleared and the bar still closes.
        if (callback != null) {
            callback.send(inputDm.isChecked(), value);
        }
        // Cleared before closing so the next opening starts empty; the dm box keeps its state.
        inputEdit.setText("");
        dismissDialog();
    }

    public void release() {
        callback = null;
        destroyDialog();
    }
}
