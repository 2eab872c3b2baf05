/*
 * Switches to the main dispatcher, calls the fragment's loadMyCreationsOnIo, and suspends until
 * that call returns.
 */
package pelroro

import com.syneno.imagesavelib.MyCreationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CreationFragmentMainJob(private val fragment: MyCreationFragment) {
    suspend fun run() {
        withContext(Dispatchers.Main) { fragment.loadMyCreationsOnIo() }
    }
}
