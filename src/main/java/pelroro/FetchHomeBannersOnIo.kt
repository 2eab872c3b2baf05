/*
 * Runs fetchHomeBanners on the IO dispatcher and suspends the caller until it finishes.
 */
package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchHomeBannersOnIo() {
    withContext(Dispatchers.IO) {
        fetchHomeBanners()
    }
}
