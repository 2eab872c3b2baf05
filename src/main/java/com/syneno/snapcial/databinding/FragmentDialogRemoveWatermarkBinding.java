/*
 * Inflates the fragment_dialog_remove_watermark layout and binds its LinearLayout root and eleven
 * child views into public final fields: six LinearLayout containers, four text views and one image
 * view. Both inflate overloads pass the new tree to bind. bind finds each child by id in a fixed
 * order and throws at the first absent one, so a constructed binding always refers to real views
 * under this root.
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

public final class FragmentDialogRemoveWatermarkBinding implements ViewBinding {
    /**
     * The outermost view; the eleven child fields below all sit under it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * delayedView is a LinearLayout container, not a widget with behaviour of its own.
     */
    @NonNull
    public final LinearLayout delayedView;

    /**
     * savePreview is the only image view in this binding.
     */
    @NonNull
    public final AppCompatImageView savePreview;

    @NonNull
    public final AppCompatTextView dialogTitleSub;

    @NonNull
    public final AppCompatTextView vipTitle;

    @NonNull
    public final LinearLayout dialogProVip;

    @NonNull
    public final LinearLayout dialogRwd;

    @NonNull
    public final AppCompatTextView dialogTitle;

    @NonNull
    public final AppCompatTextView actvSaveText;

    /**
     * dialogNoThanks, dialogSaveWithoutWatermark and dialogClose are LinearLayout containers
     * rather than button widgets, so anything attached to them acts on the whole container.
     */
    @NonNull
    public final LinearLayout dialogNoThanks;

    @NonNull
    public final LinearLayout dialogSaveWithoutWatermark;

    @NonNull
    public final LinearLayout dialogClose;

    /**
     * Only stores what it is given, in the order bind found the views. Swapping two LinearLayout
     * or two text-view arguments would still compile while binding the wrong views.
     */
    public FragmentDialogRemoveWatermarkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout delayedView,
            @NonNull AppCompatImageView savePreview,
            @NonNull AppCompatTextView dialogTitleSub,
            @NonNull AppCompatTextView vipTitle,
            @NonNull LinearLayout dialogProVip,
            @NonNull LinearLayout dialogRwd,
            @NonNull AppCompatTextView dialogTitle,
            @NonNull AppCompatTextView actvSaveText,
            @NonNull LinearLayout dialogNoThanks,
            @NonNull LinearLayout dialogSaveWithoutWatermark,
            @NonNull LinearLayout dialogClose) {
        this.rootView = rootView;
        this.delayedView = delayedView;
        this.savePreview = savePreview;
        this.dialogTitleSub = dialogTitleSub;
        this.vipTitle = vipTitle;
        this.dialogProVip = dialogProVip;
        this.dialogRwd = dialogRwd;
        this.dialogTitle = dialogTitle;
        this.actvSaveText = actvSaveText;
        this.dialogNoThanks = dialogNoThanks;
        this.dialogSaveWithoutWatermark = dialogSaveWithoutWatermark;
        this.dialogClose = dialogClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor; showing or attaching it brings every child
        // field with it.
        return rootView;
    }

    @NonNull
    public static FragmentDialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams;
        // the code that attaches the root supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams. The addView below attaches
        // the root, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_remove_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogRemoveWatermarkBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup leaves this labelled block early, with id still naming the view that
        // was not found. For example, if dialogRwd is absent, id stays R.id.dialogRwd, and the
        // five lookups after it are skipped.
        missingId: {
            id = R.id.delayedView;
            LinearLayout delayedView = ViewBindings.findChildViewById(rootView, id);
            if (delayedView == null) {
                break missingId;
            }
            id = R.id.savePreview;
            AppCompatImageView savePreview = ViewBindings.findChildViewById(rootView, id);
            if (savePreview == null) {
                break missingId;
            }
            id = R.id.dialogTitleSub;
            AppCompatTextView dialogTitleSub = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleSub == null) {
                break missingId;
            }
            id = R.id.vipTitle;
            AppCompatTextView vipTitle = ViewBindings.findChildViewById(rootView, id);
            if (vipTitle == null) {
                break missingId;
            }
            id = R.id.dialogProVip;
            LinearLayout dialogProVip = ViewBindings.findChildViewById(rootView, id);
            if (dialogProVip == null) {
                break missingId;
            }
            id = R.id.dialogRwd;
            LinearLayout dialogRwd = ViewBindings.findChildViewById(rootView, id);
            if (dialogRwd == null) {
                break missingId;
            }
            id = R.id.dialogTitle;
            // A found view whose real class differs from the declared variable type fails at this
            // assignment with a ClassCastException, because findChildViewById's result type is
            // inferred from the variable.
            AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.actvSaveText;
            AppCompatTextView actvSaveText = ViewBindings.findChildViewById(rootView, id);
            if (actvSaveText == null) {
                break missingId;
            }
            id = R.id.dialogNoThanks;
            LinearLayout dialogNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (dialogNoThanks == null) {
                break missingId;
            }
            id = R.id.dialogSaveWithoutWatermark;
            LinearLayout dialogSaveWithoutWatermark = ViewBindings.findChildViewById(rootView, id);
            if (dialogSaveWithoutWatermark == null) {
                break missingId;
            }
            id = R.id.dialogClose;
            LinearLayout dialogClose = ViewBindings.findChildViewById(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }
            // Reached only when all eleven views were found; the root must be a LinearLayout for
            // this cast to succeed.
            return new FragmentDialogRemoveWatermarkBinding((LinearLayout) rootView, delayedView, savePreview, dialogTitleSub, vipTitle, dialogProVip, dialogRwd, dialogTitle, actvSaveText, dialogNoThanks, dialogSaveWithoutWatermark, dialogClose);
        }
        // The numeric id is turned into its resource name so the message says which layout entry
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
