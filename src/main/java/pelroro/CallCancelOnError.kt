/*
 * Cancels the wrapped Retrofit call when invoked; every kind value, and any throwable or null,
 * leads to the same cancel.
 */
package pelroro

import retrofit2.Call

class CallCancelOnError(val call: Call<*>, val kind: Int): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> call.cancel()
            1 -> call.cancel()
            else -> call.cancel()
        }
    }
}
