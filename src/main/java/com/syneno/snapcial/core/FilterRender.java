package com.syneno.snapcial.core;

import com.syneno.snapcial.core.cache.LruBitmapCache;

/**
 * Draws through FBORender unchanged; only the constructor is added.
 */
public class FilterRender extends FBORender {
    public FilterRender() {
        // Touches LruBitmapCache so that its static state is initialised.
        int cacheSize = LruBitmapCache.cacheSize;
    }
}
