/*
 * Suspending callable that calls the wrapped companion's b with two null arguments and returns its
 * result.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon.Ext10Impl.Companion

class AdSelectionContinuation(private val companion: Companion) {

    suspend operator fun invoke(): Any? = companion.b(null, null)
}
