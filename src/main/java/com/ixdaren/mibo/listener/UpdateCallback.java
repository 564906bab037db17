/*
 * Update check result: an available VersionBean, or an error code.
 */
package com.ixdaren.mibo.listener;

import com.ixdaren.mibo.bean.VersionBean;

public interface UpdateCallback {
    void onUpdateAvailable(VersionBean versionBean);
    void onUpdateError(String errCode);
}
