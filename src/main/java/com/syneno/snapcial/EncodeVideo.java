/*
 * Cannot be instantiated, and runs a one-time static setup when the class loads; its nested
 * abstract Builder does its own setup in its constructor.
 */
package com.syneno.snapcial;

import android.os.Handler;
import android.os.Looper;

import com.syneno.snapcial.core.cache.LruBitmapCache;

import java.util.ArrayList;

public class EncodeVideo {

    static {

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);

        // Example: a 256 MiB heap limit gives a cache size of 32 MiB, and the long result is cast
        // to int.
        new LruBitmapCache(cacheSize);
    }


    private EncodeVideo() {
    }

    public abstract static class Builder {

        public Builder() {
            new ArrayList<>();
            // Naming the main looper explicitly lets this constructor run on any thread, including
            // one with no Looper of its own.
            new Handler(Looper.getMainLooper());
        }

    }



}
