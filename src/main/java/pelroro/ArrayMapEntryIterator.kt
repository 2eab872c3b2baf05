/*
 * Walks an ArrayMap by index and returns itself from next as the current entry, so one object
 * serves as both iterator and entry. indexState is the current position and end is the last index
 * still to visit; remove steps both back by one so the following next revisits the same index. The
 * removed flag is set by next and cleared by remove. The entry accessors and remove throw while it
 * is false, so the entry is usable only between a next and a remove.
 */
package pelroro

import androidx.collection.ArrayMap
import java.util.NoSuchElementException

class ArrayMapEntryIterator<K, V>(
    val map : ArrayMap<K, V>
) : MutableIterator<MutableMap.MutableEntry<K, V>>, MutableMap.MutableEntry<K, V> {
    /**
     * If map.c is 0, end is -1 and hasNext (-1 < -1) is false from the start.
     */
    var end = map.c - 1
    var indexState = -1
    var removed = false

    override val key : K
        get() {
            if (!removed) {
                throw IllegalStateException("This container does not support retaining Map.Entry objects")
            }
            return map.g(indexState)
        }

    override val value : V
        get() {
            if (!removed) {
                throw IllegalStateException("This container does not support retaining Map.Entry objects")
            }
            return map.k(indexState)
        }

    override fun equals(other : Any?) : Boolean {
        if (!removed) {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }
        if (other !is Map.Entry<*, *>) {
            return false
        }
        return other.key == map.g(indexState) && other.value == map.k(indexState)
    }

    override fun hasNext() : Boolean {
        return indexState < end
    }

    override fun hashCode() : Int {
        if (!removed) {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }
        val key = map.g(indexState)
        val value = map.k(indexState)
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun next() : MutableMap.MutableEntry<K, V> {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        indexState++
        removed = true
        return this
    }

    override fun remove() {
        if (!removed) {
            throw IllegalStateException()
        }
        map.i(indexState)
        // Stepping both back keeps the gap: at indexState 2 with end 4, remove leaves 1 and 3, so
        // the next call to next visits index 2 again.
        indexState--
        end--
        removed = false
    }

    override fun setValue(newValue : V) : V {
        if (!removed) {
            throw IllegalStateException("This container does not support retaining Map.Entry objects")
        }
        return map.j(indexState, newValue)
    }

    override fun toString() : String {
        return "$key=$value"
    }

}
