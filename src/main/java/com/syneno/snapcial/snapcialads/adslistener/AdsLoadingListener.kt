/*
 * Callbacks for an ad load; implementers must handle both events.
 */
package com.syneno.snapcial.snapcialads.adslistener

public interface AdsLoadingListener {
    public fun onAdLoaded()
    public fun onAdFailed()
}
