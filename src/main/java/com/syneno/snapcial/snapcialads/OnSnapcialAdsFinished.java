/*
 * Declares an empty interface with no methods to implement.
 */
package com.syneno.snapcial.snapcialads;

public interface OnSnapcialAdsFinished {
}
