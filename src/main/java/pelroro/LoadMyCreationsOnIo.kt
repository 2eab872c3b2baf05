package pelroro

import com.syneno.imagesavelib.MyCreationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs loadMyCreations on the IO dispatcher and suspends the caller until it returns.
 */
suspend fun MyCreationFragment.loadMyCreationsOnIo() {
    withContext(Dispatchers.IO) {
        loadMyCreations()
    }
}
