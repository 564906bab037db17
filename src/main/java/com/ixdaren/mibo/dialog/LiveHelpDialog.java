/*
 * A full-image help dialog at 90% of screen width. Its picture depends on a type code passed to
 * showHelp, and an exit view dismisses it.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;

public class LiveHelpDialog extends BaseSuperDialog {

    @BindView(R.id.help_img)
    ImageView imageView;

    public LiveHelpDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.9F));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_help;
    }


    /**
     * Type "2" shows the description image, while "1" and every other value show the help image.
     * type must not be null, because a switch on a null String throws NullPointerException.
     */
    public void showHelp(String type) {
        switch (type) {
            case "1":
                imageView.setImageResource(R.mipmap.ic_live_help);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.ic_live_description);
                break;
            default:
                imageView.setImageResource(R.mipmap.ic_live_help);
                break;
        }
        // The image is set before show, so the dialog never appears with the previous picture.
        getDialog().show();
    }

    @OnClick(R.id.dl_help_exit)
    public void onClick() {
        getDialog().dismiss();
    }

}
