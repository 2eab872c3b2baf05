/*
 * Declares the single failure callback shared by ad load listeners.
 */
package com.greedygame.core.adview.interfaces

import com.greedygame.core.adview.modals.AdRequestErrors

internal interface BaseAdLoadCallback {
    fun onAdLoadError(cause: AdRequestErrors)
}
