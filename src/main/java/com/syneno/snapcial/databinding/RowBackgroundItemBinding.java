/*
 * Binds the nine required child views of the row_background_item layout to public final fields of
 * one object. These are a RoundCornerProgressBar, a ProgressBar, two AppCompatImageViews, a
 * CardView, and LinearLayouts including badge, rowPro and rowFreemium. The inflate overloads
 * create the row from the layout and delegate to bind. bind resolves the ids one after another and
 * stops at the first absent one with a NullPointerException that names it. The binding is
 * constructed only when all nine views exist.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowBackgroundItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field is progress1, while the id it is bound from is R.id.progress_1.
     */
    @NonNull
    public final RoundCornerProgressBar progress1;

    @NonNull
    public final LinearLayout badge;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final android.widget.LinearLayout rowPro;

    @NonNull
    public final android.widget.LinearLayout rowFreemium;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lockBackground;

    @NonNull
    public final android.widget.LinearLayout layoutBg;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewCollageIcon;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    /**
     * Public, so a binding can also be assembled from views already found, bypassing the checks in
     * bind.
     */
    public RowBackgroundItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerProgressBar progress1,
            @NonNull LinearLayout badge,
            @NonNull ProgressBar downloadProgress,
            @NonNull android.widget.LinearLayout rowPro,
            @NonNull android.widget.LinearLayout rowFreemium,
            @NonNull androidx.appcompat.widget.AppCompatImageView lockBackground,
            @NonNull android.widget.LinearLayout layoutBg,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageViewCollageIcon,
            @NonNull androidx.cardview.widget.CardView card) {
        this.rootView = rootView;
        this.progress1 = progress1;
        this.badge = badge;
        this.downloadProgress = downloadProgress;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.lockBackground = lockBackground;
        this.layoutBg = layoutBg;
        this.imageViewCollageIcon = imageViewCollageIcon;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes give no LayoutParams until the row is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBackgroundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters; attaching is a
        // separate step below.
        View root = inflater.inflate(R.layout.row_background_item, parent, false);
        // A null parent with attachToParent true fails at this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBackgroundItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the view
        // that was absent. With no lockBackground in the layout, for example, the block exits at
        // that step and the message names R.id.lockBackground.
        missingId: {
            // Lookup order decides which id is reported when several are missing. With both badge
            // and card absent, badge is reached first and is the one named.
            id = R.id.progress_1;
            RoundCornerProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }
            id = R.id.badge;
            LinearLayout badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            // RecyclerViewItemBinding binds the same downloadProgress, rowPro and rowFreemium ids.
            // Each lookup searches only below this root, so rows from the two layouts do not pick
            // up each other's views.
            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.rowPro;
            android.widget.LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            android.widget.LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.lockBackground;
            androidx.appcompat.widget.AppCompatImageView lockBackground = ViewBindings.findChildViewById(rootView, id);
            if (lockBackground == null) {
                break missingId;
            }
            id = R.id.layoutBg;
            android.widget.LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }
            id = R.id.image_view_collage_icon;
            androidx.appcompat.widget.AppCompatImageView imageViewCollageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCollageIcon == null) {
                break missingId;
            }
            id = R.id.card;
            // The assignment casts to CardView, so a different widget carrying R.id.card throws
            // ClassCastException rather than reaching the missing-view path.
            androidx.cardview.widget.CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            // Reached only when all nine views were found. The root must be a LinearLayout or this
            // cast throws.
            return new RowBackgroundItemBinding((LinearLayout) rootView, progress1, badge, downloadProgress, rowPro, rowFreemium, lockBackground, layoutBg, imageViewCollageIcon, card);
        }
        // Reached only through a break, and the name reported comes from the id assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
