// Stand-in helper for the Google Mobile Ads SDK stand-ins (not part of the real SDK): the main-thread
// handler, the plain "Ad" placeholder view and the full-screen placeholder that every format shows.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdStandIn {
    /** Solid placeholder colour of every stand-in ad, and its text colour. */
    public static final int AD_COLOR = 0xFFFFC107;
    public static final int AD_TEXT_COLOR = Color.BLACK;
    /** How long a full-screen placeholder stays up before it closes itself. */
    public static final long FULL_SCREEN_MILLIS = 1000L;

    private static Handler handler;

    private AdStandIn() {
    }

    public static synchronized Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void post(Runnable r) {
        handler().post(r);
    }

    /** A TextView reading "Ad" on a solid background. */
    public static TextView placeholder(Context context, float textSizeSp) {
        TextView tv = new TextView(context);
        tv.setText("Ad");
        tv.setTextSize(textSizeSp);
        tv.setTextColor(AD_TEXT_COLOR);
        tv.setBackgroundColor(AD_COLOR);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** The error the stand-ins give when a full-screen ad cannot be shown. */
    public static AdError showError(String message) {
        return new AdError(1, message, MobileAds.ERROR_DOMAIN);
    }

    /**
     * Shows a full-screen "Ad" placeholder over the activity and reports showed and impression; the
     * placeholder closes itself after FULL_SCREEN_MILLIS (or when tapped). Before dismissal
     * onFinished runs (rewarded formats pay their reward there), then onAdDismissedFullScreenContent.
     * Callbacks are read when they fire, so a callback set right after show() still gets them.
     */
    public static void showFullScreen(final Activity activity, final FullScreenHolder ad, final Runnable onFinished) {
        post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed() || ad.shown) {
                    FullScreenContentCallback cb = ad.getCallback();
                    if (cb != null) cb.onAdFailedToShowFullScreenContent(
                            showError(ad.shown ? "The ad has already been shown." : "The activity cannot show the ad."));
                    return;
                }
                ad.shown = true;
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView tv = placeholder(activity, 48);
                dialog.setContentView(tv, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                dialog.setCancelable(false);
                final boolean[] closed = {false};
                final Runnable close = new Runnable() {
                    @Override
                    public void run() {
                        if (closed[0]) return;
                        closed[0] = true;
                        try {
                            dialog.dismiss();
                        } catch (RuntimeException ignored) {
                            // the activity went away meanwhile
                        }
                        if (onFinished != null) onFinished.run();
                        FullScreenContentCallback cb = ad.getCallback();
                        if (cb != null) cb.onAdDismissedFullScreenContent();
                    }
                };
                tv.setOnClickListener(v -> {
                    FullScreenContentCallback cb = ad.getCallback();
                    if (cb != null) cb.onAdClicked();
                    close.run();
                });
                try {
                    dialog.show();
                } catch (RuntimeException e) {
                    FullScreenContentCallback cb = ad.getCallback();
                    if (cb != null) cb.onAdFailedToShowFullScreenContent(showError(String.valueOf(e.getMessage())));
                    return;
                }
                FullScreenContentCallback cb = ad.getCallback();
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                handler().postDelayed(close, FULL_SCREEN_MILLIS);
            }
        });
    }

    /** What a full-screen stand-in ad shares with showFullScreen. */
    public abstract static class FullScreenHolder {
        boolean shown;

        public abstract FullScreenContentCallback getCallback();
    }
}
