/*
 * Stores the value it is resumed with, flags the resumption, and calls owner.filterChangedKeys
 * again with null.
 */
package pelroro

class ChangedKeysContinuation(
    private val owner: ChangedKeysCollector,
) {
    private var savedIndices: IntArray? = null
    private var receiver: ChangedKeysCollector? = null
    private var result: Any? = null
    private var label = 0
    suspend fun invokeSuspend(result2: Any?): Any? {
        this.result = result2
        // Sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return owner.filterChangedKeys(
            null
        )
    }
}
