/*
 * Binds the views of the activity_glass_custom_text_stickers layout to typed final fields, so
 * callers need no repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or passes an already inflated tree straight to
 * bind. bind looks up eight child views by id in a fixed order and builds the instance only when
 * every one is found. The first missing view stops the process with a NullPointerException that
 * names its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityGlassCustomTextStickersBinding implements ViewBinding {
    /**
     * This is the inflated layout root itself, not a child view; bind fills it with the cast root
     * and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout stickerLayout;

    @NonNull
    public final LinearLayout stickerLayoutView;

    @NonNull
    public final ConstraintLayout closeActivity;

    @NonNull
    public final AppCompatImageView saveCustomGlassSticker;

    @NonNull
    public final RecyclerView previewTextSticker;

    @NonNull
    public final AppCompatTextView glassMyText;

    @NonNull
    public final LinearLayout addText;

    @NonNull
    public final LinearLayout glassMyTextLayout;

    /**
     * Stores the views as given without checking them; bind passes only views it has found, so
     * calling this directly skips the missing-view check.
     */
    public ActivityGlassCustomTextStickersBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout stickerLayout,
            @NonNull LinearLayout stickerLayoutView,
            @NonNull ConstraintLayout closeActivity,
            @NonNull AppCompatImageView saveCustomGlassSticker,
            @NonNull RecyclerView previewTextSticker,
            @NonNull AppCompatTextView glassMyText,
            @NonNull LinearLayout addText,
            @NonNull LinearLayout glassMyTextLayout) {
        this.rootView = rootView;
        this.stickerLayout = stickerLayout;
        this.stickerLayoutView = stickerLayoutView;
        this.closeActivity = closeActivity;
        this.saveCustomGlassSticker = saveCustomGlassSticker;
        this.previewTextSticker = previewTextSticker;
        this.glassMyText = glassMyText;
        this.addText = addText;
        this.glassMyTextLayout = glassMyTextLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlassCustomTextStickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlassCustomTextStickersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the call returns the
        // layout root rather than the parent. The parent still supplies the root's layout params,
        // and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_glass_custom_text_stickers, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlassCustomTextStickersBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and reaches
        // the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.stickerLayout;
            // Lookups run in field order and stop at the first missing view, so only one id is
            // ever reported. For example, if closeActivity is absent, the exception names it and
            // the last five views are never searched for.
            LinearLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerLayout == null) {
                break missingId;
            }
            id = R.id.stickerLayoutView;
            LinearLayout stickerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (stickerLayoutView == null) {
                break missingId;
            }
            id = R.id.closeActivity;
            ConstraintLayout closeActivity = ViewBindings.findChildViewById(rootView, id);
            if (closeActivity == null) {
                break missingId;
            }
            id = R.id.saveCustomGlassSticker;
            AppCompatImageView saveCustomGlassSticker = ViewBindings.findChildViewById(rootView, id);
            if (saveCustomGlassSticker == null) {
                break missingId;
            }
            id = R.id.previewTextSticker;
            RecyclerView previewTextSticker = ViewBindings.findChildViewById(rootView, id);
            if (previewTextSticker == null) {
                break missingId;
            }
            id = R.id.glassMyText;
            AppCompatTextView glassMyText = ViewBindings.findChildViewById(rootView, id);
            if (glassMyText == null) {
                break missingId;
            }
            id = R.id.addText;
            LinearLayout addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }
            id = R.id.glassMyTextLayout;
            LinearLayout glassMyTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (glassMyTextLayout == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGlassCustomTextStickersBinding((LinearLayout) rootView, stickerLayout, stickerLayoutView, closeActivity, saveCustomGlassSticker, previewTextSticker, glassMyText, addText, glassMyTextLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
