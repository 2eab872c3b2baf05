/*
 * Iterates the live entries of a WeakRefRegistry. It skips slots whose key reference is absent or
 * cleared and slots whose value is null. It unwraps ValueWrapper values before passing each key
 * and value to transform. findNext runs in init and after each next, staying one slot ahead so
 * hasNext is a plain index check.
 */
package pelroro

import kotlinx.coroutines.debug.internal.HashedWeakRef

internal class WeakHashMapIterator<K : Any, V : Any, T : Any>(
    private val map: WeakRefRegistry<K, V>,
    private val transform: (K, V) -> T
): MutableIterator<T> {

    private var index = -1
    private lateinit var key: K
    private lateinit var value: V

    init {
        findNext()
    }

    @Suppress("UNCHECKED_CAST")
    private fun findNext() {
        // When no live slot remains, index ends equal to map.size, which is what hasNext and next
        // test.
        while (++index < map.size) {
            val keyRef = (map.refs[index] as HashedWeakRef<K>?) ?: continue
            val value = keyRef.get() ?: continue
            this.key = value
            this.value = map.values[index].let {
                if (it is ValueWrapper<*>) it.value else it
            } as V? ?: continue
            // Found keyRef that is present in the map
            break
        }
    }

    override fun hasNext(): Boolean = index < map.size

    override fun next(): T {
        if (index >= map.size) {
            throw NoSuchElementException()
        }
        // transform runs before advancing, so it receives the pair found by the previous findNext.
        val value = transform(key, value)
        findNext()
        return value
    }

    override fun remove() {
        throw UnsupportedOperationException("not implemented")
    }
}
