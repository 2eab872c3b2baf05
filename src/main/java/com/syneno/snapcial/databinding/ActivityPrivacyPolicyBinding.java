package com.syneno.snapcial.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the privacy policy screen: a message text, a Lottie loading animation, a toolbar and a
 * WebView.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView activitiesMessage;
    @NonNull
    public final LottieAnimationView lottieLoading;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webComponent;

    /**
     * Fields are final, so each is set exactly once here and can never be rebound to another view.
     */
    public ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView activitiesMessage,
                                         @NonNull LottieAnimationView lottieLoading,
                                         @NonNull Toolbar toolbar,
                                         @NonNull WebView webComponent) {
        this.activitiesMessage = activitiesMessage;
        this.lottieLoading = lottieLoading;
        this.toolbar = toolbar;
        this.webComponent = webComponent;
    }

}
