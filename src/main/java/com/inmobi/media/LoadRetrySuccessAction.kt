/*
 * Runs when a retrying load succeeds: logs through the loader's logger if one is set, then calls
 * onLoadSuccess.
 */
package com.inmobi.media

class LoadRetrySuccessAction(private val loader: RetryLoader) : () -> Unit {
    override fun invoke() {
        val logger = loader.logger
        if (logger != null) {
            (logger as ComponentLogger).log(loader.TAG, "loadWithRetry success")
        }
        loader.onLoadSuccess()
    }
}
