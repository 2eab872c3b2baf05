/*
 * Gives typed access to the crop screen's views: a crop view from the com.canhub.cropper library,
 * nine image buttons and nine text views. inflate builds R.layout.activity_crop and hands the root
 * to bind, which looks each id up below that root in the order of the fields. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes every view with
 * the root to the constructor. getRoot returns that root for the caller to show or attach.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views found at
 * bind time even if the layout is changed afterwards.
 */
public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the library's crop view, so bind's generic lookup is cast to it on assignment; a
     * view of another class under R.id.cropImageView would fail there with ClassCastException.
     */
    @NonNull
    public final com.canhub.cropper.CropImageView cropImageView;

    @NonNull
    public final AppCompatImageView button11;

    @NonNull
    public final AppCompatImageView button21;

    @NonNull
    public final AppCompatImageView button12;

    @NonNull
    public final AppCompatImageView button43;

    @NonNull
    public final AppCompatImageView button42;

    @NonNull
    public final AppCompatImageView button57;

    @NonNull
    public final AppCompatImageView button34;

    @NonNull
    public final AppCompatImageView button45;

    @NonNull
    public final AppCompatImageView button169;

    @NonNull
    public final AppCompatTextView tvCollage11;

    @NonNull
    public final AppCompatTextView tvCollage21;

    @NonNull
    public final AppCompatTextView tvCollage12;

    @NonNull
    public final AppCompatTextView tvCollage32;

    @NonNull
    public final AppCompatTextView tvCollage43;

    @NonNull
    public final AppCompatTextView tvCollage34;

    @NonNull
    public final AppCompatTextView tvCollage45;

    @NonNull
    public final AppCompatTextView tvCollage57;

    @NonNull
    public final AppCompatTextView tvCollage169;

    /**
     * Takes the root first, then the crop view, the nine buttons and the nine text views, matching
     * the field order; arguments of the same type come in long runs, so two of them swapped would
     * still compile.
     */
    public ActivityCropBinding(@NonNull LinearLayout rootView,
            @NonNull com.canhub.cropper.CropImageView cropImageView,
            @NonNull AppCompatImageView button11,
            @NonNull AppCompatImageView button21,
            @NonNull AppCompatImageView button12,
            @NonNull AppCompatImageView button43,
            @NonNull AppCompatImageView button42,
            @NonNull AppCompatImageView button57,
            @NonNull AppCompatImageView button34,
            @NonNull AppCompatImageView button45,
            @NonNull AppCompatImageView button169,
            @NonNull AppCompatTextView tvCollage11,
            @NonNull AppCompatTextView tvCollage21,
            @NonNull AppCompatTextView tvCollage12,
            @NonNull AppCompatTextView tvCollage32,
            @NonNull AppCompatTextView tvCollage43,
            @NonNull AppCompatTextView tvCollage34,
            @NonNull AppCompatTextView tvCollage45,
            @NonNull AppCompatTextView tvCollage57,
            @NonNull AppCompatTextView tvCollage169) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.button11 = button11;
        this.button21 = button21;
        this.button12 = button12;
        this.button43 = button43;
        this.button42 = button42;
        this.button57 = button57;
        this.button34 = button34;
        this.button45 = button45;
        this.button169 = button169;
        this.tvCollage11 = tvCollage11;
        this.tvCollage21 = tvCollage21;
        this.tvCollage12 = tvCollage12;
        this.tvCollage32 = tvCollage32;
        this.tvCollage43 = tvCollage43;
        this.tvCollage34 = tvCollage34;
        this.tvCollage45 = tvCollage45;
        this.tvCollage57 = tvCollage57;
        this.tvCollage169 = tvCollage169;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form: no parent and no attaching, so the root has no container layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches afterwards only when asked, so bind always
     * receives the layout's own root rather than the parent; parent must be non-null if
     * attachToParent is true.
     */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an activity_crop tree; views are looked up below it, and the root itself
     * must be a LinearLayout for the final cast.
     */
    @NonNull
    public static ActivityCropBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup sets id first and breaks out on null; if button57 and tvCollage169 were both
        // absent, id would still read R.id.button57 when the block ends, since the lookups after
        // it never run.
        missingId: {
            id = R.id.cropImageView;
            com.canhub.cropper.CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }
            id = R.id.button11;
            AppCompatImageView button11 = ViewBindings.findChildViewById(rootView, id);
            if (button11 == null) {
                break missingId;
            }
            id = R.id.button21;
            AppCompatImageView button21 = ViewBindings.findChildViewById(rootView, id);
            if (button21 == null) {
                break missingId;
            }
            id = R.id.button12;
            AppCompatImageView button12 = ViewBindings.findChildViewById(rootView, id);
            if (button12 == null) {
                break missingId;
            }
            id = R.id.button43;
            AppCompatImageView button43 = ViewBindings.findChildViewById(rootView, id);
            if (button43 == null) {
                break missingId;
            }
            id = R.id.button42;
            AppCompatImageView button42 = ViewBindings.findChildViewById(rootView, id);
            if (button42 == null) {
                break missingId;
            }
            id = R.id.button57;
            AppCompatImageView button57 = ViewBindings.findChildViewById(rootView, id);
            if (button57 == null) {
                break missingId;
            }
            id = R.id.button34;
            AppCompatImageView button34 = ViewBindings.findChildViewById(rootView, id);
            if (button34 == null) {
                break missingId;
            }
            id = R.id.button45;
            AppCompatImageView button45 = ViewBindings.findChildViewById(rootView, id);
            if (button45 == null) {
                break missingId;
            }
            id = R.id.button169;
            AppCompatImageView button169 = ViewBindings.findChildViewById(rootView, id);
            if (button169 == null) {
                break missingId;
            }
            // The text views are looked up after all the buttons, so a missing button is reported
            // before any missing text view.
            id = R.id.tvCollage11;
            AppCompatTextView tvCollage11 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage11 == null) {
                break missingId;
            }
            id = R.id.tvCollage21;
            AppCompatTextView tvCollage21 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage21 == null) {
                break missingId;
            }
            id = R.id.tvCollage12;
            AppCompatTextView tvCollage12 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage12 == null) {
                break missingId;
            }
            id = R.id.tvCollage32;
            AppCompatTextView tvCollage32 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage32 == null) {
                break missingId;
            }
            id = R.id.tvCollage43;
            AppCompatTextView tvCollage43 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage43 == null) {
                break missingId;
            }
            id = R.id.tvCollage34;
            AppCompatTextView tvCollage34 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage34 == null) {
                break missingId;
            }
            id = R.id.tvCollage45;
            AppCompatTextView tvCollage45 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage45 == null) {
                break missingId;
            }
            id = R.id.tvCollage57;
            AppCompatTextView tvCollage57 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage57 == null) {
                break missingId;
            }
            id = R.id.tvCollage169;
            AppCompatTextView tvCollage169 = ViewBindings.findChildViewById(rootView, id);
            if (tvCollage169 == null) {
                break missingId;
            }
            // Runs only after all nineteen lookups succeed, so no argument passed here is null.
            return new ActivityCropBinding((LinearLayout) rootView, cropImageView, button11, button21, button12, button43, button42, button57, button34, button45, button169, tvCollage11, tvCollage21, tvCollage12, tvCollage32, tvCollage43, tvCollage34, tvCollage45, tvCollage57, tvCollage169);
        }
        // Converts the failing numeric id into its full resource name so the message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported here, at bind time, as a NullPointerException carrying that
        // name, rather than as a null field met later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
