package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always throws, and the class declares no view fields at all.
 */
public final class AdsGoogleAdapterNativeBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Every call fails here; no root view is ever returned.
        throw new UnsupportedOperationException("ads_google_adapter_native has no backing layout");
    }
}
