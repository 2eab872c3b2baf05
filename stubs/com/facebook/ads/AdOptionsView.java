// Stand-in for Facebook Audience Network's com.facebook.ads.AdOptionsView (no ad network here):
// a small "Ad" mark in place of the AdChoices icon.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

import standin.AdStandIns;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        addView(AdStandIns.INSTANCE.placeholder(context, 10f));
    }
}
