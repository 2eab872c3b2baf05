package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

/**
 * Holds the views of R.layout.item_background. Every field is final and assigned once in the
 * constructor, so a binding always refers to the single view tree it was built from.
 */
public final class ItemBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView background1Card;

    @NonNull
    public final MaterialCardView background2Card;

    @NonNull
    public final MaterialCardView background3Card;

    @NonNull
    public final MaterialCardView background4Card;

    @NonNull
    public final MaterialCardView background5Card;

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
    public final AppCompatImageView posterImage;

    @NonNull
    public final MaterialCardView downloadCard;

    @NonNull
    public final RoundCornerProgressBar downloadProgress;

    @NonNull
    public final LinearLayout freemiumRow;

    @NonNull
    public final LinearLayout proRow;

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView progressValueText;

    /**
     * The argument order differs from the field order: downloadCard follows background5Card here.
     * Many neighbouring parameters share a type, so a swapped argument still compiles but binds
     * the wrong view.
     */
    public ItemBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView background1Card,
            @NonNull MaterialCardView background2Card, @NonNull MaterialCardView background3Card,
            @NonNull MaterialCardView background4Card, @NonNull MaterialCardView background5Card,
            @NonNull MaterialCardView downloadCard,
            @NonNull AppCompatImageView background1Image, @NonNull AppCompatImageView background2Image,
            @NonNull AppCompatImageView background3Image, @NonNull AppCompatImageView background4Image,
            @NonNull AppCompatImageView background5Image, @NonNull AppCompatImageView posterImage,
            @NonNull RoundCornerProgressBar downloadProgress,
            @NonNull LinearLayout freemiumRow, @NonNull LinearLayout proRow, @NonNull AppCompatTextView buttonText,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView progressValueText) {
        this.rootView = rootView;
        this.background1Card = background1Card;
        this.background2Card = background2Card;
        this.background3Card = background3Card;
        this.background4Card = background4Card;
        this.background5Card = background5Card;
        this.downloadCard = downloadCard;
        this.background1Image = background1Image;
        this.background2Image = background2Image;
        this.background3Image = background3Image;
        this.background4Image = background4Image;
        this.background5Image = background5Image;
        this.posterImage = posterImage;
        this.downloadProgress = downloadProgress;
        this.freemiumRow = freemiumRow;
        this.proRow = proRow;
        this.buttonText = buttonText;
        this.titleText = titleText;
        this.progressValueText = progressValueText;
    }

    /**
     * Returns only when every id checked below is present. Otherwise it throws, so a returned
     * binding never holds a null field.
     */
    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params. The caller must add
        // the returned root to a parent itself.
        View view = inflater.inflate(R.layout.item_background, parent, false);
        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was missing.
        int id = R.id.cvBackground1;
        // Each result is cast to the field's type. If the layout changes that view's class, the
        // change shows up here as a ClassCastException.
        MaterialCardView background1Card = (MaterialCardView) ViewBindings.a(id, view);
        // The checks nest, so the first null ends the chain and later ids are never looked up. For
        // example, if cvBackground3 is absent, the checks from cvBackground4 onward do not run.
        if (background1Card != null) {
            id = R.id.cvBackground2;
            MaterialCardView background2Card = (MaterialCardView) ViewBindings.a(id, view);
            if (background2Card != null) {
                id = R.id.cvBackground3;
                MaterialCardView background3Card = (MaterialCardView) ViewBindings.a(id, view);
                if (background3Card != null) {
                    id = R.id.cvBackground4;
                    MaterialCardView background4Card = (MaterialCardView) ViewBindings.a(id, view);
                    if (background4Card != null) {
                        id = R.id.cvBackground5;
                        MaterialCardView background5Card = (MaterialCardView) ViewBindings.a(id, view);
                        if (background5Card != null) {
                            id = R.id.cvDownload;
                            MaterialCardView downloadCard = (MaterialCardView) ViewBindings.a(id, view);
                            if (downloadCard != null) {
                                id = R.id.cvPoster;
                                MaterialCardView posterCard = (MaterialCardView) ViewBindings.a(id, view);
                                if (posterCard != null) {
                                    id = R.id.ivBackground1;
                                    AppCompatImageView background1Image = (AppCompatImageView) ViewBindings.a(id, view);
                                    if (background1Image != null) {
                                        id = R.id.ivBackground2;
                                        AppCompatImageView background2Image = (AppCompatImageView) ViewBindings.a(id, view);
                                        if (background2Image != null) {
                                            id = R.id.ivBackground3;
                                            AppCompatImageView background3Image = (AppCompatImageView) ViewBindings.a(id, view);
                                            if (background3Image != null) {
                                                id = R.id.ivBackground4;
                                                AppCompatImageView background4Image = (AppCompatImageView) ViewBindings.a(id, view);
                                                if (background4Image != null) {
                                                    id = R.id.ivBackground5;
                                                    AppCompatImageView background5Image = (AppCompatImageView) ViewBindings.a(id, view);
                                                    if (background5Image != null) {
                                                        id = R.id.ivPoster;
                                                        AppCompatImageView posterImage = (AppCompatImageView) ViewBindings.a(id, view);
                                                        if (posterImage != null) {
                                                            id = R.id.prDownloading;
                                                            RoundCornerProgressBar downloadProgress = (RoundCornerProgressBar) ViewBindings.a(id, view);
                                                            if (downloadProgress != null) {
                                                                id = R.id.rowFreemium;
                                                                LinearLayout freemiumRow = (LinearLayout) ViewBindings.a(id, view);
                                                                if (freemiumRow != null) {
                                                                    id = R.id.rowPro;
                                                                    LinearLayout proRow = (LinearLayout) ViewBindings.a(id, view);
                                                                    if (proRow != null) {
                                                                        id = R.id.tvButtonText;
                                                                        AppCompatTextView buttonText = (AppCompatTextView) ViewBindings.a(id, view);
                                                                        if (buttonText != null) {
                                                                            id = R.id.tvTitle;
                                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.a(id, view);
                                                                            if (titleText != null) {
                                                                                id = R.id.txtProgressValue;
                                                                                AppCompatTextView progressValueText = (AppCompatTextView) ViewBindings.a(id, view);
                                                                                if (progressValueText != null) {
                                                                                    // Casting view assumes the layout's top element is a
                                                                                    // ConstraintLayout. Changing that element to another
                                                                                    // class breaks this line.
                                                                                    return new ItemBackgroundBinding((ConstraintLayout) view, background1Card, background2Card, background3Card, background4Card, background5Card, downloadCard, background1Image, background2Image, background3Image, background4Image, background5Image, posterImage, downloadProgress, freemiumRow, proRow, buttonText, titleText, progressValueText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any null. getResourceName gives the full resource name, so a missing
        // cvDownload yields a message ending in id/cvDownload. For an unknown id, getResourceName
        // throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
