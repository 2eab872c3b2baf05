package com.greedygame.core.adview.interfaces

import ads.sdk.core.engine.views.PreparedAdView
import android.view.View
import com.greedygame.mystique2.MystiqueView

/**
 * Callback for when the Mystique View is ready.
 */
internal interface ViewPreparedCallback {
    /**
     * This will be called when the ad view is prepared, but the view is yet to be attached to parent/window
     */
    fun onPrepared(prepared: PreparedAdView)


    /**
     * This will be called when the view is finally attached to the parent/window
     */
    fun onViewAttached(view: View)

    /**
     * This will be called when the view is detached from the parent/window
     */
    fun onViewDetached(view: View)

    /**
     * This will be called when the mystique view inside the prepared ad view is initialised.
     */
    fun onMystiqueViewReady(view: MystiqueView)


    /**
     * This callback will be invoked when the creation of the ad from the model fails
     */
    fun onPreparationFailed()
}
