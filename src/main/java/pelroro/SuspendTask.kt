/*
 * Wraps fetchBackgrounds in a suspending run method so it can be called as a task.
 */
package pelroro

import com.syneno.fetchBackgrounds

class SuspendTask {
    suspend fun run() {
        fetchBackgrounds()
    }
}
