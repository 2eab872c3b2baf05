/*
 * Keeps typed references to the views of an inflated row_fonts_open_editor tree: a root
 * LinearLayout, eleven inner LinearLayouts, two text views, an image view, a platform ProgressBar
 * and a RoundCornerProgressBar. Both inflate overloads inflate that layout and hand its root to
 * bind, which also accepts a root inflated elsewhere. bind resolves sixteen ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. A binding therefore
 * exists only when every view was found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowFontsOpenEditorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Typed as RoundCornerProgressBar, while RowHomeTagResBinding reads the same R.id.progressBar
     * as a platform ProgressBar. The id constant is shared across layouts, and the type is correct
     * here only because bind searches this layout's own tree.
     */
    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final LinearLayout downloadIcon;

    @NonNull
    public final LinearLayout statusIcon;

    @NonNull
    public final LinearLayout viewSelection;

    @NonNull
    public final AppCompatTextView txtProgress;

    @NonNull
    public final LinearLayout viewDownloaded;

    @NonNull
    public final LinearLayout viewSelected;

    @NonNull
    public final LinearLayout rowContent;

    @NonNull
    public final LinearLayout downloadView;

    @NonNull
    public final AppCompatTextView rowFontsText;

    @NonNull
    public final AppCompatImageView ivFontFamily;

    /**
     * Bound as a ProgressBar here, whereas RowRatioFramesBinding reads the same
     * R.id.rowDownloadingIcon as an AppCompatImageView. A found view of the wrong class throws
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ProgressBar rowDownloadingIcon;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowSelection;

    /**
     * Copies the seventeen given views into final fields with no lookup or null check. Only bind
     * guarantees that each one came from row_fonts_open_editor and was present.
     */
    public RowFontsOpenEditorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout progressLayout,
            @NonNull RoundCornerProgressBar progressBar,
            @NonNull LinearLayout downloadIcon,
            @NonNull LinearLayout statusIcon,
            @NonNull LinearLayout viewSelection,
            @NonNull AppCompatTextView txtProgress,
            @NonNull LinearLayout viewDownloaded,
            @NonNull LinearLayout viewSelected,
            @NonNull LinearLayout rowContent,
            @NonNull LinearLayout downloadView,
            @NonNull AppCompatTextView rowFontsText,
            @NonNull AppCompatImageView ivFontFamily,
            @NonNull ProgressBar rowDownloadingIcon,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowSelection) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.downloadIcon = downloadIcon;
        this.statusIcon = statusIcon;
        this.viewSelection = viewSelection;
        this.txtProgress = txtProgress;
        this.viewDownloaded = viewDownloaded;
        this.viewSelected = viewSelected;
        this.rowContent = rowContent;
        this.downloadView = downloadView;
        this.rowFontsText = rowFontsText;
        this.ivFontFamily = ivFontFamily;
        this.rowDownloadingIcon = rowDownloadingIcon;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.rowSelection = rowSelection;
    }

    /**
     * Returns the LinearLayout stored by the constructor, which is the same root bind cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the result unattached. The root therefore gets no layout
     * params derived from a parent.
     */
    @NonNull
    public static RowFontsOpenEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFontsOpenEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params for the
        // root from the parent's type without adding it. The addView below does the attaching and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_fonts_open_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in declaration order and returns a binding only if all sixteen are
     * found.
     */
    @NonNull
    public static RowFontsOpenEditorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out of this labelled block to the throw after it, leaving id at
        // the value just tried. For example, if progressLayout is found but progressBar is not, id
        // is R.id.progressBar, the remaining fourteen lookups are skipped, and only that id is
        // reported.
        missingId: {
            id = R.id.progressLayout;
            // findChildViewById searches beneath the root's children rather than the root itself.
            // It returns null for a root that is not a ViewGroup, so such a root fails here and
            // progressLayout is named.
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.downloadIcon;
            LinearLayout downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.statusIcon;
            LinearLayout statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.viewSelection;
            LinearLayout viewSelection = ViewBindings.findChildViewById(rootView, id);
            if (viewSelection == null) {
                break missingId;
            }
            id = R.id.txtProgress;
            AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtProgress == null) {
                break missingId;
            }
            id = R.id.viewDownloaded;
            LinearLayout viewDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (viewDownloaded == null) {
                break missingId;
            }
            id = R.id.viewSelected;
            LinearLayout viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }
            id = R.id.rowContent;
            LinearLayout rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            id = R.id.downloadView;
            LinearLayout downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }
            id = R.id.rowFontsText;
            AppCompatTextView rowFontsText = ViewBindings.findChildViewById(rootView, id);
            if (rowFontsText == null) {
                break missingId;
            }
            id = R.id.ivFontFamily;
            AppCompatImageView ivFontFamily = ViewBindings.findChildViewById(rootView, id);
            if (ivFontFamily == null) {
                break missingId;
            }
            id = R.id.rowDownloadingIcon;
            ProgressBar rowDownloadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingIcon == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowSelection;
            LinearLayout rowSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowSelection == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout. The arguments must keep the constructor's parameter order, which the
            // compiler checks only partly because eleven of them share the LinearLayout type.
            return new RowFontsOpenEditorBinding((LinearLayout) rootView, progressLayout, progressBar, downloadIcon, statusIcon, viewSelection, txtProgress, viewDownloaded, viewSelected, rowContent, downloadView, rowFontsText, ivFontFamily, rowDownloadingIcon, rowPro, rowFreemium, rowSelection);
        }
        // getResourceName expands the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
