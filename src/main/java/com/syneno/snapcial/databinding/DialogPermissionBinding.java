package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot always throws, and the class declares no view fields.
 */
public final class DialogPermissionBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        // Every call fails here; no root view is ever returned.
        throw new UnsupportedOperationException("dialog_permission has no backing layout");
    }
}
