/*
 * Binds snapcial_custom_layout, a LinearLayout root with eight required children: two
 * AppCompatTextViews, one LinearLayout and five AppCompatImageViews. inflate builds the tree and
 * passes its root to bind. bind looks each child up in a fixed order and constructs the holder
 * only once all eight are found, so the public final fields are never null. Callers reach every
 * view through those fields and the root through getRoot.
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

public final class SnapcialCustomLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView adsHeadline;

    @NonNull
    public final AppCompatTextView adsBody;

    @NonNull
    public final LinearLayout adsCallToAction;

    @NonNull
    public final AppCompatImageView adImageBlur;

    @NonNull
    public final AppCompatImageView adsImage;

    @NonNull
    public final AppCompatImageView adsAppIcon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView icon;

    public SnapcialCustomLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView adsHeadline,
            @NonNull AppCompatTextView adsBody,
            @NonNull LinearLayout adsCallToAction,
            @NonNull AppCompatImageView adImageBlur,
            @NonNull AppCompatImageView adsImage,
            @NonNull AppCompatImageView adsAppIcon,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.adsHeadline = adsHeadline;
        this.adsBody = adsBody;
        this.adsCallToAction = adsCallToAction;
        this.adImageBlur = adImageBlur;
        this.adsImage = adsImage;
        this.adsAppIcon = adsAppIcon;
        this.image = image;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnapcialCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnapcialCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout parameters, so the inflater returns the layout root,
        // which bind needs. Attaching is done afterwards by addView and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.snapcial_custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnapcialCustomLayoutBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The first lookup that returns null breaks out with id naming that view. For example, if
        // adsImage is absent, adsHeadline, adsBody, adsCallToAction and adImageBlur were already
        // found, the message names adsImage, and adsAppIcon, image and icon are never searched.
        missingId: {
            id = R.id.adsHeadline;
            AppCompatTextView adsHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adsHeadline == null) {
                break missingId;
            }
            id = R.id.adsBody;
            AppCompatTextView adsBody = ViewBindings.findChildViewById(rootView, id);
            if (adsBody == null) {
                break missingId;
            }
            id = R.id.adsCallToAction;
            LinearLayout adsCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adsCallToAction == null) {
                break missingId;
            }
            id = R.id.adImageBlur;
            AppCompatImageView adImageBlur = ViewBindings.findChildViewById(rootView, id);
            if (adImageBlur == null) {
                break missingId;
            }
            id = R.id.adsImage;
            AppCompatImageView adsImage = ViewBindings.findChildViewById(rootView, id);
            if (adsImage == null) {
                break missingId;
            }
            id = R.id.adsAppIcon;
            AppCompatImageView adsAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adsAppIcon == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new SnapcialCustomLayoutBinding((LinearLayout) rootView, adsHeadline, adsBody, adsCallToAction, adImageBlur, adsImage, adsAppIcon, image, icon);
        }
        // The numeric id is turned back into its resource name so the exception identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
