package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        throw new UnsupportedOperationException("activity_photo has no layout");
    }
}
