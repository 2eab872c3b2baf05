// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdView (no ad network here):
// render() builds a plain template view, the "Ad" placeholder with the ad's texts.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        NativeAdLayout layout = new NativeAdLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        MediaView media = new MediaView(context);
        column.addView(media, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView title = new TextView(context);
        title.setText(nativeAd.getAdvertiserName());
        column.addView(title);
        TextView body = new TextView(context);
        body.setText(nativeAd.getAdBodyText());
        column.addView(body);
        layout.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nativeAd.registerViewForInteraction(layout, media);
        return layout;
    }
}
