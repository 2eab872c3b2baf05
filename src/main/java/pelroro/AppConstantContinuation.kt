/*
 * Exposes fetchBackgrounds as one suspend call and returns its result unchanged.
 */
package pelroro

import com.syneno.fetchBackgrounds

class AppConstantContinuation {
    suspend fun run(): Any? = fetchBackgrounds()
}
