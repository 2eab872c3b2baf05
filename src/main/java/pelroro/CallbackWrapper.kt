package pelroro

// Passes the value on to the callback; kind selects the value type that is expected
class CallbackWrapper(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<*, Any?>
) : Function1<Any?, Unit> {

    /**
     * Kinds 0 and 2 expect a String, every other kind an Int; any other value makes the cast
     * throw.
     */
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val cb = callback as (Any?) -> Any?
        when (kind) {
            0 -> cb.invoke(value as String)
            1 -> cb.invoke(value as Int)
            2 -> cb.invoke(value as String)
            3 -> cb.invoke(value as Int)
            4 -> cb.invoke(value as Int)
            else -> cb.invoke(value as Int)
        }
    }
}
