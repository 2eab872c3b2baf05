/*
 * Suspends the caller until d's await call returns, then passes its value through.
 */
package pelroro

suspend fun awaitDeferredCoroutine(d: DeferredResult): Any? = d.await()
