/*
 * Full-screen dialog that shows one image loaded through Fresco, with a progress bar until loading
 * ends. Tapping the image closes the dialog. loadPhoto shows the dialog and starts the request,
 * and controllerListener hides the progress bar once the final image arrives or the load fails.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.util.Logger;

public class UserPhotoDialog extends BaseSuperDialog {

    @BindView(R.id.user_photo)
    SimpleDraweeView userPhoto;
    @BindView(R.id.user_prog)
    ProgressBar userProg;

    private DraweeController controller;

    /**
     * Both callbacks hide userProg, so the spinner goes away whether the load succeeds or fails.
     * Intermediate images leave it visible.
     */
    private ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            userProg.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            throwable.printStackTrace();
            Logger.log("下载失败..." + id);
            userProg.setVisibility(View.GONE);
        }
    };

    public UserPhotoDialog(Context context) {
        super(context);
        // The dialog covers the whole screen, with width and height both taken from the screen
        // size.
        setWidth(getScreenWidth());
        setHeight(getScreenHeight());
        getDialog().getWindow().setWindowAnimations(R.style.UserPhotoDialogAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_photo;
    }

    public void loadPhoto(final String photo) {
        // Passing the view's current controller as the old one lets Fresco reuse it when loadPhoto
        // is called again, instead of building a fresh controller each time.
        controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(Uri.parse(photo))
                .setOldController(userPhoto.getController()).build();
        // The spinner is made visible before the dialog shows and before setController starts the
        // request, so it is on screen from the first frame.
        userProg.setVisibility(View.VISIBLE);
        getDialog().show();
        userPhoto.setController(controller);
    }

    @OnClick(R.id.user_photo)
    public void onClick() {
        dismissDialog();
    }

}
