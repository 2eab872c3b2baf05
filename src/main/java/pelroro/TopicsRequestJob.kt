/*
 * Fetches topics for the stored request through the host's topics manager, returning them untyped.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest

class TopicsRequestJob(
    private val topicsHost: TopicsManagerFuturesImpl,
    private val request: GetTopicsRequest,
) {
    suspend fun fetch(): Any = topicsHost.mTopicsManager.getTopics(request)
}
