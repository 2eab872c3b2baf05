/*
 * Suspending extension that returns the result of the manager's d call when passed null.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

internal suspend fun TopicsManagerImplCommon.topicsManagerContinuation(): Any? {
    return this.d(null)
}
