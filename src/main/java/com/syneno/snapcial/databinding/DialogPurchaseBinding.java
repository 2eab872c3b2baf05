package com.syneno.snapcial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.syneno.snapcial.template.custom.AutoResizeTextView;

/**
 * Holds direct references to the purchase dialog's views. All 98 fields are final and are set
 * once, in the constructor.
 */
public final class DialogPurchaseBinding implements ViewBinding {
    /**
     * The dialog's top-level view. Five more RelativeLayout fields follow, so the root must stay
     * the first constructor argument.
     */
    public final RelativeLayout rootView;
    public final MaterialButton materialButton;
    public final LinearLayout linearLayoutOne;
    public final MaterialTextView materialTextViewOne;
    public final LinearLayout linearLayoutTwo;
    public final LinearLayout linearLayoutThree;
    public final AppCompatImageView appCompatImageViewOne;
    public final AppCompatImageView appCompatImageViewTwo;
    public final AppCompatImageView appCompatImageViewThree;
    public final AppCompatImageView appCompatImageViewFour;
    public final AppCompatImageView appCompatImageViewFive;
    public final RelativeLayout relativeLayoutOne;
    /**
     * A plain ImageView, unlike the AppCompatImageView fields around it. Passing an AppCompat view
     * here still works because it is a subclass.
     */
    public final ImageView imageView;
    public final LinearLayout linearLayoutFour;
    public final LinearLayout linearLayoutFive;
    public final LinearLayout linearLayoutSix;
    public final ConstraintLayout constraintLayoutOne;
    public final ConstraintLayout constraintLayoutTwo;
    public final ConstraintLayout constraintLayoutThree;
    public final ConstraintLayout constraintLayoutFour;
    public final ConstraintLayout constraintLayoutFive;
    public final ConstraintLayout constraintLayoutSix;
    public final RelativeLayout relativeLayoutTwo;
    public final RelativeLayout relativeLayoutThree;
    public final RelativeLayout relativeLayoutFour;
    /**
     * The three shimmer containers, kept as separate fields rather than a list.
     */
    public final ShimmerFrameLayout shimmerLayoutOne;
    public final ShimmerFrameLayout shimmerLayoutTwo;
    public final ShimmerFrameLayout shimmerLayoutThree;
    public final RelativeLayout relativeLayoutFive;
    public final LinearLayout linearLayoutSeven;
    public final LinearLayout linearLayoutEight;
    public final MaterialTextView materialTextViewTwo;
    /**
     * Ten feature icons, One through Ten. They are declared and passed as one consecutive run.
     */
    public final AppCompatImageView featureIconOne;
    public final AppCompatImageView featureIconTwo;
    public final AppCompatImageView featureIconThree;
    public final AppCompatImageView featureIconFour;
    public final AppCompatImageView featureIconFive;
    public final AppCompatImageView featureIconSix;
    public final AppCompatImageView featureIconSeven;
    public final AppCompatImageView featureIconEight;
    public final AppCompatImageView featureIconNine;
    public final AppCompatImageView featureIconTen;
    /**
     * appCompatTextViewOne sits apart from Two through ThirtySeven. Those pick up the numbering
     * after the lottie, image and auto-resize groups.
     */
    public final AppCompatTextView appCompatTextViewOne;
    public final LottieAnimationView lottieAnimationView;
    public final TextView textView;
    /**
     * Six through Eleven continue the numbering of appCompatImageViewOne to Five, which are
     * declared further up.
     */
    public final AppCompatImageView appCompatImageViewSix;
    public final AppCompatImageView appCompatImageViewSeven;
    public final AppCompatImageView appCompatImageViewEight;
    public final AppCompatImageView appCompatImageViewNine;
    public final AppCompatImageView appCompatImageViewTen;
    public final AppCompatImageView appCompatImageViewEleven;
    /**
     * Typed as plain View, so any view type from the layout can be bound here.
     */
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    /**
     * Six auto-resize text views are declared here. The seventh comes later, between
     * appCompatTextViewThirty and ThirtyOne.
     */
    public final AutoResizeTextView autoResizeTextViewOne;
    public final AutoResizeTextView autoResizeTextViewTwo;
    public final AutoResizeTextView autoResizeTextViewThree;
    public final AutoResizeTextView autoResizeTextViewFour;
    public final AutoResizeTextView autoResizeTextViewFive;
    public final AutoResizeTextView autoResizeTextViewSix;
    public final NestedScrollView nestedScrollView;
    public final AppCompatTextView appCompatTextViewTwo;
    public final AppCompatTextView appCompatTextViewThree;
    public final AppCompatTextView appCompatTextViewFour;
    public final AppCompatTextView appCompatTextViewFive;
    public final AppCompatTextView appCompatTextViewSix;
    public final AppCompatTextView appCompatTextViewSeven;
    public final AppCompatTextView appCompatTextViewEight;
    public final AppCompatTextView appCompatTextViewNine;
    public final AppCompatTextView appCompatTextViewTen;
    public final AppCompatTextView appCompatTextViewEleven;
    public final AppCompatTextView appCompatTextViewTwelve;
    public final AppCompatTextView appCompatTextViewThirteen;
    public final AppCompatTextView appCompatTextViewFourteen;
    public final AppCompatTextView appCompatTextViewFifteen;
    public final AppCompatTextView appCompatTextViewSixteen;
    public final AppCompatTextView appCompatTextViewSeventeen;
    public final AppCompatTextView appCompatTextViewEighteen;
    public final AppCompatTextView appCompatTextViewNineteen;
    public final AppCompatTextView appCompatTextViewTwenty;
    public final AppCompatTextView appCompatTextViewTwentyOne;
    public final AppCompatTextView appCompatTextViewTwentyTwo;
    public final AppCompatTextView appCompatTextViewTwentyThree;
    public final AppCompatTextView appCompatTextViewTwentyFour;
    public final AppCompatTextView appCompatTextViewTwentyFive;
    public final AppCompatTextView appCompatTextViewTwentySix;
    public final AppCompatTextView appCompatTextViewTwentySeven;
    public final AppCompatTextView appCompatTextViewTwentyEight;
    public final AppCompatTextView appCompatTextViewTwentyNine;
    public final AppCompatTextView appCompatTextViewThirty;
    /**
     * Out of sequence with its group: it continues the auto-resize numbering from Six and breaks
     * the run of AppCompatTextView fields.
     */
    public final AutoResizeTextView autoResizeTextViewSeven;
    public final AppCompatTextView appCompatTextViewThirtyOne;
    public final AppCompatTextView appCompatTextViewThirtyTwo;
    public final AppCompatTextView appCompatTextViewThirtyThree;
    public final AppCompatTextView appCompatTextViewThirtyFour;
    public final AppCompatTextView appCompatTextViewThirtyFive;
    public final AppCompatTextView appCompatTextViewThirtySix;
    public final AppCompatTextView appCompatTextViewThirtySeven;

