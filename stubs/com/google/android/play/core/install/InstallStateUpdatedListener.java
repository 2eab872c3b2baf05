// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener (Play In-App Updates).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
