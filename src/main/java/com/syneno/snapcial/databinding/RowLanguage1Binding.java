/*
 * Binds row_language_1 under a LinearLayout root, resolving cardLanguage, imgSelection, lanRowImg
 * and txtLanguageTitle through nested checks in bind. Each check advances id only after the
 * previous view was found, so the exception names the first one missing. The single inflate
 * overload takes parent and attachToParent explicitly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * One language row: the row card, its flag, its name and the selection mark.
 */
public final class RowLanguage1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Looked up under the resource id card_language, as txtLanguageTitle is under
     * txt_language_title; search the layout by those resource names.
     */
    @NonNull
    public final RelativeLayout cardLanguage;
    @NonNull
    public final AppCompatImageView imgSelection;
    @NonNull
    public final AppCompatImageView lanRowImg;
    @NonNull
    public final AppCompatTextView txtLanguageTitle;

    /**
     * imgSelection and lanRowImg are both AppCompatImageView and adjacent, so a swapped call
     * compiles and exchanges the two images.
     */
    public RowLanguage1Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardLanguage,
            @NonNull AppCompatImageView imgSelection, @NonNull AppCompatImageView lanRowImg,
            @NonNull AppCompatTextView txtLanguageTitle) {
        this.rootView = rootView;
        this.cardLanguage = cardLanguage;
        this.imgSelection = imgSelection;
        this.lanRowImg = lanRowImg;
        this.txtLanguageTitle = txtLanguageTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLanguage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root; attachToParent true requires a non-null parent, which
        // is dereferenced on the next line.
        View root = inflater.inflate(R.layout.row_language_1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RowLanguage1Binding bind(@NonNull View rootView) {
        // If cardLanguage and imgSelection are found but lanRowImg is not, id still holds
        // lanRowImg when control leaves the nesting, and the message names it.
        int id = R.id.card_language;
        RelativeLayout cardLanguage = ViewBindings.findChildViewById(rootView, id);
        if (cardLanguage != null) {
            id = R.id.imgSelection;
            AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
            if (imgSelection != null) {
                id = R.id.lanRowImg;
                AppCompatImageView lanRowImg = ViewBindings.findChildViewById(rootView, id);
                if (lanRowImg != null) {
                    id = R.id.txt_language_title;
                    AppCompatTextView txtLanguageTitle = ViewBindings.findChildViewById(rootView, id);
                    if (txtLanguageTitle != null) {
                        return new RowLanguage1Binding((LinearLayout) rootView, cardLanguage, imgSelection,
                                lanRowImg, txtLanguageTitle);
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
