/*
 * View binding for the activity_color_pop_art layout. It holds the root ConstraintLayout and
 * sixteen child views found by id: layouts, image views, text views and seek bars. inflate builds
 * the view tree and hands the root to bind. bind looks up the children in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find,
 * so a returned binding has no null field.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityColorPopArtBinding implements ViewBinding {
    /**
     * The root that getRoot returns; bind fills it by casting the inflated root to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A RelativeLayout under controlLayout, the first view bind looks up.
     */
    @NonNull
    public final RelativeLayout controlLayout;

    /**
     * A LinearLayout under adsContainerBanner, found second.
     */
    @NonNull
    public final LinearLayout adsContainerBanner;

    /**
     * An image view under rightIcon. Like every field here, it is final and set once by the
     * constructor.
     */
    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Seek bars are bound here for intensity, saturation and contrast, and further down for
     * brightness and alpha: five in all.
     */
    @NonNull
    public final AppCompatSeekBar intensitySeekBar;

    @NonNull
    public final AppCompatSeekBar saturationSeekBar;

    @NonNull
    public final AppCompatSeekBar contrastSeekBar;

    /**
     * coverImage is a plain ImageView, while rightIcon above is an AppCompatImageView; each lookup
     * casts to the declared type.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * captionText and the five fields named as labels that follow are all AppCompatTextView
     * instances.
     */
    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView contrastLabel;

    @NonNull
    public final AppCompatTextView saturationLabel;

    @NonNull
    public final AppCompatTextView intensityLabel;

    @NonNull
    public final AppCompatTextView alphaLabel;

    @NonNull
    public final AppCompatTextView brightnessLabel;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final AppCompatSeekBar alphaSeekBar;

    /**
     * Found under the root_layout id beneath rootView, so it is a descendant view distinct from
     * the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the cast root and its sixteen checked views in exactly this order; a caller that
     * builds the binding directly must supply non-null views itself.
     */
    public ActivityColorPopArtBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout controlLayout,
            @NonNull LinearLayout adsContainerBanner,
            @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatSeekBar intensitySeekBar,
            @NonNull AppCompatSeekBar saturationSeekBar,
            @NonNull AppCompatSeekBar contrastSeekBar,
            @NonNull ImageView coverImage,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView contrastLabel,
            @NonNull AppCompatTextView saturationLabel,
            @NonNull AppCompatTextView intensityLabel,
            @NonNull AppCompatTextView alphaLabel,
            @NonNull AppCompatTextView brightnessLabel,
            @NonNull AppCompatSeekBar brightnessSeekBar,
            @NonNull AppCompatSeekBar alphaSeekBar,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.controlLayout = controlLayout;
        this.adsContainerBanner = adsContainerBanner;
        this.rightIcon = rightIcon;
        this.intensitySeekBar = intensitySeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.coverImage = coverImage;
        this.captionText = captionText;
        this.contrastLabel = contrastLabel;
        this.saturationLabel = saturationLabel;
        this.intensityLabel = intensityLabel;
        this.alphaLabel = alphaLabel;
        this.brightnessLabel = brightnessLabel;
        this.brightnessSeekBar = brightnessSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityColorPopArtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColorPopArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching, while parent still supplies layout params; the
        // addView below attaches the root on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_color_pop_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityColorPopArtBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // which skips the return and reaches the throw.
        missingId: {
            // id is set before each lookup, so after a break it names exactly the view that was
            // not found.
            id = R.id.controlLayout;
            // findChildViewById searches the views beneath rootView, not rootView itself. A view
            // of a different type under this id fails the cast at assignment.
            RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }
            id = R.id.adsContainerBanner;
            LinearLayout adsContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBanner == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.intensitySeekBar;
            AppCompatSeekBar intensitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (intensitySeekBar == null) {
                break missingId;
            }
            id = R.id.saturationSeekBar;
            AppCompatSeekBar saturationSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (saturationSeekBar == null) {
                break missingId;
            }
            id = R.id.contrastSeekBar;
            AppCompatSeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (contrastSeekBar == null) {
                break missingId;
            }
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.contrastLabel;
            AppCompatTextView contrastLabel = ViewBindings.findChildViewById(rootView, id);
            if (contrastLabel == null) {
                break missingId;
            }
            id = R.id.saturationLabel;
            AppCompatTextView saturationLabel = ViewBindings.findChildViewById(rootView, id);
            if (saturationLabel == null) {
                break missingId;
            }
            id = R.id.intensityLabel;
            AppCompatTextView intensityLabel = ViewBindings.findChildViewById(rootView, id);
            if (intensityLabel == null) {
                break missingId;
            }
            id = R.id.alphaLabel;
            AppCompatTextView alphaLabel = ViewBindings.findChildViewById(rootView, id);
            if (alphaLabel == null) {
                break missingId;
            }
            id = R.id.brightnessLabel;
            AppCompatTextView brightnessLabel = ViewBindings.findChildViewById(rootView, id);
            if (brightnessLabel == null) {
                break missingId;
            }
            id = R.id.brightnessSeekBar;
            AppCompatSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekBar == null) {
                break missingId;
            }
            id = R.id.alphaSeekBar;
            AppCompatSeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (alphaSeekBar == null) {
                break missingId;
            }
            // The last lookup; a root_layout id that belongs only to the root view itself would
            // not be found here.
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups succeed. The cast throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityColorPopArtBinding((ConstraintLayout) rootView, controlLayout, adsContainerBanner, rightIcon, intensitySeekBar, saturationSeekBar, contrastSeekBar, coverImage, captionText, contrastLabel, saturationLabel, intensityLabel, alphaLabel, brightnessLabel, brightnessSeekBar, alphaSeekBar, rootLayout);
        }
        // getResourceName converts the failing int id into its full name; for example, a missing
        // alphaSeekBar gives a name ending in id/alphaSeekBar.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. For example, if both
        // contrastLabel and alphaSeekBar are absent, the message names contrastLabel and
        // alphaSeekBar is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
