package pelroro;

import android.os.Bundle;

/**
 * Builds the one-entry analytics bundle that the store's reward callbacks log.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
