/*
 * Stores the resume value and sets the sign bit of stateFlags. It then returns whatever
 * AllCollageModel.loadCollages produces.
 */
package pelroro

import com.syneno.snapcial.store.fragment.AllCollageModel

internal class AllCollageContinuation(private val model: AllCollageModel) {
    var collageModel: AllCollageModel? = null
    var result: Any? = null
    var stateFlags: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumed call.
        stateFlags = stateFlags or Int.MIN_VALUE
        return model.loadCollages()
    }
}
