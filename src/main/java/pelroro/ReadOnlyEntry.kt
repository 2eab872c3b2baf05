package pelroro

/**
 * Read-only Map.Entry: provides immutable access to a key-value pair; write attempts throw.
 */
class ReadOnlyEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>
