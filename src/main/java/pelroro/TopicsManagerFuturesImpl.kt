/*
 * Adapts the suspending TopicsManager to a futures API. Each getTopicsAsync call starts an async
 * coroutine on a new Main-dispatcher scope, that coroutine calls getTopics, and the resulting
 * Deferred is returned as a ListenableFuture.
 */
package pelroro

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.java.topics.TopicsManagerFutures
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TopicsManagerFuturesImpl(
    internal val mTopicsManager: TopicsManager
) : TopicsManagerFutures() {

    @DoNotInline
    @RequiresPermission
    override fun getTopicsAsync(
        request: GetTopicsRequest
    ): ListenableFuture<GetTopicsResponse> {
        // This scope has no parent job, so the coroutine is not tied to any caller's lifecycle.
        val scope = CoroutineScope(Dispatchers.Main)
        return scope.async {
            mTopicsManager.getTopics(request)
        }.asListenableFuture()
    }
}
