// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd (no ad network here); see
// NativeAdBase for what the placeholder ad does.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
        register(view, mediaView, null, null);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView) {
        register(view, mediaView, adIconView, null);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        register(view, mediaView, adIconView, clickableViews);
    }
}
