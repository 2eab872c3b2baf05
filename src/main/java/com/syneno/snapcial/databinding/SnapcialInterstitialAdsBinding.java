/*
 * Inflates snapcial_interstitial_ads and checks it for four required children: three
 * RelativeLayouts and a LollipopFixedWebView. It throws on the first absent child, and on success
 * returns a holder of the root, the close view, the ads view and the web view. It has a single
 * two-argument inflate and no bind, so the tree is never attached to the container.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.LollipopFixedWebView;
import com.syneno.snapcial.R;

public final class SnapcialInterstitialAdsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout closeAdsNetwork;
    public final RelativeLayout adsView;
    public final LollipopFixedWebView webView;

    public SnapcialInterstitialAdsBinding(RelativeLayout root, RelativeLayout closeAdsNetwork, RelativeLayout adsView, LollipopFixedWebView webView) {
        this.root = root;
        this.closeAdsNetwork = closeAdsNetwork;
        this.adsView = adsView;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The container is used only for layout parameters. The returned root stays detached, so the
     * caller must add it to a parent.
     */
    public static SnapcialInterstitialAdsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.snapcial_interstitial_ads, container, false);

        // Each lookup is checked right after it runs, so the exception names the first missing id
        // in this order. The explicit casts throw ClassCastException if a view has the right id
        // but another class.
        int id = R.id.ads_close_ads_network;
        RelativeLayout closeAdsNetworkView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (closeAdsNetworkView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ads_view;
        RelativeLayout adsViewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (adsViewLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.layout_header_ads_close_ads_network;
        RelativeLayout layoutHeaderView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (layoutHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.webview_ads_close_ads_network;
        LollipopFixedWebView webViewView = (LollipopFixedWebView) ViewBindings.findChildViewById(view, id);
        if (webViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root must be a RelativeLayout for this cast to succeed.
        return new SnapcialInterstitialAdsBinding((RelativeLayout) view, closeAdsNetworkView, adsViewLayout, webViewView);
    }
}
