/*
 * A modal spinner dialog. show takes the AnimationDrawable from the bound image, starts it and
 * shows the dialog, and dismissing stops the animation. Taps outside the dialog do not close it.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

public class LoadingDialog extends BaseSuperDialog {

    @BindView(R.id.img)
    ImageView mImageView;
    /**
     * Set on each show from the image's current drawable.
     */
    AnimationDrawable animation;


    public LoadingDialog(Context context) {
        super(context);
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            /*
             * Stops the spinner on dismiss. This needs a prior show, because the animation field
             * is null until then.
             */
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                animation.stop();
            }
        });
        // Outside touches are ignored, so only code dismisses the spinner.
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void show() {
        // The cast requires the image's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        animation = (AnimationDrawable) mImageView.getDrawable();
        animation.start();

        getDialog().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }


}
