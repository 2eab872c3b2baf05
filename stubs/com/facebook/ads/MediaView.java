// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView (no ad network here): once
// an ad is registered with it, it shows the plain "Ad" placeholder.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import standin.AdStandIns;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the view with the placeholder, once. */
    void showPlaceholder() {
        if (getChildCount() > 0) return;
        addView(AdStandIns.INSTANCE.placeholder(getContext(), 14f),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        removeAllViews();
    }
}
