/*
 * Collects settings before going live: video quality and camera facing from two radio groups, plus
 * an optional location string loaded through a LiveOnPresenter. The dialog acts as the presenter's
 * view and receives showLocation or showError back, and it shows a LoadingDialog while a location
 * request runs. show attaches the presenter before showing, and dismissing detaches it and hides
 * the spinner. The confirm button passes the three chosen values to a LiveOnCallback and then
 * closes.
 */
package com.ixdaren.mibo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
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
     * Defaults 4 and 1 match the high-quality and front-camera choices, so confirming without
     * touching the radios sends (4, 1, address).
     */
    int videoQuality = 4;
    int cameraFacing = 1;
    private LiveOnCallback callback;
    /**
     * Null until a location arrives or the toggle is switched off, so onConfirm may receive null,
     * an empty string, or "province city".
     */
    String address;
    LiveOnPresenter presenter = new LiveOnPresenter();
    /**
     * Field initializers run after the base constructor, so getContext is available here.
     */
    LoadingDialog loadingDialog = new LoadingDialog(getContext());

    public LiveOnDialog(Context context) {
        super(context);
        setWidth((int) (getScreenWidth() * 0.973));
        getDialog().setCanceledOnTouchOutside(false);

        liveVideo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a quality code: normal is 2, high is 4 and max high
                // is 5. An unknown id keeps the previous value.
                switch (checkedId) {
                    case R.id.live_video_normal:
                        videoQuality = 2;
                        break;
                    case R.id.live_video_high:
                        videoQuality = 4;
                        break;
                    case R.id.live_video_max_high:
                        videoQuality = 5;
                        break;
                    default:
                        break;
                }
            }
        });

        liveCamera.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The front camera is 1 and the other radio is 0. Unknown ids leave cameraFacing
                // unchanged.
                switch (checkedId) {
                    case R.id.live_camera_front:
                        cameraFacing = 1;
                        break;
                    case R.id.live_camera_post:
                        cameraFacing = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        liveAddressLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning location on shows the spinner and asks the presenter for a location.
                // Turning it off hides the spinner, clears address and restores the not-located
                // label.
                if (isChecked) {
                    loadingDialog.show();
                    presenter.loadLocation();
                } else {
                    loadingDialog.dismissDialog();
                    address = "";
                    liveAddress.setText("未定位");
                }
            }
        });
        // Detaching on dismiss pairs with attachView in show.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                presenter.detachView();
                loadingDialog.dismissDialog();
            }
        });
        // Checking the toggle runs its listener, so a location request starts while the dialog is
        // being built.
        liveAddressLocation.setChecked(true);
    }

    public void show() {
        // The presenter is attached before showing so its results reach this dialog.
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
                    callback.onConfirm(videoQuality, cameraFacing, address);
                }
                // dismissDialog comes after the callback, so the callback gets the values before
                // the dismiss listener detaches the presenter.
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
        // Unchecking runs the toggle listener, which also clears address and resets the label
        // after a failed load.
        liveAddressLocation.setChecked(false);
    }

    public void setCallback(LiveOnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showLocation(LocationBean location) {
        loadingDialog.dismissDialog();
        // E.g. province "A" and city "B" give "A B".
        address = location.getProvince() + " " + location.getCity();
        liveAddress.setText(address);
    }

    public interface LiveOnCallback {
        void onConfirm(int videoQuality, int cameraFacing, String address);
    }

}
