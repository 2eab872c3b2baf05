// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (Firebase Remote Config).
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public ConfigUpdate() {
    }

    public abstract Set<String> getUpdatedKeys();
}
