package pelroro

/**
 * Read-only key/value entry; [setValue] is not supported.
 */
class PairEntry(
    override val key: Any?,
    override val value: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Always throws. Entries are fixed once built.
     */
    override fun setValue(newValue: Any?): Any = throw UnsupportedOperationException("not implemented")
}
