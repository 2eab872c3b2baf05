// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView (no ad network
// here): inflates the binder's layout (or a plain template) and, when an ad is rendered into it,
// fills the bound views with placeholder texts and the media/icon groups with the "Ad" mark.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.AdStandIns;

/**
 * Unlike the real view, no ad content is ever shown: fill writes fixed placeholder texts and
 * marks, and no icon image, options or star-rating content is set.
 */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private final View mainView;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.mainView != null) {
            mainView = binder.mainView;
        } else if (binder.layoutResourceId != -1) {
            mainView = LayoutInflater.from(context).inflate(binder.layoutResourceId, this, false);
        } else {
            mainView = AdStandIns.INSTANCE.placeholder(context, 18f);
        }
        addView(mainView);
    }

    /** A template view ("small_template_1", "medium_template_1"): the plain placeholder. */
    public MaxNativeAdView(String templateType, Context context) {
        // templateType is ignored here, unlike the real SDK, which inflates the named template.
        super(context);
        this.binder = null;
        mainView = AdStandIns.INSTANCE.placeholder(context, 18f);
        addView(mainView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMainView() {
        return mainView;
    }

    public TextView getTitleTextView() {
        return find(binder == null ? -1 : binder.titleTextViewId);
    }

    public TextView getBodyTextView() {
        return find(binder == null ? -1 : binder.bodyTextViewId);
    }

    public TextView getAdvertiserTextView() {
        return find(binder == null ? -1 : binder.advertiserTextViewId);
    }

    public View getCallToActionButton() {
        return find(binder == null ? -1 : binder.callToActionButtonId);
    }

    public ViewGroup getMediaContentViewGroup() {
        return find(binder == null ? -1 : binder.mediaContentViewGroupId);
    }

    public ViewGroup getOptionsContentViewGroup() {
        return find(binder == null ? -1 : binder.optionsContentViewGroupId);
    }

    public ViewGroup getIconContentViewGroup() {
        return find(binder == null ? -1 : binder.iconContentViewId);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        if (id == -1) return null;
        try {
            return (T) mainView.findViewById(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /** Fills the bound views for a loaded placeholder ad; clicks on the view report ad clicks. */
    void fill(Runnable onClick) {
        setText(getTitleTextView(), "Ad");
        setText(getAdvertiserTextView(), "Ad");
        setText(getBodyTextView(), "Placeholder ad");
        View cta = getCallToActionButton();
        if (cta instanceof TextView) ((TextView) cta).setText("Open");
        for (ViewGroup group : new ViewGroup[]{getMediaContentViewGroup(), getIconContentViewGroup()}) {
            if (group != null) {
                group.removeAllViews();
                group.addView(AdStandIns.INSTANCE.placeholder(getContext(), 14f),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        View clickable = cta != null ? cta : mainView;
        clickable.setOnClickListener(v -> onClick.run());
    }

    private static void setText(TextView view, String text) {
        if (view != null) view.setText(text);
    }
}
