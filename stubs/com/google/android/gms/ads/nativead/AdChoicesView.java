// Stand-in for com.google.android.gms.ads.nativead.AdChoicesView (Google Mobile Ads SDK): an empty
// frame, as the stand-in ads carry no AdChoices info.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }

    public AdChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
