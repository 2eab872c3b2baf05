package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always throws, and the class declares no view fields.
 */
public final class MainBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Every call fails here; no root view is ever returned.
        throw new UnsupportedOperationException("main has no backing layout");
    }
}
