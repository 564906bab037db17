/*
 * Notifies a listener when a given HejuDialog is shown or dismissed.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.dialog.HejuDialog;

public interface HejuDialogCallback {

    void onDialogShow(HejuDialog dialog);

    void onDialogDismiss(HejuDialog dialog);
}
