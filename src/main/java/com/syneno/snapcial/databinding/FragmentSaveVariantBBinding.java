/*
 * Binds the fragment_save_variant_b layout the same way FragmentSaveBinding binds fragment_save.
 * An inflate method builds the tree and calls bind, which finds 17 required children by id in a
 * fixed order and passes them with the root to the constructor's final fields. Unlike
 * FragmentSaveBinding, it requires actionProFinalSave and fragmentClick, has no previewImgLayout,
 * and looks up previewImg first. bind throws NullPointerException naming the first id it cannot
 * find, so a binding it returns has every field set.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentSaveVariantBBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Uses the imported AppCompatImageView name, while the other image fields spell out the full
     * package; both refer to the same class.
     */
    @NonNull
    public final AppCompatImageView previewImg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPremium;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvtitlePro;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionPro;

    /**
     * A second image view next to actionPro; bind fails if the layout lacks either one.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionProFinalSave;

    @NonNull
    public final android.widget.LinearLayout actionSaveToGallery;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionCloseSaveFinal;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionCloseSave;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark;

    @NonNull
    public final android.widget.LinearLayout layoutWatermark;

    @NonNull
    public final android.widget.LinearLayout layoutInsta;

    @NonNull
    public final android.widget.LinearLayout layoutMore;

    @NonNull
    public final android.widget.LinearLayout layoutWa;

    @NonNull
    public final android.widget.LinearLayout layoutOption;

    @NonNull
    public final android.widget.LinearLayout layoutSnap;

    @NonNull
    public final android.widget.LinearLayout layoutFacebook;

    /**
     * A LinearLayout and the last view bind looks up, so it is checked only after all the others
     * have been found.
     */
    @NonNull
    public final android.widget.LinearLayout fragmentClick;

    /**
     * Stores the views unchecked; bind is what guarantees they are non-null. Its argument order
     * must match this parameter list, because runs of same-typed parameters would still compile if
     * swapped.
     */
    public FragmentSaveVariantBBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView previewImg,
            @NonNull androidx.appcompat.widget.AppCompatTextView txtPremium,
            @NonNull androidx.appcompat.widget.AppCompatTextView actvtitlePro,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionPro,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionProFinalSave,
            @NonNull android.widget.LinearLayout actionSaveToGallery,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionCloseSaveFinal,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionCloseSave,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark,
            @NonNull android.widget.LinearLayout layoutWatermark,
            @NonNull android.widget.LinearLayout layoutInsta,
            @NonNull android.widget.LinearLayout layoutMore,
            @NonNull android.widget.LinearLayout layoutWa,
            @NonNull android.widget.LinearLayout layoutOption,
            @NonNull android.widget.LinearLayout layoutSnap,
            @NonNull android.widget.LinearLayout layoutFacebook,
            @NonNull android.widget.LinearLayout fragmentClick) {
        this.rootView = rootView;
        this.previewImg = previewImg;
        this.txtPremium = txtPremium;
        this.actvtitlePro = actvtitlePro;
        this.actionPro = actionPro;
        this.actionProFinalSave = actionProFinalSave;
        this.actionSaveToGallery = actionSaveToGallery;
        this.actionCloseSaveFinal = actionCloseSaveFinal;
        this.actionCloseSave = actionCloseSave;
        this.actionPreviewWatermark = actionPreviewWatermark;
        this.layoutWatermark = layoutWatermark;
        this.layoutInsta = layoutInsta;
        this.layoutMore = layoutMore;
        this.layoutWa = layoutWa;
        this.layoutOption = layoutOption;
        this.layoutSnap = layoutSnap;
        this.layoutFacebook = layoutFacebook;
        this.fragmentClick = fragmentClick;
    }

    /**
     * Returns the view bind was given; after inflate this is the layout root, not any parent it
     * was added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attachment, the root gets no layout params built for a parent, and the
     * caller must add it to a hierarchy.
     */
    @NonNull
    public static FragmentSaveVariantBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static FragmentSaveVariantBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the layout root, which bind needs, while a non-null
        // parent still lets the inflater build fitting layout params for the root.
        View root = inflater.inflate(R.layout.fragment_save_variant_b, parent, false);
        // addView keeps the layout params from inflation, so this matches attaching during
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree containing the required ids. The root is cast to LinearLayout only
     * after all 17 lookups succeed.
     */
    @NonNull
    public static FragmentSaveVariantBBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup sets id first and breaks out on null, so only the first missing view is
        // reported. If both actionProFinalSave and fragmentClick are absent, the message names
        // actionProFinalSave, which is looked up fifth. Success leaves the block only through the
        // return inside it.
        missingId: {
            id = R.id.previewImg;
            // The result is cast to the declared type on assignment, so a view with this id but
            // another widget type throws ClassCastException rather than being reported as missing.
            AppCompatImageView previewImg = ViewBindings.findChildViewById(rootView, id);
            if (previewImg == null) {
                break missingId;
            }
            id = R.id.txtPremium;
            androidx.appcompat.widget.AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
            if (txtPremium == null) {
                break missingId;
            }
            id = R.id.actvtitlePro;
            androidx.appcompat.widget.AppCompatTextView actvtitlePro = ViewBindings.findChildViewById(rootView, id);
            if (actvtitlePro == null) {
                break missingId;
            }
            id = R.id.actionPro;
            androidx.appcompat.widget.AppCompatImageView actionPro = ViewBindings.findChildViewById(rootView, id);
            if (actionPro == null) {
                break missingId;
            }
            id = R.id.actionProFinalSave;
            androidx.appcompat.widget.AppCompatImageView actionProFinalSave = ViewBindings.findChildViewById(rootView, id);
            if (actionProFinalSave == null) {
                break missingId;
            }
            id = R.id.actionSaveToGallery;
            android.widget.LinearLayout actionSaveToGallery = ViewBindings.findChildViewById(rootView, id);
            if (actionSaveToGallery == null) {
                break missingId;
            }
            id = R.id.actionCloseSaveFinal;
            androidx.appcompat.widget.AppCompatImageView actionCloseSaveFinal = ViewBindings.findChildViewById(rootView, id);
            if (actionCloseSaveFinal == null) {
                break missingId;
            }
            id = R.id.actionCloseSave;
            androidx.appcompat.widget.AppCompatImageView actionCloseSave = ViewBindings.findChildViewById(rootView, id);
            if (actionCloseSave == null) {
                break missingId;
            }
            id = R.id.actionPreviewWatermark;
            androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark = ViewBindings.findChildViewById(rootView, id);
            if (actionPreviewWatermark == null) {
                break missingId;
            }
            id = R.id.layoutWatermark;
            android.widget.LinearLayout layoutWatermark = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatermark == null) {
                break missingId;
            }
            id = R.id.layoutInsta;
            android.widget.LinearLayout layoutInsta = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsta == null) {
                break missingId;
            }
            id = R.id.layoutMore;
            android.widget.LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            id = R.id.layoutWa;
            android.widget.LinearLayout layoutWa = ViewBindings.findChildViewById(rootView, id);
            if (layoutWa == null) {
                break missingId;
            }
            id = R.id.layoutOption;
            android.widget.LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
            if (layoutOption == null) {
                break missingId;
            }
            id = R.id.layoutSnap;
            android.widget.LinearLayout layoutSnap = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnap == null) {
                break missingId;
            }
            id = R.id.layoutFacebook;
            android.widget.LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
            if (layoutFacebook == null) {
                break missingId;
            }
            id = R.id.fragmentClick;
            android.widget.LinearLayout fragmentClick = ViewBindings.findChildViewById(rootView, id);
            if (fragmentClick == null) {
                break missingId;
            }
            // Every argument is non-null here. The root cast can still throw ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentSaveVariantBBinding((LinearLayout) rootView, previewImg, txtPremium, actvtitlePro, actionPro, actionProFinalSave, actionSaveToGallery, actionCloseSaveFinal, actionCloseSave, actionPreviewWatermark, layoutWatermark, layoutInsta, layoutMore, layoutWa, layoutOption, layoutSnap, layoutFacebook, fragmentClick);
        }
        // Reached only after a break. The local and the label share a name, which Java allows
        // because labels are kept apart from variables. getResourceName gives the id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning, keeps any binding bind returns free of unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
