package pelroro

// Mutable map entry backed by parallel key and value arrays at a fixed index.
class ArrayMapEntry(private val keys: Array<Any?>, private val values: Array<Any?>, private val index: Int) : MutableMap.MutableEntry<Any?, Any?> {
    override val key: Any? get() = keys[index]
    override val value: Any? get() = values[index]
    /**
     * Writes through to the shared values array, so the backing storage sees the change. Returns
     * the prior value.
     */
    override fun setValue(newValue: Any?): Any? {
        val old = values[index]
        values[index] = newValue
        return old
    }
}
