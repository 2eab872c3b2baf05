/*
 * Forwards to SpiralEffectEditorActivity.resolveTextAsync with this activity, null and 0, and
 * returns its result.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity

suspend fun SpiralEffectEditorActivity.runSpiralEffectContinuation(): Any? {
    return SpiralEffectEditorActivity.resolveTextAsync(this@runSpiralEffectContinuation, null, 0)
}
