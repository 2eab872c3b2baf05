/*
 * Inflates fragment_template_sticker and binds its LinearLayout root with thirty-two descendants:
 * layouts, text views, an image, two lists, three progress widgets of different types and two
 * included offline sections. bind walks the ids in one fixed order, storing each id before its
 * search and breaking out at the first absent view. Each included section is wrapped in its own
 * binding right after its lookup. Only when all thirty-two lookups and both nested binds succeed
 * does bind call the constructor, whose thirty-three parameters, root first, take the views in
 * that same order.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

public final class FragmentTemplateStickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * layoutFreemium and layoutFreemiumDownload are separate ConstraintLayouts from their own ids.
     * layoutFreemium is the first lookup that bind performs.
     */
    @NonNull
    public final ConstraintLayout layoutFreemium;

    @NonNull
    public final ConstraintLayout layoutFreemiumDownload;

    @NonNull
    public final AppCompatTextView txtProgress;

    /**
     * A RoundCornerProgressBar from a third-party library, distinct from the circular indicator in
     * progressBar and the plain ProgressBar in i.
     */
    @NonNull
    public final RoundCornerProgressBar progressDownloading;

    @NonNull
    public final ConstraintLayout layoutProgress;

    @NonNull
    public final ConstraintLayout layoutOffer;

    /**
     * Nested binding for the section under the layoutOffline id, of the small offline type.
     * offlineLayout, further down, holds a binding of the IncludeOfflineBinding type for a
     * different id.
     */
    @NonNull
    public final IncludeOfflineSmallBinding layoutOffline;

    /**
     * The material circular indicator of this layout. It is a different object and type from
     * progressDownloading.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final LinearLayout value;

    /**
     * One of two lists: rcvAsset and recyclerView come from different ids and are separate views.
     */
    @NonNull
    public final RecyclerView rcvAsset;

    @NonNull
    public final AppCompatTextView txtPremium;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final AppCompatTextView txtAssetType;

    @NonNull
    public final AppCompatTextView premiumText;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout premiumLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView itemCountText;

    @NonNull
    public final AppCompatTextView downloadText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A LinearLayout, searched after recyclerView and before headerCountText.
     */
    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final AppCompatTextView headerCountText;

    /**
     * Nested binding over the view under the offlineLayout id. Its bind needs ten descendants of
     * its own, so an incomplete included layout fails inside that nested call.
     */
    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    /**
     * Found by the root_layout id. It is a ConstraintLayout descendant, not the LinearLayout
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView txtAssetFreeCount;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout proIcon;

    /**
     * e, g and i are bound from ids of the same names, the first two as LinearLayouts and the last
     * as a ProgressBar. bind treats them like every other required view.
     */
    @NonNull
    public final LinearLayout e;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final ProgressBar i;

    /**
     * Stores its arguments without checks. The non-null guarantee comes from bind, which calls
     * this only after every lookup has succeeded.
     */
    public FragmentTemplateStickerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutFreemium,
            @NonNull ConstraintLayout layoutFreemiumDownload,
            @NonNull AppCompatTextView txtProgress,
            @NonNull RoundCornerProgressBar progressDownloading,
            @NonNull ConstraintLayout layoutProgress,
            @NonNull ConstraintLayout layoutOffer,
            @NonNull IncludeOfflineSmallBinding layoutOffline,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull LinearLayout value,
            @NonNull RecyclerView rcvAsset,
            @NonNull AppCompatTextView txtPremium,
            @NonNull AppCompatImageView downloadIcon,
            @NonNull AppCompatTextView txtAssetType,
            @NonNull AppCompatTextView premiumText,
            @NonNull LinearLayout downloadLayout,
            @NonNull LinearLayout premiumLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull AppCompatTextView itemCountText,
            @NonNull AppCompatTextView downloadText,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout loadingView,
            @NonNull AppCompatTextView headerCountText,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView txtAssetFreeCount,
            @NonNull LinearLayout ll,
            @NonNull LinearLayout ll2,
            @NonNull LinearLayout proIcon,
            @NonNull LinearLayout e,
            @NonNull LinearLayout g,
            @NonNull ProgressBar i) {
        this.rootView = rootView;
        this.layoutFreemium = layoutFreemium;
        this.layoutFreemiumDownload = layoutFreemiumDownload;
        this.txtProgress = txtProgress;
        this.progressDownloading = progressDownloading;
        this.layoutProgress = layoutProgress;
        this.layoutOffer = layoutOffer;
        this.layoutOffline = layoutOffline;
        this.progressBar = progressBar;
        this.value = value;
        this.rcvAsset = rcvAsset;
        this.txtPremium = txtPremium;
        this.downloadIcon = downloadIcon;
        this.txtAssetType = txtAssetType;
        this.premiumText = premiumText;
        this.downloadLayout = downloadLayout;
        this.premiumLayout = premiumLayout;
        this.bottomLayout = bottomLayout;
        this.itemCountText = itemCountText;
        this.downloadText = downloadText;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.headerCountText = headerCountText;
        this.offlineLayout = offlineLayout;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.txtAssetFreeCount = txtAssetFreeCount;
        this.ll = ll;
        this.ll2 = ll2;
        this.proIcon = proIcon;
        this.e = e;
        this.g = g;
        this.i = i;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without parent layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the returned view is this layout's root, which bind casts
        // to LinearLayout. Attachment, when requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_template_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateStickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The block holds thirty-two lookups in a fixed order. For example, if only txtProgress
        // and i are absent, the third lookup breaks out, the message names txtProgress, and the
        // remaining twenty-nine searches never run.
        missingId: {
            id = R.id.layoutFreemium;
            // The first lookup: a tree without layoutFreemium fails at once, with that id in the
            // message.
            ConstraintLayout layoutFreemium = ViewBindings.findChildViewById(rootView, id);
            if (layoutFreemium == null) {
                break missingId;
            }
            id = R.id.layoutFreemiumDownload;
            ConstraintLayout layoutFreemiumDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutFreemiumDownload == null) {
                break missingId;
            }
            id = R.id.txtProgress;
            AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtProgress == null) {
                break missingId;
            }
            id = R.id.progressDownloading;
            RoundCornerProgressBar progressDownloading = ViewBindings.findChildViewById(rootView, id);
            if (progressDownloading == null) {
                break missingId;
            }
            id = R.id.layoutProgress;
            ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            id = R.id.layoutOffer;
            ConstraintLayout layoutOffer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffer == null) {
                break missingId;
            }
            // Fetched as a plain View because it is handed to IncludeOfflineSmallBinding.bind,
            // which performs its own cast to ConstraintLayout.
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            // The nested bind runs before the lookups that follow. If the included section lacks
            // one of its three children, that bind's exception names the child, and progressBar
            // and the later ids are not searched.
            IncludeOfflineSmallBinding binding_layoutOffline = IncludeOfflineSmallBinding.bind(layoutOffline);
            // Assigned to a CircularProgressIndicator, so the element under the progressBar id
            // must be that type or a subclass, or the assignment throws ClassCastException.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            id = R.id.rcvAsset;
            RecyclerView rcvAsset = ViewBindings.findChildViewById(rootView, id);
            if (rcvAsset == null) {
                break missingId;
            }
            id = R.id.txtPremium;
            AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
            if (txtPremium == null) {
                break missingId;
            }
            id = R.id.downloadIcon;
            AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.txtAssetType;
            AppCompatTextView txtAssetType = ViewBindings.findChildViewById(rootView, id);
            if (txtAssetType == null) {
                break missingId;
            }
            id = R.id.premiumText;
            AppCompatTextView premiumText = ViewBindings.findChildViewById(rootView, id);
            if (premiumText == null) {
                break missingId;
            }
            id = R.id.downloadLayout;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }
            id = R.id.premiumLayout;
            LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.itemCountText;
            AppCompatTextView itemCountText = ViewBindings.findChildViewById(rootView, id);
            if (itemCountText == null) {
                break missingId;
            }
            id = R.id.downloadText;
            AppCompatTextView downloadText = ViewBindings.findChildViewById(rootView, id);
            if (downloadText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.headerCountText;
            AppCompatTextView headerCountText = ViewBindings.findChildViewById(rootView, id);
            if (headerCountText == null) {
                break missingId;
            }
            // Like layoutOffline, taken as a plain View for the nested binding on the next line.
            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // IncludeOfflineBinding.bind casts this view to ConstraintLayout and searches only
            // beneath it for its ten ids. One of those is root_layout, the same id name looked up
            // next from the outer root.
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.txtAssetFreeCount;
            AppCompatTextView txtAssetFreeCount = ViewBindings.findChildViewById(rootView, id);
            if (txtAssetFreeCount == null) {
                break missingId;
            }
            // ll, ll2, proIcon, e, g and i are the last six lookups, so an absent one is reported
            // only after the twenty-six earlier views were all found.
            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }
            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }
            id = R.id.proIcon;
            LinearLayout proIcon = ViewBindings.findChildViewById(rootView, id);
            if (proIcon == null) {
                break missingId;
            }
            id = R.id.e;
            LinearLayout e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.g;
            LinearLayout g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.i;
            ProgressBar i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            // The argument order must match the constructor's parameter order exactly. Several
            // neighbouring parameters share a type, so a swap such as txtPremium with premiumText
            // would still compile and bind the wrong views.
            return new FragmentTemplateStickerBinding((LinearLayout) rootView, layoutFreemium, layoutFreemiumDownload, txtProgress, progressDownloading, layoutProgress, layoutOffer, binding_layoutOffline, progressBar, value, rcvAsset, txtPremium, downloadIcon, txtAssetType, premiumText, downloadLayout, premiumLayout, bottomLayout, itemCountText, downloadText, recyclerView, loadingView, headerCountText, binding_offlineLayout, rootLayout, subTitle, txtAssetFreeCount, ll, ll2, proIcon, e, g, i);
        }
        // Reached only through a break, so id holds the first absent id among the outer lookups.
        // Failures inside the two nested binds never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
