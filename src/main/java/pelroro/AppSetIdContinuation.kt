/*
 * Suspending extension that returns whatever AppSetIdManagerImplCommon.b gives for this receiver.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon

suspend fun AppSetIdManagerImplCommon.resumeAppSetId(): Any? {
    return AppSetIdManagerImplCommon.b(this)
}
