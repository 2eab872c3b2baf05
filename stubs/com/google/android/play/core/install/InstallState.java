// Stand-in for com.google.android.play.core.install.InstallState (Play In-App Updates).
package com.google.android.play.core.install;

public abstract class InstallState {
    public InstallState() {
    }

    public abstract int installStatus();
}
