/*
 * Gives typed, final references to the root and 37 child views of the item_background layout, so a
 * caller can fill one item without its own id lookups. The inflate overloads create the view tree
 * and hand it to bind, which can also take a tree inflated elsewhere. bind searches the ids in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. Only when all 37 are present does it call the constructor, which stores the references
 * and does nothing else.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated layout through getRoot without
 * knowing this concrete type.
 */
public final class ItemBackgroundBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts whatever root it is given to ConstraintLayout, so a
     * layout whose top element is another class fails there with a ClassCastException instead of
     * the missing-view message.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed RoundCornerProgressBar from the roundcornerprogressbar library, unlike prDownloading,
     * txtProgressValue and rowDownloadingAnim, which are platform ProgressBar fields resolved from
     * their own ids.
     */
    @NonNull
    public final RoundCornerProgressBar downloadProgress;

    @NonNull
    public final AppCompatTextView progressValueText;

    /**
     * downloadCard and cvDownload come from two different ids and so are two different card views;
     * changing one leaves the other as it was.
     */
    @NonNull
    public final MaterialCardView downloadCard;

    /**
     * buttonText is likewise separate from tvButtonText, as titleText is from tvTitle and
     * posterImage from ivPoster. Each pair has two ids and two views, so writing to one field
     * never affects its partner.
     */
    @NonNull
    public final AppCompatTextView buttonText;

    /**
     * freemiumRow and rowFreemium, like proRow and rowPro, are distinct LinearLayouts found under
     * different ids.
     */
    @NonNull
    public final LinearLayout freemiumRow;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView posterImage;

    /**
     * background1Image to background5Image, cvBackground1 to cvBackground5 and ivBackground1 to
     * ivBackground5 are fifteen separate fields with no array behind them, so code that picks one
     * by number must map the number to the field itself.
     */
    @NonNull
    public final AppCompatImageView background1Image;

    @NonNull
    public final AppCompatImageView background2Image;

    @NonNull
    public final AppCompatImageView background3Image;

    @NonNull
    public final AppCompatImageView background4Image;

    @NonNull
    public final AppCompatImageView background5Image;

    @NonNull
    public final LinearLayout proRow;

    @NonNull
    public final MaterialCardView cvBackground1;

    @NonNull
    public final MaterialCardView cvBackground2;

    @NonNull
    public final MaterialCardView cvBackground3;

    @NonNull
    public final MaterialCardView cvBackground4;

    @NonNull
    public final MaterialCardView cvBackground5;

    @NonNull
    public final MaterialCardView cvDownload;

    @NonNull
    public final MaterialCardView cvPoster;

    @NonNull
    public final AppCompatImageView ivBackground1;

    @NonNull
    public final AppCompatImageView ivBackground2;

    @NonNull
    public final AppCompatImageView ivBackground3;

    @NonNull
    public final AppCompatImageView ivBackground4;

    @NonNull
    public final AppCompatImageView ivBackground5;

    @NonNull
    public final AppCompatImageView ivPoster;

    @NonNull
    public final ProgressBar prDownloading;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final AppCompatTextView tvButtonText;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The view found under txtProgressValue must be a ProgressBar or a subclass; bind's typed
     * local casts it and would throw ClassCastException otherwise.
     */
    @NonNull
    public final ProgressBar txtProgressValue;

    @NonNull
    public final ProgressBar rowDownloadingAnim;

    @NonNull
    public final LinearLayout rowFrontImage;

    @NonNull
    public final LinearLayout rowLayoutProgress;

    @NonNull
    public final LinearLayout rowLayoutSelection;

    @NonNull
    public final LinearLayout rowSpiral;

    public ItemBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundCornerProgressBar downloadProgress,
            @NonNull AppCompatTextView progressValueText,
            @NonNull MaterialCardView downloadCard,
            @NonNull AppCompatTextView buttonText,
            @NonNull LinearLayout freemiumRow,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView posterImage,
            @NonNull AppCompatImageView background1Image,
            @NonNull AppCompatImageView background2Image,
            @NonNull AppCompatImageView background3Image,
            @NonNull AppCompatImageView background4Image,
            @NonNull AppCompatImageView background5Image,
            @NonNull LinearLayout proRow,
            @NonNull MaterialCardView cvBackground1,
            @NonNull MaterialCardView cvBackground2,
            @NonNull MaterialCardView cvBackground3,
            @NonNull MaterialCardView cvBackground4,
            @NonNull MaterialCardView cvBackground5,
            @NonNull MaterialCardView cvDownload,
            @NonNull MaterialCardView cvPoster,
            @NonNull AppCompatImageView ivBackground1,
            @NonNull AppCompatImageView ivBackground2,
            @NonNull AppCompatImageView ivBackground3,
            @NonNull AppCompatImageView ivBackground4,
            @NonNull AppCompatImageView ivBackground5,
            @NonNull AppCompatImageView ivPoster,
            @NonNull ProgressBar prDownloading,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowPro,
            @NonNull AppCompatTextView tvButtonText,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ProgressBar txtProgressValue,
            @NonNull ProgressBar rowDownloadingAnim,
            @NonNull LinearLayout rowFrontImage,
            @NonNull LinearLayout rowLayoutProgress,
            @NonNull LinearLayout rowLayoutSelection,
            @NonNull LinearLayout rowSpiral) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.progressValueText = progressValueText;
        this.downloadCard = downloadCard;
        this.buttonText = buttonText;
        this.freemiumRow = freemiumRow;
        this.titleText = titleText;
        this.posterImage = posterImage;
        this.background1Image = background1Image;
        this.background2Image = background2Image;
        this.background3Image = background3Image;
        this.background4Image = background4Image;
        this.background5Image = background5Image;
        this.proRow = proRow;
        this.cvBackground1 = cvBackground1;
        this.cvBackground2 = cvBackground2;
        this.cvBackground3 = cvBackground3;
        this.cvBackground4 = cvBackground4;
        this.cvBackground5 = cvBackground5;
        this.cvDownload = cvDownload;
        this.cvPoster = cvPoster;
        this.ivBackground1 = ivBackground1;
        this.ivBackground2 = ivBackground2;
        this.ivBackground3 = ivBackground3;
        this.ivBackground4 = ivBackground4;
        this.ivBackground5 = ivBackground5;
        this.ivPoster = ivPoster;
        this.prDownloading = prDownloading;
        this.rowFreemium = rowFreemium;
        this.rowPro = rowPro;
        this.tvButtonText = tvButtonText;
        this.tvTitle = tvTitle;
        this.txtProgressValue = txtProgressValue;
        this.rowDownloadingAnim = rowDownloadingAnim;
        this.rowFrontImage = rowFrontImage;
        this.rowLayoutProgress = rowLayoutProgress;
        this.rowLayoutSelection = rowLayoutSelection;
        this.rowSpiral = rowSpiral;
    }

    /**
     * Returns the ConstraintLayout stored at construction; the return type is narrower than
     * ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root gets no LayoutParams built from its layout_
     * attributes until something that supplies its own adds it to a container.
     */
    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only to build the root's LayoutParams and leaves attaching to the caller, the
     * same as passing false to the three-argument form.
     */
    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root. With true it would
        // return parent instead, and bind would search the wrong tree and cast parent to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_background, parent, false);
        // Attaches by hand after inflating; when attachToParent is true, parent must be non-null
        // because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout file lacking any required id makes inflate throw rather than return a partial
        // binding.
        return bind(root);
    }

    /**
     * Validates and wraps a root that is already inflated, whether by the inflate overloads above
     * or elsewhere. rootView must be the item_background root itself, since it becomes getRoot's
     * result.
     */
    @NonNull
    public static ItemBackgroundBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The labeled block gives every failed lookup one exit. break jumps to the code after the
        // block with id still holding the id that was not found, while full success returns from
        // inside, so the throw below runs only on failure.
        missingId: {
            // Ids are checked in this fixed order and the first absent one ends the search: if
            // downloadCard and rowSpiral were both missing, the message would name downloadCard
            // and rowSpiral would never be looked up.
            id = R.id.downloadProgress;
            // findChildViewById searches below rootView for the id. Assigning to a typed local
            // casts the result, so a view of the wrong class here throws ClassCastException rather
            // than the missing-view exception.
            RoundCornerProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.progressValueText;
            AppCompatTextView progressValueText = ViewBindings.findChildViewById(rootView, id);
            if (progressValueText == null) {
                break missingId;
            }
            id = R.id.downloadCard;
            MaterialCardView downloadCard = ViewBindings.findChildViewById(rootView, id);
            if (downloadCard == null) {
                break missingId;
            }
            id = R.id.buttonText;
            AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }
            id = R.id.freemiumRow;
            LinearLayout freemiumRow = ViewBindings.findChildViewById(rootView, id);
            if (freemiumRow == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.posterImage;
            AppCompatImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }
            // Each of the five background images has its own check, so a layout missing only
            // background5Image fails at that fifth id after four successful lookups.
            id = R.id.background1Image;
            AppCompatImageView background1Image = ViewBindings.findChildViewById(rootView, id);
            if (background1Image == null) {
                break missingId;
            }
            id = R.id.background2Image;
            AppCompatImageView background2Image = ViewBindings.findChildViewById(rootView, id);
            if (background2Image == null) {
                break missingId;
            }
            id = R.id.background3Image;
            AppCompatImageView background3Image = ViewBindings.findChildViewById(rootView, id);
            if (background3Image == null) {
                break missingId;
            }
            id = R.id.background4Image;
            AppCompatImageView background4Image = ViewBindings.findChildViewById(rootView, id);
            if (background4Image == null) {
                break missingId;
            }
            id = R.id.background5Image;
            AppCompatImageView background5Image = ViewBindings.findChildViewById(rootView, id);
            if (background5Image == null) {
                break missingId;
            }
            id = R.id.proRow;
            LinearLayout proRow = ViewBindings.findChildViewById(rootView, id);
            if (proRow == null) {
                break missingId;
            }
            id = R.id.cvBackground1;
            MaterialCardView cvBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground1 == null) {
                break missingId;
            }
            id = R.id.cvBackground2;
            MaterialCardView cvBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground2 == null) {
                break missingId;
            }
            id = R.id.cvBackground3;
            MaterialCardView cvBackground3 = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground3 == null) {
                break missingId;
            }
            id = R.id.cvBackground4;
            MaterialCardView cvBackground4 = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground4 == null) {
                break missingId;
            }
            id = R.id.cvBackground5;
            MaterialCardView cvBackground5 = ViewBindings.findChildViewById(rootView, id);
            if (cvBackground5 == null) {
                break missingId;
            }
            id = R.id.cvDownload;
            MaterialCardView cvDownload = ViewBindings.findChildViewById(rootView, id);
            if (cvDownload == null) {
                break missingId;
            }
            id = R.id.cvPoster;
            MaterialCardView cvPoster = ViewBindings.findChildViewById(rootView, id);
            if (cvPoster == null) {
                break missingId;
            }
            id = R.id.ivBackground1;
            AppCompatImageView ivBackground1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground1 == null) {
                break missingId;
            }
            id = R.id.ivBackground2;
            AppCompatImageView ivBackground2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground2 == null) {
                break missingId;
            }
            id = R.id.ivBackground3;
            AppCompatImageView ivBackground3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground3 == null) {
                break missingId;
            }
            id = R.id.ivBackground4;
            AppCompatImageView ivBackground4 = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground4 == null) {
                break missingId;
            }
            id = R.id.ivBackground5;
            AppCompatImageView ivBackground5 = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground5 == null) {
                break missingId;
            }
            id = R.id.ivPoster;
            AppCompatImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }
            // prDownloading must be a platform ProgressBar or subclass, a different type from the
            // RoundCornerProgressBar found under downloadProgress.
            id = R.id.prDownloading;
            ProgressBar prDownloading = ViewBindings.findChildViewById(rootView, id);
            if (prDownloading == null) {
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
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.txtProgressValue;
            ProgressBar txtProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressValue == null) {
                break missingId;
            }
            id = R.id.rowDownloadingAnim;
            ProgressBar rowDownloadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingAnim == null) {
                break missingId;
            }
            id = R.id.rowFrontImage;
            LinearLayout rowFrontImage = ViewBindings.findChildViewById(rootView, id);
            if (rowFrontImage == null) {
                break missingId;
            }
            id = R.id.rowLayoutProgress;
            LinearLayout rowLayoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutProgress == null) {
                break missingId;
            }
            id = R.id.rowLayoutSelection;
            LinearLayout rowLayoutSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutSelection == null) {
                break missingId;
            }
            // rowSpiral is the last of the 37 checks; passing it means every required view exists.
            id = R.id.rowSpiral;
            LinearLayout rowSpiral = ViewBindings.findChildViewById(rootView, id);
            if (rowSpiral == null) {
                break missingId;
            }
            // Casts rootView to ConstraintLayout and passes the 37 locals in the constructor's
            // parameter order. Reordering an argument among same-typed neighbours compiles but
            // binds a field to the wrong view.
            return new ItemBackgroundBinding((ConstraintLayout) rootView, downloadProgress, progressValueText, downloadCard, buttonText, freemiumRow, titleText, posterImage, background1Image, background2Image, background3Image, background4Image, background5Image, proRow, cvBackground1, cvBackground2, cvBackground3, cvBackground4, cvBackground5, cvDownload, cvPoster, ivBackground1, ivBackground2, ivBackground3, ivBackground4, ivBackground5, ivPoster, prDownloading, rowFreemium, rowPro, tvButtonText, tvTitle, txtProgressValue, rowDownloadingAnim, rowFrontImage, rowLayoutProgress, rowLayoutSelection, rowSpiral);
        }
        // Converts the numeric id to its resource name, in getResourceName's package:type/entry
        // form ending in id/ and the id's name, so the message says which view is missing; id
        // holds the last value set before the break.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException although nothing null was dereferenced; code
        // that wants to react to an incomplete layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
