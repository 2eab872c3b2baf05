/*
 * Binds a LinearLayout root and seven named views below it: a headline and a body text view, four
 * image views and a LinearLayout with id homeadsCallToAction. bind looks the seven ids up one at a
 * time in a fixed order and builds the binding only when every one is found. The first missing id
 * stops the search and is named in a NullPointerException. inflate only creates the tree and hands
 * it to bind.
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

public final class CustomSnapcialNativeRectengle2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView homeadImageBlur;

    @NonNull
    public final AppCompatTextView homeadsHeadline;

    @NonNull
    public final AppCompatTextView homeadsBody;

    @NonNull
    public final AppCompatImageView homeadsImage;

    @NonNull
    public final AppCompatImageView homeadsAppIcon;

    @NonNull
    public final LinearLayout homeadsCallToAction;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Takes already-found views as they are and does no checking; bind is the path that guarantees
     * none of them is null.
     */
    public CustomSnapcialNativeRectengle2Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView homeadImageBlur,
            @NonNull AppCompatTextView homeadsHeadline,
            @NonNull AppCompatTextView homeadsBody,
            @NonNull AppCompatImageView homeadsImage,
            @NonNull AppCompatImageView homeadsAppIcon,
            @NonNull LinearLayout homeadsCallToAction,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.homeadImageBlur = homeadImageBlur;
        this.homeadsHeadline = homeadsHeadline;
        this.homeadsBody = homeadsBody;
        this.homeadsImage = homeadsImage;
        this.homeadsAppIcon = homeadsAppIcon;
        this.homeadsCallToAction = homeadsCallToAction;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSnapcialNativeRectengle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSnapcialNativeRectengle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind searches; parent
        // contributes layout params only, and attaching with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_snapcial_native_rectengle_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSnapcialNativeRectengle2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return, so control
        // reaches the throw below with id still holding the id that was not found.
        missingId: {
            id = R.id.homeadImageBlur;
            // findChildViewById searches the views under rootView; its generic result is assigned
            // to the declared type, so a view of another class under this id throws
            // ClassCastException.
            AppCompatImageView homeadImageBlur = ViewBindings.findChildViewById(rootView, id);
            if (homeadImageBlur == null) {
                break missingId;
            }
            id = R.id.homeadsHeadline;
            AppCompatTextView homeadsHeadline = ViewBindings.findChildViewById(rootView, id);
            if (homeadsHeadline == null) {
                break missingId;
            }
            // Example: if the body view is absent, the earlier two lookups succeed, id becomes
            // R.id.homeadsBody and the message names that resource.
            id = R.id.homeadsBody;
            AppCompatTextView homeadsBody = ViewBindings.findChildViewById(rootView, id);
            if (homeadsBody == null) {
                break missingId;
            }
            id = R.id.homeadsImage;
            AppCompatImageView homeadsImage = ViewBindings.findChildViewById(rootView, id);
            if (homeadsImage == null) {
                break missingId;
            }
            id = R.id.homeadsAppIcon;
            AppCompatImageView homeadsAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeadsAppIcon == null) {
                break missingId;
            }
            id = R.id.homeadsCallToAction;
            LinearLayout homeadsCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (homeadsCallToAction == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned non-null views; the root cast fails if
            // the layout root is not a LinearLayout.
            return new CustomSnapcialNativeRectengle2Binding((LinearLayout) rootView, homeadImageBlur, homeadsHeadline, homeadsBody, homeadsImage, homeadsAppIcon, homeadsCallToAction, imageView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
