/*
 * Holds a SegmentationResult and passes it to the SwitchedFunction callback on dispatch.
 */
package pelroro

import com.syneno.SegmentationResult

internal class ResultDispatcher(
    private val callback: SwitchedFunction, private val result: SegmentationResult
) {
    fun dispatch() {
        callback.invoke(result)
    }
}
