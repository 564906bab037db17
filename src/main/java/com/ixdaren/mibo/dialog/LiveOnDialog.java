package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdaren.mibo.R;
import com.ixdaren.mibo.base.BaseSuperDialog;
import com.ixdaren.mibo.bean.LocationBean;
import com.ixdaren.mibo.mvp.presenter.LiveOnPresenter;
import com.ixdaren.mibo.mvp.view.LiveOnMvpView;
import com.ixdaren.mibo.util.ToastUtil;

/**
 * Collects video quality, camera facing and an optional location, then hands them to the callback
 * on confirm.
 */
public class LiveOnDialog extends BaseSuperDialog implements LiveOnMvpView {

    @BindView(R.id.live_video)
    RadioGroup liveVideo;
    @BindView(R.id.live_camera)
    RadioGroup liveCamera;
    @BindView(R.id.live_address)
    TextView liveAddress;
    @BindView(R.id.live_address_location)
    ToggleButton liveAddressLocation;

    /**
     * The defaults of 4 and 1 match the values the listeners set for high quality and front
     * camera.
     */
    int videoQuality = 4;
    int cameraFacing = 1;
    private LiveOnCallback callback;
    String address;
    LiveOnPresenter presenter = new LiveOnPresenter();
    /**
     * This initializer runs before the constructor body, when getContext() must already return a
     * context.
     */
    LoadingDialog loadingDialog = new LoadingDialog(getContext());

    public LiveOnDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.973));
        // Touching outside does not close the dialog, so it can close only through its buttons or
        // back.
        getDialog().setCanceledOnTouchOutside(false);

        liveVideo.setOnCheckedChangeListener(new LiveOnDialog$1(this));

        liveCamera.setOnCheckedChangeListener(new LiveOnDialog$2(this));

        liveAddressLocation.setOnCheckedChangeListener(new LiveOnDialog$3(this));
        getDialog().setOnDismissListener(new LiveOnDialog$4(this));
        // This is set after the listeners are attached, so turning location on starts a lookup
        // right away. The presenter is attached only when the dialog is shown.
        liveAddressLocation.setChecked(true);
    }

    public void applyWindowSize() {
        // The view is attached before showing so that location results can reach it. The dismiss
        // listener detaches it.
        presenter.attachView(this);
        getDialog().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live;
    }

    @OnClick({R.id.live_on, R.id.live_on_exit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.live_on:
                if (null != callback) {
                    // The address is empty, or null if no location was set, when location is off.
                    callback.onConfirm(videoQuality, cameraFacing, address);
                }
                dismissDialog();
                break;
            case R.id.live_on_exit:
                dismissDialog();
                break;
        }
    }

    @Override
    public void showError(int errorCode, String message) {
        loadingDialog.dismissDialog();
        ToastUtil.show(getContext(), message);
        // A failed lookup unchecks the toggle, which clears the address and shows the "not
        // located" label.
        liveAddressLocation.setChecked(false);
    }

    public void setCallback(LiveOnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showLocation(LocationBean location) {
        loadingDialog.dismissDialog();
        // The address is built as province, a space, then city.
        address = location.getProvince() + " " + location.getCity();
        liveAddress.setText(address);
    }

    public interface LiveOnCallback {
        void onConfirm(int videoQuality, int cameraFacing, String address);
    }

}
