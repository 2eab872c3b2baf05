/*
 * Inflates the fragment_doanloading layout and binds its LinearLayout root and ten child views
 * into public final fields: text views, a button, a RecyclerView, a RoundCornerProgressBar, an
 * image view and a LinearLayout. Both inflate overloads end in bind. bind looks up the children by
 * id in a fixed order and throws as soon as one is missing, so every field of a returned binding
 * refers to a real view under the root.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.snapcial.R;

public final class FragmentDoanloadingBinding implements ViewBinding {
    /**
     * The outermost view; the ten child fields are all found beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * actionButton is a text view, not a button; btnDownload below is the only AppCompatButton
     * here.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatTextView actionAssetTitle;

    @NonNull
    public final AppCompatTextView txtSize;

    @NonNull
    public final AppCompatButton btnDownload;

    /**
     * vdoOption is a plain LinearLayout container.
     */
    @NonNull
    public final LinearLayout vdoOption;

    @NonNull
    public final RecyclerView rcvListMaterialData;

    /**
     * txtProgressValue and progressDownloading are separate views, so a progress change shown in
     * one is not reflected in the other unless both are updated.
     */
    @NonNull
    public final AppCompatTextView txtProgressValue;

    /**
     * progressDownloading is a RoundCornerProgressBar from a separate library, not the platform
     * ProgressBar.
     */
    @NonNull
    public final RoundCornerProgressBar progressDownloading;

    @NonNull
    public final AppCompatTextView txtTest;

    /**
     * actionCloseDialog is the only image view in this binding.
     */
    @NonNull
    public final AppCompatImageView actionCloseDialog;

    /**
     * Only stores the views in the order bind found them. Several neighbouring parameters are
     * AppCompatTextView, so swapping two would still compile while binding the wrong views.
     */
    public FragmentDoanloadingBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView actionButton,
            @NonNull AppCompatTextView actionAssetTitle,
            @NonNull AppCompatTextView txtSize,
            @NonNull AppCompatButton btnDownload,
            @NonNull LinearLayout vdoOption,
            @NonNull RecyclerView rcvListMaterialData,
            @NonNull AppCompatTextView txtProgressValue,
            @NonNull RoundCornerProgressBar progressDownloading,
            @NonNull AppCompatTextView txtTest,
            @NonNull AppCompatImageView actionCloseDialog) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionAssetTitle = actionAssetTitle;
        this.txtSize = txtSize;
        this.btnDownload = btnDownload;
        this.vdoOption = vdoOption;
        this.rcvListMaterialData = rcvListMaterialData;
        this.txtProgressValue = txtProgressValue;
        this.progressDownloading = progressDownloading;
        this.txtTest = txtTest;
        this.actionCloseDialog = actionCloseDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, the view to show or attach.
        return rootView;
    }

    @NonNull
    public static FragmentDoanloadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into LayoutParams until it
        // is attached elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoanloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. The explicit addView attaches the root when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_doanloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoanloadingBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // All ten lookups sit in this labelled block, and the first null jumps past the return to
        // the throw. Because id is updated before each lookup, it names the view that failed.
        missingId: {
            id = R.id.actionButton;
            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.actionAssetTitle;
            AppCompatTextView actionAssetTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionAssetTitle == null) {
                break missingId;
            }
            id = R.id.txtSize;
            AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }
            id = R.id.btnDownload;
            AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }
            id = R.id.vdoOption;
            LinearLayout vdoOption = ViewBindings.findChildViewById(rootView, id);
            if (vdoOption == null) {
                break missingId;
            }
            id = R.id.rcvListMaterialData;
            RecyclerView rcvListMaterialData = ViewBindings.findChildViewById(rootView, id);
            if (rcvListMaterialData == null) {
                break missingId;
            }
            id = R.id.txtProgressValue;
            AppCompatTextView txtProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressValue == null) {
                break missingId;
            }
            id = R.id.progressDownloading;
            // findChildViewById's result type is inferred from this variable, so a view under this
            // id that is not a RoundCornerProgressBar causes a ClassCastException here instead of
            // the missing-view exception.
            RoundCornerProgressBar progressDownloading = ViewBindings.findChildViewById(rootView, id);
            if (progressDownloading == null) {
                break missingId;
            }
            id = R.id.txtTest;
            AppCompatTextView txtTest = ViewBindings.findChildViewById(rootView, id);
            if (txtTest == null) {
                break missingId;
            }
            id = R.id.actionCloseDialog;
            AppCompatImageView actionCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (actionCloseDialog == null) {
                break missingId;
            }
            // Reached only after all ten lookups succeed; the root passed to bind must be a
            // LinearLayout for the cast.
            return new FragmentDoanloadingBinding((LinearLayout) rootView, actionButton, actionAssetTitle, txtSize, btnDownload, vdoOption, rcvListMaterialData, txtProgressValue, progressDownloading, txtTest, actionCloseDialog);
        }
        // getResourceName turns the numeric id into a readable name. With txtSize missing, the
        // message names txtSize, and the seven views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
