/*
 * Binds the item_sticker layout, a LinearLayout root with nineteen child fields, to typed
 * references. inflate creates the tree and passes its root to bind. bind performs nineteen lookups
 * over fourteen distinct ids, in order, and stops at the first one not found. The ids cvDownload,
 * tvButtonText and rowFreemium are looked up more than once, so their fields share one view each.
 * A binding is therefore either complete or never returned.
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

/** The row's card, its label and its ad row each stand under the several names their callers use. */
public final class ItemStickerBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the item, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The round-cornered progress bar found under R.id.downloadProgress.
     */
    @NonNull
    public final RoundCornerProgressBar downloadProgress;

    @NonNull
    public final AppCompatTextView progressValueText;

    /**
     * Found with R.id.cvDownload, as downloadButton and cvDownload are, so the three fields hold
     * one card.
     */
    @NonNull
    public final MaterialCardView downloadCard;

    /**
     * Found with R.id.tvButtonText, the same view that actionText and tvButtonText hold.
     */
    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final MaterialCardView downloadButton;

    /**
     * A LinearLayout found under R.id.statusIcon. It is a container, not an image view.
     */
    @NonNull
    public final LinearLayout statusIcon;

    /**
     * Found with R.id.rowFreemium, so it is the same row as rowFreemium.
     */
    @NonNull
    public final LinearLayout freemiumRow;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivPoster;

    /**
     * The first of five image views, ivSticker1 to ivSticker5, each under its own id.
     */
    @NonNull
    public final AppCompatImageView ivSticker1;

    @NonNull
    public final AppCompatImageView ivSticker2;

    @NonNull
    public final AppCompatImageView ivSticker3;

    @NonNull
    public final AppCompatImageView ivSticker4;

    @NonNull
    public final AppCompatImageView ivSticker5;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final MaterialCardView cvDownload;

    @NonNull
    public final AppCompatTextView tvButtonText;

    /**
     * Copies the twenty references into the final fields. Aliasing between fields comes only from
     * bind passing the same view more than once.
     */
    public ItemStickerBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerProgressBar downloadProgress,
            @NonNull AppCompatTextView progressValueText,
            @NonNull MaterialCardView downloadCard,
            @NonNull AppCompatTextView buttonText,
            @NonNull AppCompatTextView actionText,
            @NonNull MaterialCardView downloadButton,
            @NonNull LinearLayout statusIcon,
            @NonNull LinearLayout freemiumRow,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivPoster,
            @NonNull AppCompatImageView ivSticker1,
            @NonNull AppCompatImageView ivSticker2,
            @NonNull AppCompatImageView ivSticker3,
            @NonNull AppCompatImageView ivSticker4,
            @NonNull AppCompatImageView ivSticker5,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull MaterialCardView cvDownload,
            @NonNull AppCompatTextView tvButtonText) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.progressValueText = progressValueText;
        this.downloadCard = downloadCard;
        this.buttonText = buttonText;
        this.actionText = actionText;
        this.downloadButton = downloadButton;
        this.statusIcon = statusIcon;
        this.freemiumRow = freemiumRow;
        this.tvTitle = tvTitle;
        this.ivPoster = ivPoster;
        this.ivSticker1 = ivSticker1;
        this.ivSticker2 = ivSticker2;
        this.ivSticker3 = ivSticker3;
        this.ivSticker4 = ivSticker4;
        this.ivSticker5 = ivSticker5;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.cvDownload = cvDownload;
        this.tvButtonText = tvButtonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets layout params only when a container adds it.
     */
    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is handed to its addView.
     */
    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so that inflate returns the item root that bind needs, while the
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any item_sticker tree, including one reused by a list. All nineteen lookups must
     * find a view of the declared type.
     */
    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Before each lookup, id takes that lookup's value, so a break leaves it naming the failed
        // view. Success returns from inside the block, so the code after it runs only on a break.
        missingId: {
            id = R.id.downloadProgress;
            RoundCornerProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.progressValueText;
            AppCompatTextView progressValueText = ViewBindings.findChildViewById(rootView, id);
            if (progressValueText == null) {
                break missingId;
            }
            // Each found view is cast to its declared type on assignment, so a view of another
            // class under this id throws ClassCastException rather than reaching the null check.
            id = R.id.cvDownload;
            MaterialCardView downloadCard = ViewBindings.findChildViewById(rootView, id);
            if (downloadCard == null) {
                break missingId;
            }
            id = R.id.tvButtonText;
            AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            // The same id as the line before, on the same tree, returns the same view, so this
            // check fails only if the previous one already did.
            id = R.id.tvButtonText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.cvDownload;
            MaterialCardView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.statusIcon;
            LinearLayout statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout freemiumRow = ViewBindings.findChildViewById(rootView, id);
            if (freemiumRow == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivPoster;
            AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }
            id = R.id.ivSticker1;
            AppCompatImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker1 == null) {
                break missingId;
            }
            id = R.id.ivSticker2;
            AppCompatImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker2 == null) {
                break missingId;
            }
            id = R.id.ivSticker3;
            AppCompatImageView ivSticker3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker3 == null) {
                break missingId;
            }
            id = R.id.ivSticker4;
            AppCompatImageView ivSticker4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker4 == null) {
                break missingId;
            }
            id = R.id.ivSticker5;
            AppCompatImageView ivSticker5 = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker5 == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            // A second lookup of R.id.rowFreemium. It yields the row already held in freemiumRow.
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            // The third lookup of R.id.cvDownload, returning the card already stored in
            // downloadCard and downloadButton.
            id = R.id.cvDownload;
            MaterialCardView cvDownload = ViewBindings.findChildViewById(rootView, id);
            if (cvDownload == null) {
                break missingId;
            }
            id = R.id.tvButtonText;
            AppCompatTextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameter list. Passing two same-typed
            // views in swapped order would compile but bind the wrong widgets. The root must be a
            // LinearLayout for this cast.
            return new ItemStickerBinding((LinearLayout) rootView, downloadProgress, progressValueText, downloadCard, buttonText, actionText, downloadButton, statusIcon, freemiumRow, tvTitle, ivPoster, ivSticker1, ivSticker2, ivSticker3, ivSticker4, ivSticker5, rowPro, rowFreemium, cvDownload, tvButtonText);
        }
        // Example: if ivSticker1 to ivSticker3 are found but ivSticker4 is not, id holds
        // R.id.ivSticker4, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
