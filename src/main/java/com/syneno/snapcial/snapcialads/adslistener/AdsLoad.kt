package com.syneno.snapcial.snapcialads.adslistener

/**
 * Outcome of loading a banner or native ad into a container. Implementers override the events
 * they need; the others do nothing.
 */
public interface AdsLoad {
    public fun onAdLoaded() {}
    public fun onAdFailed() {}
    public fun onFailed() {}
}
