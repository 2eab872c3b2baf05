/*
 * Binds the views of the item_font layout to typed fields. inflate creates the tree and hands its
 * root to bind. bind runs ten lookups in order, fails on the first absent id, and otherwise passes
 * every view to the constructor. The card and the button text are each looked up more than once,
 * so fields of different names share one view.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

public final class ItemFontBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of item_font, returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvPercent;

    /**
     * Holds the card found with R.id.cvDownload, the same object that cvDownload holds.
     */
    @NonNull
    public final MaterialCardView downloadedView;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Holds the text view found with R.id.tvButtonText, shared with tvStatus and tvButtonText, so
     * setting text through any of them changes one widget.
     */
    @NonNull
    public final AppCompatTextView btnAction;

    @NonNull
    public final MaterialCardView cvDownload;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final AppCompatTextView tvButtonText;

    /**
     * Typed as an image view, so code that uses it must treat it as an image, not as text.
     */
    @NonNull
    public final AppCompatImageView tvFontFamily;

    /**
     * A plain assignment of the arguments. Non-null is guaranteed only when the values come from
     * bind.
     */
    public ItemFontBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerProgressBar progressBar,
            @NonNull AppCompatTextView tvPercent,
            @NonNull MaterialCardView downloadedView,
            @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView btnAction,
            @NonNull MaterialCardView cvDownload,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowPro,
            @NonNull AppCompatTextView tvButtonText,
            @NonNull AppCompatImageView tvFontFamily) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
        this.downloadedView = downloadedView;
        this.tvStatus = tvStatus;
        this.btnAction = btnAction;
        this.cvDownload = cvDownload;
        this.rowFreemium = rowFreemium;
        this.rowPro = rowPro;
        this.tvButtonText = tvButtonText;
        this.tvFontFamily = tvFontFamily;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so layout params for the root are left for
     * whichever container later adds it.
     */
    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against the parent without attaching, so the returned view is the item root
        // rather than the parent, and the root's layout params still match the parent.
        View root = inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all ten lookups to find a view of the declared type. The first one that is missing
     * decides the exception message.
     */
    @NonNull
    public static ItemFontBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each break leaves id set to the lookup that just failed. The code after the block runs
        // only in that case, because success returns from inside the block.
        missingId: {
            id = R.id.progressBar;
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tvPercent;
            AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }
            // The download card, its label and the Use button stand under the several names their callers use.
            id = R.id.cvDownload;
            MaterialCardView downloadedView = ViewBindings.findChildViewById(rootView, id);
            if (downloadedView == null) {
                break missingId;
            }
            id = R.id.tvButtonText;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // A repeat lookup of R.id.tvButtonText on the same tree returns the view tvStatus
            // already holds, so this null check cannot fire on its own.
            id = R.id.tvButtonText;
            AppCompatTextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }
            id = R.id.cvDownload;
            MaterialCardView cvDownload = ViewBindings.findChildViewById(rootView, id);
            if (cvDownload == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.tvButtonText;
            AppCompatTextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }
            id = R.id.tvFontFamily;
            AppCompatImageView tvFontFamily = ViewBindings.findChildViewById(rootView, id);
            if (tvFontFamily == null) {
                break missingId;
            }
            // The cast assumes the root of item_font is a LinearLayout. Any other root type throws
            // ClassCastException even though every child was found.
            return new ItemFontBinding((LinearLayout) rootView, progressBar, tvPercent, downloadedView, tvStatus, btnAction, cvDownload, rowFreemium, rowPro, tvButtonText, tvFontFamily);
        }
        // Example: if rowPro is found but tvFontFamily is not, the thrown message names
        // R.id.tvFontFamily by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
