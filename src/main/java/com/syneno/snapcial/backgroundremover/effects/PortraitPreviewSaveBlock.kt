/*
 * Coroutine block that posts PreviewSaveRunnable to the activity's UI thread, where it runs at
 * once if the block is already on that thread.
 */
package com.syneno.snapcial.backgroundremover.effects

import kotlinx.coroutines.CoroutineScope
import pelroro.PreviewSaveRunnable

class PortraitPreviewSaveBlock(private val activity: PortraitEffectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.runOnUiThread(PreviewSaveRunnable(activity, 5))
    }
}
