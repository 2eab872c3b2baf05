/*
 * Always throws IllegalStateException; the Nothing return type marks it as never returning.
 */
package pelroro

import androidx.work.CoroutineWorker

suspend fun CoroutineWorker.notImplementedStub(): Nothing = throw IllegalStateException("Not implemented")
