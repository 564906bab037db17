package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the Android-PickerView library's base, which no registry serves: the picker shows
 * as a dialog with its title, the picker's wheels, and OK and cancel buttons; OK reports the
 * choice.
 */
public abstract class BasePickerView {
    protected final Context context;
    private String title;
    private boolean cancelable = true;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(createWheels())
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                })
                .show();
    }

    protected abstract View createWheels();

    protected abstract void submit();
}
