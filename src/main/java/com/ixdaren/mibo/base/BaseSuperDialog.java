/*
 * Wraps a platform Dialog styled AppDialog whose content comes from the subclass layout id.
 * Construction inflates that layout, sets it as content, sizes the window and binds the subclass
 * fields, in that order. The size, dim and background methods later edit the Window or the content
 * view. destroyDialog cancels the dialog and releases the bindings.
 */
package com.ixdaren.mibo.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdaren.mibo.R;

/**
 * 描述：dialog的各种属性补充
 */
public abstract class BaseSuperDialog extends BaseDialog{

    //布局文件id
    private int layoutResId;
    //容器view
    private View contentView;
    //butterknife unbinder
    private Unbinder unbinder;
    //提供给Activity直接使用的 Dialog
    public Dialog dialog;
    //设置Dialog的宽和高
    private int width;
    private int height;
    //设置 Dialog的Window属性
    private WindowManager.LayoutParams layoutParams;
    private Context context;

    public BaseSuperDialog(Context context) {
        this(context, 0, 0);
    }

    /**
     * Passing 0 for both w and h keeps the window size from the style. A single nonzero value sets
     * only that dimension, so setSize(0, 500) changes just the height.
     */
    public BaseSuperDialog(Context context, int w, int h) {
        this.dialog = new Dialog(context, R.style.AppDialog);
        this.context = context;
        setupDialog(w, h);
    }

    /**
     * 初始化
     */
    private void setupDialog(int w, int h) {
        LayoutInflater inflater = LayoutInflater.from(context);
        layoutResId = getLayoutId();
        contentView = inflater.inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        setSize(w, h);
        // Binding after setContentView lets subclass fields point at views inside contentView, and
        // the unbinder is kept for destroyDialog.
        unbinder = ButterKnife.bind(this, contentView);
    }

    /**
     * 设置 view 的宽高
     */
    protected void setSize(int w, int h) {
        if (w == 0 && h == 0) {
            //do nothing
        } else {
            this.width = w;
            this.height = h;
            applyWindowSize();
        }
    }

    /**
     * return 一个dialog 比如可以控制, dialog 监听等
     */
    public Dialog getDialog(){
        return dialog;
    }

    /**
     * 设置 dialog 属性, 宽高
     */
    private void applyWindowSize() {
        layoutParams = this.dialog.getWindow().getAttributes();
        // Zero means "leave as is", so width 600 with height 0 changes only the width.
        if (this.width != 0) {
            layoutParams.width = this.width;
        }
        if (this.height != 0) {
            layoutParams.height = this.height;
        }
        this.dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * dialog蒙层的暗度
     */
    protected void setDimAmount(int dimAmount) {
        // Reads, edits and writes back the window attributes, as applyWindowSize does, so the
        // other attributes keep their values.
        layoutParams = this.dialog.getWindow().getAttributes();
        layoutParams.dimAmount = dimAmount;
        this.dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * dialog show/hidden
     */
    @Override
    protected boolean isShowing() {
        return this.dialog.isShowing();
    }

    /**
     * 设置根布局背景颜色
     */
    protected void setContentBackgroundColor(int resId) {
        this.contentView.setBackgroundColor(resId);
    }

    @Override
    protected void setWidth(int width) {
        setSize(width, height);
    }

    @Override
    protected void setHeight(int height) {
        setSize(width, height);
    }

    /**
     * dismiss dialog
     */
    public void dismissDialog() {
        this.dialog.dismiss();
    }

    /**
     * cancel dialog
     */
    public void destroyDialog(){
        this.dialog.cancel();
        // Cancelling comes first, then unbinding nulls the subclass view fields.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    /**
     * Called from the constructor through setupDialog, so an implementation runs before the
     * subclass's own fields are initialized.
     */
    protected abstract int getLayoutId();
}
