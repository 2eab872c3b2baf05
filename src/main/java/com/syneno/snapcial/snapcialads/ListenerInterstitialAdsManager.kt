package com.syneno.snapcial.snapcialads

/**
 * Declares no members; implementing it adds no methods to a class.
 */
interface ListenerInterstitialAdsManager {

}