    /**
     * All 98 arguments are positional, and many share a type: 37 AppCompatTextView, 11
     * AppCompatImageView plus 10 feature icons, 8 LinearLayout, 6 ConstraintLayout, 7
     * AutoResizeTextView. A misordered argument of the same type compiles and silently binds the
     * wrong view. Adding parameters must stay within the JVM limit of 255 parameter slots per
     * method.
     */
    public DialogPurchaseBinding(RelativeLayout rootView, MaterialButton materialButton, LinearLayout linearLayoutOne,
            MaterialTextView materialTextViewOne, LinearLayout linearLayoutTwo, LinearLayout linearLayoutThree,
            AppCompatImageView appCompatImageViewOne, AppCompatImageView appCompatImageViewTwo,
            AppCompatImageView appCompatImageViewThree, AppCompatImageView appCompatImageViewFour,
            AppCompatImageView appCompatImageViewFive, RelativeLayout relativeLayoutOne, ImageView imageView,
            LinearLayout linearLayoutFour, LinearLayout linearLayoutFive, LinearLayout linearLayoutSix,
            ConstraintLayout constraintLayoutOne, ConstraintLayout constraintLayoutTwo,
            ConstraintLayout constraintLayoutThree, ConstraintLayout constraintLayoutFour,
            ConstraintLayout constraintLayoutFive, ConstraintLayout constraintLayoutSix,
            RelativeLayout relativeLayoutTwo, RelativeLayout relativeLayoutThree, RelativeLayout relativeLayoutFour,
            ShimmerFrameLayout shimmerLayoutOne, ShimmerFrameLayout shimmerLayoutTwo,
            ShimmerFrameLayout shimmerLayoutThree, RelativeLayout relativeLayoutFive, LinearLayout linearLayoutSeven,
            LinearLayout linearLayoutEight, MaterialTextView materialTextViewTwo, AppCompatImageView featureIconOne,
            AppCompatImageView featureIconTwo, AppCompatImageView featureIconThree, AppCompatImageView featureIconFour,
            AppCompatImageView featureIconFive, AppCompatImageView featureIconSix, AppCompatImageView featureIconSeven,
            AppCompatImageView featureIconEight, AppCompatImageView featureIconNine, AppCompatImageView featureIconTen,
            AppCompatTextView appCompatTextViewOne, LottieAnimationView lottieAnimationView, TextView textView,
            AppCompatImageView appCompatImageViewSix, AppCompatImageView appCompatImageViewSeven,
            AppCompatImageView appCompatImageViewEight, AppCompatImageView appCompatImageViewNine,
            AppCompatImageView appCompatImageViewTen, AppCompatImageView appCompatImageViewEleven, View viewOne,
            View viewTwo, View viewThree, AutoResizeTextView autoResizeTextViewOne,
            AutoResizeTextView autoResizeTextViewTwo, AutoResizeTextView autoResizeTextViewThree,
            AutoResizeTextView autoResizeTextViewFour, AutoResizeTextView autoResizeTextViewFive,
            AutoResizeTextView autoResizeTextViewSix, NestedScrollView nestedScrollView,
            AppCompatTextView appCompatTextViewTwo, AppCompatTextView appCompatTextViewThree,
            AppCompatTextView appCompatTextViewFour, AppCompatTextView appCompatTextViewFive,
            AppCompatTextView appCompatTextViewSix, AppCompatTextView appCompatTextViewSeven,
            AppCompatTextView appCompatTextViewEight, AppCompatTextView appCompatTextViewNine,
            AppCompatTextView appCompatTextViewTen, AppCompatTextView appCompatTextViewEleven,
            AppCompatTextView appCompatTextViewTwelve, AppCompatTextView appCompatTextViewThirteen,
            AppCompatTextView appCompatTextViewFourteen, AppCompatTextView appCompatTextViewFifteen,
            AppCompatTextView appCompatTextViewSixteen, AppCompatTextView appCompatTextViewSeventeen,
            AppCompatTextView appCompatTextViewEighteen, AppCompatTextView appCompatTextViewNineteen,
            AppCompatTextView appCompatTextViewTwenty, AppCompatTextView appCompatTextViewTwentyOne,
            AppCompatTextView appCompatTextViewTwentyTwo, AppCompatTextView appCompatTextViewTwentyThree,
            AppCompatTextView appCompatTextViewTwentyFour, AppCompatTextView appCompatTextViewTwentyFive,
            AppCompatTextView appCompatTextViewTwentySix, AppCompatTextView appCompatTextViewTwentySeven,
            AppCompatTextView appCompatTextViewTwentyEight, AppCompatTextView appCompatTextViewTwentyNine,
            AppCompatTextView appCompatTextViewThirty, AutoResizeTextView autoResizeTextViewSeven,
            AppCompatTextView appCompatTextViewThirtyOne, AppCompatTextView appCompatTextViewThirtyTwo,
            AppCompatTextView appCompatTextViewThirtyThree, AppCompatTextView appCompatTextViewThirtyFour,
            AppCompatTextView appCompatTextViewThirtyFive, AppCompatTextView appCompatTextViewThirtySix,
            AppCompatTextView appCompatTextViewThirtySeven) {
        // Each final field must be assigned exactly once on this path, or compilation fails. The
        // assignments follow parameter order to make gaps easy to spot.
        this.rootView = rootView;
        this.materialButton = materialButton;
        this.linearLayoutOne = linearLayoutOne;
        this.materialTextViewOne = materialTextViewOne;
        this.linearLayoutTwo = linearLayoutTwo;
        this.linearLayoutThree = linearLayoutThree;
        this.appCompatImageViewOne = appCompatImageViewOne;
        this.appCompatImageViewTwo = appCompatImageViewTwo;
        this.appCompatImageViewThree = appCompatImageViewThree;
        this.appCompatImageViewFour = appCompatImageViewFour;
        this.appCompatImageViewFive = appCompatImageViewFive;
        this.relativeLayoutOne = relativeLayoutOne;
        this.imageView = imageView;
        this.linearLayoutFour = linearLayoutFour;
        this.linearLayoutFive = linearLayoutFive;
        this.linearLayoutSix = linearLayoutSix;
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.constraintLayoutThree = constraintLayoutThree;
        this.constraintLayoutFour = constraintLayoutFour;
        this.constraintLayoutFive = constraintLayoutFive;
        this.constraintLayoutSix = constraintLayoutSix;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.relativeLayoutThree = relativeLayoutThree;
        this.relativeLayoutFour = relativeLayoutFour;
        this.shimmerLayoutOne = shimmerLayoutOne;
        this.shimmerLayoutTwo = shimmerLayoutTwo;
        this.shimmerLayoutThree = shimmerLayoutThree;
        this.relativeLayoutFive = relativeLayoutFive;
        this.linearLayoutSeven = linearLayoutSeven;
        this.linearLayoutEight = linearLayoutEight;
        this.materialTextViewTwo = materialTextViewTwo;
        this.featureIconOne = featureIconOne;
        this.featureIconTwo = featureIconTwo;
        this.featureIconThree = featureIconThree;
        this.featureIconFour = featureIconFour;
        this.featureIconFive = featureIconFive;
        this.featureIconSix = featureIconSix;
        this.featureIconSeven = featureIconSeven;
        this.featureIconEight = featureIconEight;
        this.featureIconNine = featureIconNine;
        this.featureIconTen = featureIconTen;
        this.appCompatTextViewOne = appCompatTextViewOne;
        this.lottieAnimationView = lottieAnimationView;
        // A plain TextView, distinct from the AppCompatTextView run that follows.
        this.textView = textView;
        this.appCompatImageViewSix = appCompatImageViewSix;
        this.appCompatImageViewSeven = appCompatImageViewSeven;
        this.appCompatImageViewEight = appCompatImageViewEight;
        this.appCompatImageViewNine = appCompatImageViewNine;
        this.appCompatImageViewTen = appCompatImageViewTen;
        this.appCompatImageViewEleven = appCompatImageViewEleven;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.autoResizeTextViewOne = autoResizeTextViewOne;
        this.autoResizeTextViewTwo = autoResizeTextViewTwo;
        this.autoResizeTextViewThree = autoResizeTextViewThree;
        this.autoResizeTextViewFour = autoResizeTextViewFour;
        this.autoResizeTextViewFive = autoResizeTextViewFive;
        this.autoResizeTextViewSix = autoResizeTextViewSix;
        this.nestedScrollView = nestedScrollView;
        this.appCompatTextViewTwo = appCompatTextViewTwo;
        this.appCompatTextViewThree = appCompatTextViewThree;
        this.appCompatTextViewFour = appCompatTextViewFour;
        this.appCompatTextViewFive = appCompatTextViewFive;
        this.appCompatTextViewSix = appCompatTextViewSix;
        this.appCompatTextViewSeven = appCompatTextViewSeven;
        this.appCompatTextViewEight = appCompatTextViewEight;
        this.appCompatTextViewNine = appCompatTextViewNine;
        this.appCompatTextViewTen = appCompatTextViewTen;
        this.appCompatTextViewEleven = appCompatTextViewEleven;
        this.appCompatTextViewTwelve = appCompatTextViewTwelve;
        this.appCompatTextViewThirteen = appCompatTextViewThirteen;
        this.appCompatTextViewFourteen = appCompatTextViewFourteen;
        this.appCompatTextViewFifteen = appCompatTextViewFifteen;
        this.appCompatTextViewSixteen = appCompatTextViewSixteen;
        this.appCompatTextViewSeventeen = appCompatTextViewSeventeen;
        this.appCompatTextViewEighteen = appCompatTextViewEighteen;
        this.appCompatTextViewNineteen = appCompatTextViewNineteen;
        this.appCompatTextViewTwenty = appCompatTextViewTwenty;
        this.appCompatTextViewTwentyOne = appCompatTextViewTwentyOne;
        this.appCompatTextViewTwentyTwo = appCompatTextViewTwentyTwo;
        this.appCompatTextViewTwentyThree = appCompatTextViewTwentyThree;
        this.appCompatTextViewTwentyFour = appCompatTextViewTwentyFour;
        this.appCompatTextViewTwentyFive = appCompatTextViewTwentyFive;
        this.appCompatTextViewTwentySix = appCompatTextViewTwentySix;
        this.appCompatTextViewTwentySeven = appCompatTextViewTwentySeven;
        this.appCompatTextViewTwentyEight = appCompatTextViewTwentyEight;
        this.appCompatTextViewTwentyNine = appCompatTextViewTwentyNine;
        this.appCompatTextViewThirty = appCompatTextViewThirty;
        this.autoResizeTextViewSeven = autoResizeTextViewSeven;
        this.appCompatTextViewThirtyOne = appCompatTextViewThirtyOne;
        this.appCompatTextViewThirtyTwo = appCompatTextViewThirtyTwo;
        this.appCompatTextViewThirtyThree = appCompatTextViewThirtyThree;
        this.appCompatTextViewThirtyFour = appCompatTextViewThirtyFour;
        this.appCompatTextViewThirtyFive = appCompatTextViewThirtyFive;
        this.appCompatTextViewThirtySix = appCompatTextViewThirtySix;
        this.appCompatTextViewThirtySeven = appCompatTextViewThirtySeven;
    }
}
