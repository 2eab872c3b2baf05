/*
 * Binds the fragment_save layout. An inflate method builds the view tree and calls bind, which
 * finds each of the 16 required children by id, one after another, and passes them with the root
 * to the constructor to keep in final fields. bind throws NullPointerException naming the first id
 * it cannot find, so it returns only a fully filled binding. Fields and locals spell out full
 * package names, while the root uses the imported LinearLayout; both refer to the same class.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentSaveBinding implements ViewBinding {
    /**
     * Filled from the view passed to bind after a cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtPremium;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actvtitlePro;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionPro;

    /**
     * A LinearLayout, unlike actionPro, actionCloseSaveFinal and actionCloseSave, which are image
     * views.
     */
    @NonNull
    public final android.widget.LinearLayout actionSaveToGallery;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionCloseSaveFinal;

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

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView previewImg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionCloseSave;

    /**
     * The only FrameLayout here; bind needs the view with this id to be a FrameLayout or a
     * subclass, or the assignment there throws ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout previewImgLayout;

    /**
     * Stores the given views without checks; bind is what ensures they are non-null. Its argument
     * order must match this parameter list, because many neighbouring parameters are LinearLayouts
     * and a swap would still compile.
     */
    public FragmentSaveBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatTextView txtPremium,
            @NonNull androidx.appcompat.widget.AppCompatTextView actvtitlePro,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionPro,
            @NonNull android.widget.LinearLayout actionSaveToGallery,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionCloseSaveFinal,
            @NonNull android.widget.LinearLayout layoutWatermark,
            @NonNull android.widget.LinearLayout layoutInsta,
            @NonNull android.widget.LinearLayout layoutMore,
            @NonNull android.widget.LinearLayout layoutWa,
            @NonNull android.widget.LinearLayout layoutOption,
            @NonNull android.widget.LinearLayout layoutSnap,
            @NonNull android.widget.LinearLayout layoutFacebook,
            @NonNull androidx.appcompat.widget.AppCompatImageView previewImg,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionCloseSave,
            @NonNull android.widget.FrameLayout previewImgLayout) {
        this.rootView = rootView;
        this.txtPremium = txtPremium;
        this.actvtitlePro = actvtitlePro;
        this.actionPro = actionPro;
        this.actionSaveToGallery = actionSaveToGallery;
        this.actionCloseSaveFinal = actionCloseSaveFinal;
        this.layoutWatermark = layoutWatermark;
        this.layoutInsta = layoutInsta;
        this.layoutMore = layoutMore;
        this.layoutWa = layoutWa;
        this.layoutOption = layoutOption;
        this.layoutSnap = layoutSnap;
        this.layoutFacebook = layoutFacebook;
        this.previewImg = previewImg;
        this.actionPreviewWatermark = actionPreviewWatermark;
        this.actionCloseSave = actionCloseSave;
        this.previewImgLayout = previewImgLayout;
    }

    /**
     * Returns the view bind was given; after inflate this is the layout root, even when it was
     * added to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Neither a parent nor attachment is used, so the root gets no layout params built for a
     * parent, and the caller must place it in a hierarchy.
     */
    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout root rather than the parent, while a non-null
        // parent still lets the inflater create matching layout params for the root.
        View root = inflater.inflate(R.layout.fragment_save, parent, false);
        // addView reuses the layout params from inflation, giving the same result as attaching
        // during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing view throws after the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSaveBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still holds that view's id, from
        // which the exception message is built.
        int id;
        // Left by return on success or by break on the first missing view. For example, if
        // layoutWa is absent, the block breaks with id = R.id.layoutWa, and layoutOption and the
        // views after it are never looked up.
        missingId: {
            id = R.id.txtPremium;
            // The lookup result is cast to the declared type on assignment, so a view with this id
            // but another widget type throws ClassCastException instead of being reported as
            // missing.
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
            id = R.id.previewImg;
            androidx.appcompat.widget.AppCompatImageView previewImg = ViewBindings.findChildViewById(rootView, id);
            if (previewImg == null) {
                break missingId;
            }
            id = R.id.actionPreviewWatermark;
            androidx.appcompat.widget.AppCompatImageView actionPreviewWatermark = ViewBindings.findChildViewById(rootView, id);
            if (actionPreviewWatermark == null) {
                break missingId;
            }
            id = R.id.actionCloseSave;
            androidx.appcompat.widget.AppCompatImageView actionCloseSave = ViewBindings.findChildViewById(rootView, id);
            if (actionCloseSave == null) {
                break missingId;
            }
            id = R.id.previewImgLayout;
            android.widget.FrameLayout previewImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewImgLayout == null) {
                break missingId;
            }
            // Every lookup succeeded, so all arguments are non-null. The root cast can still throw
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentSaveBinding((LinearLayout) rootView, txtPremium, actvtitlePro, actionPro, actionSaveToGallery, actionCloseSaveFinal, layoutWatermark, layoutInsta, layoutMore, layoutWa, layoutOption, layoutSnap, layoutFacebook, previewImg, actionPreviewWatermark, actionCloseSave, previewImgLayout);
        }
        // Reached only through break. The local shares the label's name, which Java allows because
        // labels and variables are separate names. getResourceName gives the id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps any binding bind returns free of unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
