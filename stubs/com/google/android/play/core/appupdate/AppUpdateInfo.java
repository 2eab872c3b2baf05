// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play In-App Updates).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** Only an available update allows any update type. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // appUpdateType is ignored here, while in the Play library the answer depends on it.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
