/*
 * Binds the fragment_sticker layout so code can reach its views as typed fields. inflate builds
 * the tree and hands the root to bind, which checks forty-one ids in a fixed order and throws,
 * naming the first absent one. The first twenty-three ids are only tested for presence. The last
 * eighteen views are kept and passed to the constructor. The constructor then fills twenty-two
 * further fields by searching the root itself, so those fields depend on bind's earlier checks.
 * The root must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

/**
 * Keeps forty fields besides the root, all final and all pointing into the single tree bind was
 * given; a fresh tree needs a fresh binding.
 */
public final class FragmentStickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionDownload;

    @NonNull
    public final MaterialButton actionGoPro;

    @NonNull
    public final AppCompatImageView actionNext;

    @NonNull
    public final AppCompatImageView actionPrevies;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final ProgressBar prDownloading;

    @NonNull
    public final RoundCornerProgressBar prDownloading1;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final TabLayout tbSticker;

    @NonNull
    public final AppCompatTextView txtProgressValue;

    @NonNull
    public final ShimmerFrameLayout viewActionGoPro;

    @NonNull
    public final ViewPager2 vp2Store;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final MaterialButton downloadButton;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout downloadIcon;

    @NonNull
    public final LinearLayout downloadLabel;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public final LinearLayout premiumBadge;

    @NonNull
    public final LinearLayout premiumLabel;

    @NonNull
    public final LinearLayout statusText;

    @NonNull
    public final LinearLayout previousButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final LinearLayout pro;

    @NonNull
    public final LinearLayout progresbar;

    @NonNull
    public final LinearLayout downloadBtn;

    @NonNull
    public final LinearLayout premium;

    @NonNull
    public final LinearLayout premiumTxt;

    @NonNull
    public final LinearLayout free;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout prevButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout downloadContainer;

    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final android.widget.LinearLayout listLayout;

    @NonNull
    public final android.widget.LinearLayout detailHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    /**
     * The nineteen parameters follow the order bind passes them. Several share a type, such as the
     * two MaterialButtons, the two arrow image views and the three LinearLayouts at the end.
     * Swapping two of these would still compile but would bind the wrong views.
     */
    public FragmentStickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionDownload,
            @NonNull MaterialButton actionGoPro,
            @NonNull AppCompatImageView actionNext,
            @NonNull AppCompatImageView actionPrevies,
            @NonNull ConstraintLayout clView,
            @NonNull ProgressBar prDownloading,
            @NonNull RoundCornerProgressBar prDownloading1,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView rvSticker,
            @NonNull TabLayout tbSticker,
            @NonNull AppCompatTextView txtProgressValue,
            @NonNull ShimmerFrameLayout viewActionGoPro,
            @NonNull ViewPager2 vp2Store,
            @NonNull android.widget.LinearLayout detailLayout,
            @NonNull android.widget.LinearLayout listLayout,
            @NonNull android.widget.LinearLayout detailHeader,
            @NonNull androidx.appcompat.widget.AppCompatImageView backButton,
            @NonNull android.widget.ProgressBar loadingView) {
        // The first fourteen assignments keep views that bind already found and null-checked.
        this.rootView = rootView;
        this.actionDownload = actionDownload;
        this.actionGoPro = actionGoPro;
        this.actionNext = actionNext;
        this.actionPrevies = actionPrevies;
        this.clView = clView;
        this.prDownloading = prDownloading;
        this.prDownloading1 = prDownloading1;
        this.progressBar = progressBar;
        this.rvSticker = rvSticker;
        this.tbSticker = tbSticker;
        this.txtProgressValue = txtProgressValue;
        this.viewActionGoPro = viewActionGoPro;
        this.vp2Store = vp2Store;
        // These twenty-two fields are looked up here rather than passed in. Each assignment casts
        // to the field's declared type, so a view of a different class under that id throws a
        // ClassCastException while the binding is built. bind's presence checks alone would not
        // catch that.
        this.downloadProgress = ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
        this.downloadButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
        this.progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);
        this.downloadLayout = ViewBindings.findChildViewById(rootView, R.id.downloadLayout);
        this.downloadIcon = ViewBindings.findChildViewById(rootView, R.id.downloadIcon);
        this.downloadLabel = ViewBindings.findChildViewById(rootView, R.id.downloadLabel);
        this.value = ViewBindings.findChildViewById(rootView, R.id.value);
        this.premiumBadge = ViewBindings.findChildViewById(rootView, R.id.premiumBadge);
        this.premiumLabel = ViewBindings.findChildViewById(rootView, R.id.premiumLabel);
        this.statusText = ViewBindings.findChildViewById(rootView, R.id.status_text);
        // The pager's button and its previous arrow stand under two names each (set under one, read under the other).
        this.previousButton = ViewBindings.findChildViewById(rootView, R.id.prevButton);
        // nextButton is the one self-found field typed as an image view rather than a
        // LinearLayout, so the view under its id must be an AppCompatImageView or a subclass.
        this.nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
        this.pro = ViewBindings.findChildViewById(rootView, R.id.pro);
        this.progresbar = ViewBindings.findChildViewById(rootView, R.id.progresbar);
        this.downloadBtn = ViewBindings.findChildViewById(rootView, R.id.downloadBtn);
        this.premium = ViewBindings.findChildViewById(rootView, R.id.premium);
        this.premiumTxt = ViewBindings.findChildViewById(rootView, R.id.premiumTxt);
        this.free = ViewBindings.findChildViewById(rootView, R.id.free);
        this.viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        this.prevButton = ViewBindings.findChildViewById(rootView, R.id.prevButton);
        this.actionButton = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
        this.downloadContainer = ViewBindings.findChildViewById(rootView, R.id.downloadContainer);
        // The last five fields take the views bind found. The fully qualified LinearLayout,
        // AppCompatImageView and ProgressBar names are the same classes as the imports, so writing
        // them out changes nothing.
        this.detailLayout = detailLayout;
        this.listLayout = listLayout;
        this.detailHeader = detailHeader;
        this.backButton = backButton;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root the binding was created from, for a fragment to use as its content
        // view.
        return rootView;
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; the view is attached separately
        // below, so inflation itself never attaches it.
        View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Every step writes id before its lookup, so a break leaves id on the first view not
        // found, and the later checks never run. A complete pass returns from inside the block, so
        // the code after it runs only for a miss.
        missingId: {
            // These twenty-three lookups only test that each id exists under the root. Their
            // results are dropped because the constructor looks the views up again, and no class
            // is checked at this stage.
            id = R.id.downloadProgress;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressText;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadLabel;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.value;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.premiumBadge;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.premiumLabel;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.status_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.previousButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.nextButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.pro;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progresbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadBtn;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.premium;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.premiumTxt;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.free;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.viewPager;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.prevButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.actionButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.downloadContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // layoutButtonsBackground must be present for binding to succeed, even though no field
            // keeps it.
            id = R.id.layoutButtonsBackground;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // From here each view is kept and handed to the constructor. The order of these blocks
            // decides which id is reported when several are absent: if both actionGoPro and
            // vp2Store are missing, the message names actionGoPro.
            id = R.id.actionDownload;
            MaterialButton actionDownload = ViewBindings.findChildViewById(rootView, id);
            if (actionDownload == null) {
                break missingId;
            }
            id = R.id.actionGoPro;
            MaterialButton actionGoPro = ViewBindings.findChildViewById(rootView, id);
            if (actionGoPro == null) {
                break missingId;
            }
            id = R.id.actionNext;
            AppCompatImageView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.actionPrevies;
            AppCompatImageView actionPrevies = ViewBindings.findChildViewById(rootView, id);
            if (actionPrevies == null) {
                break missingId;
            }
            id = R.id.clView;
            ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
            if (clView == null) {
                break missingId;
            }
            id = R.id.prDownloading;
            ProgressBar prDownloading = ViewBindings.findChildViewById(rootView, id);
            if (prDownloading == null) {
                break missingId;
            }
            id = R.id.prDownloading1;
            // The cast to the library's RoundCornerProgressBar happens at this assignment, so a
            // view of another class under prDownloading1 throws a ClassCastException here instead
            // of being reported as missing.
            RoundCornerProgressBar prDownloading1 = ViewBindings.findChildViewById(rootView, id);
            if (prDownloading1 == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvSticker;
            RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
            if (rvSticker == null) {
                break missingId;
            }
            id = R.id.tbSticker;
            TabLayout tbSticker = ViewBindings.findChildViewById(rootView, id);
            if (tbSticker == null) {
                break missingId;
            }
            id = R.id.txtProgressValue;
            AppCompatTextView txtProgressValue = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressValue == null) {
                break missingId;
            }
            id = R.id.viewActionGoPro;
            ShimmerFrameLayout viewActionGoPro = ViewBindings.findChildViewById(rootView, id);
            if (viewActionGoPro == null) {
                break missingId;
            }
            id = R.id.vp2Store;
            ViewPager2 vp2Store = ViewBindings.findChildViewById(rootView, id);
            if (vp2Store == null) {
                break missingId;
            }
            // detailLayout, listLayout and detailHeader are all LinearLayouts, so only their ids
            // tell them apart; each is found and null-checked the same way as the views above.
            id = R.id.detailLayout;
            android.widget.LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.listLayout;
            android.widget.LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.detailHeader;
            android.widget.LinearLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailHeader == null) {
                break missingId;
            }
            id = R.id.backButton;
            androidx.appcompat.widget.AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.loadingView;
            android.widget.ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout. The arguments must line up
            // with the constructor's parameter order, since several of them share a type.
            return new FragmentStickerBinding((ConstraintLayout) rootView, actionDownload, actionGoPro, actionNext, actionPrevies, clView, prDownloading, prDownloading1, progressBar, rvSticker, tbSticker, txtProgressValue, viewActionGoPro, vp2Store, detailLayout, listLayout, detailHeader, backButton, loadingView);
        }
        // Reached only through a break; getResourceName turns id into a name of the form
        // package:id/entry, which is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
