package com.syneno.snapcial.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityTermOfUseBinding implements ViewBinding {
    public final LottieAnimationView lottieLoading;
    public final Toolbar toolbar;
    /**
     * Despite the tv prefix this is a WebView, so it shows loaded pages rather than text set with
     * setText.
     */
    public final WebView tvTermsOfUse;

    public ActivityTermOfUseBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LottieAnimationView lottieLoading,
                                     @NonNull Toolbar toolbar,
                                     @NonNull WebView tvTermsOfUse) {
        this.lottieLoading = lottieLoading;
        this.toolbar = toolbar;
        this.tvTermsOfUse = tvTermsOfUse;
    }
}
