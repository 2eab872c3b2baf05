package com.syneno.snapcial.core.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap memory cache sized in bytes; cacheSize holds the size of the last cache made.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> {
    public static int cacheSize;

    public LruBitmapCache(int maxSize) {
        super(maxSize);
        cacheSize = maxSize;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
