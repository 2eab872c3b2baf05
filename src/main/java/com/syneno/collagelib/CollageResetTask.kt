/*
 * Clears the activity's collage lists and index and marks a pending change, then constructs a
 * CollageDataLoader on the IO dispatcher, and only after that publishes collageCount to the view
 * model.
 */
package com.syneno.collagelib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pelroro.CollageDataLoader

suspend fun resetCollage(activity: CollageActivity)
{
    activity.hasPendingChange = true
    activity.collageView?.currentCollageIndex = 0
    activity.shapeLayouts.clear()
    activity.collageLayouts.clear()
    activity.lineHelpers.clear()
    withContext(Dispatchers.IO) {
        CollageDataLoader(activity)

    }
    activity.viewModel?.setCollageCount(activity.collageCount)
}
