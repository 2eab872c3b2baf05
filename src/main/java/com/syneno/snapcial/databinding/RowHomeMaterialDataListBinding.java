/*
 * Binds row_home_material_data_list under a RelativeLayout root. Six children arrive as
 * constructor arguments, and three more, rowPro, cardView and imageView, are looked up by the
 * constructor itself. bind first checks all nine ids, beginning with rowPro, card_view and
 * imageView, and throws a NullPointerException naming the first absent one; it then passes only
 * the six to the constructor. Because bind has already confirmed the other three on the same root,
 * the constructor's own lookups find them on that path.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

public final class RowHomeMaterialDataListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final MaterialButton rowActionSeeAll;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowLayoutPro;

    @NonNull
    public final CardView rowMainUi;

    @NonNull
    public final AppCompatImageView rowTagImg;

    @NonNull
    public final LinearLayout rowPro;

    /**
     * Resolved from the resource id card_view, so search the layout for that name rather than the
     * field name.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Stores the six given views and looks up the other three itself. A direct caller must pass a
     * root containing rowPro, card_view and imageView, because nothing here checks those lookups.
     * rowFreemium and rowLayoutPro share a type, so a swapped call still compiles.
     */
    public RowHomeMaterialDataListBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull MaterialButton rowActionSeeAll,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowLayoutPro,
            @NonNull CardView rowMainUi,
            @NonNull AppCompatImageView rowTagImg) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rowActionSeeAll = rowActionSeeAll;
        this.rowFreemium = rowFreemium;
        this.rowLayoutPro = rowLayoutPro;
        this.rowMainUi = rowMainUi;
        this.rowTagImg = rowTagImg;
        // Searches the constructor's own rootView, the same object bind checked, so on the bind
        // path these lookups repeat checks that already passed.
        this.rowPro = ViewBindings.findChildViewById(rootView, R.id.rowPro);
        this.cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
        this.imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowHomeMaterialDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowHomeMaterialDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root for bind; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.row_home_material_data_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowHomeMaterialDataListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.rowPro;
            // The found view is discarded; this check only ensures the constructor's later lookup
            // of rowPro succeeds, and the same holds for card_view and imageView below.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.card_view;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imageView;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Typed CircularProgressIndicator from the Material library, so the view under
            // progressBar must be that class or a subclass.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rowActionSeeAll;
            MaterialButton rowActionSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (rowActionSeeAll == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowLayoutPro;
            LinearLayout rowLayoutPro = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutPro == null) {
                break missingId;
            }
            id = R.id.rowMainUi;
            CardView rowMainUi = ViewBindings.findChildViewById(rootView, id);
            if (rowMainUi == null) {
                break missingId;
            }
            id = R.id.rowTagImg;
            AppCompatImageView rowTagImg = ViewBindings.findChildViewById(rootView, id);
            if (rowTagImg == null) {
                break missingId;
            }
            // Only six children are passed; the constructor fetches rowPro, card_view and
            // imageView from the cast root.
            return new RowHomeMaterialDataListBinding((RelativeLayout) rootView, progressBar, rowActionSeeAll, rowFreemium, rowLayoutPro, rowMainUi, rowTagImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
