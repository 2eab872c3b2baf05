/*
 * Pairs a key with a value as a Map.Entry whose equality and hash depend only on both fields.
 */
package pelroro

/** Read-only map entry holding a key and a value. */
class ImmutableMapEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmutableMapEntry) return false
        if (this.key != other.key) return false
        if (this.value != other.value) return false
        return true
    }
    override fun hashCode(): Int {
        // Null fields hash as 0; for example, key hash 2 and value hash 3 give 2 * 31 + 3 = 65.
        val h0 = if (key != null) key.hashCode() else 0
        return h0 * 31 + (if (value != null) value.hashCode() else 0)
    }
    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
