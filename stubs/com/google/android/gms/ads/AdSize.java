// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK): a banner's size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Width meaning "as wide as the parent". */
    public static final int FULL_WIDTH = -1;
    /** Height meaning "as tall as the ad needs". */
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An inline adaptive banner: the given width and at most maxHeight dp tall. */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        if (width == FULL_WIDTH) return context.getResources().getDisplayMetrics().widthPixels;
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        if (height <= 0) return Math.round(BANNER.height * context.getResources().getDisplayMetrics().density);
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return (width == FULL_WIDTH ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == AUTO_HEIGHT ? "AUTO_HEIGHT" : String.valueOf(height)) + "_as";
    }
}
