/*
 * Thread-safe lazy value built on double-checked locking: the first read runs the initializer
 * under a lock, stores the result in a volatile field and drops the initializer. Later reads
 * return the stored value without locking.
 */
package pelroro

import java.io.Serializable
import kotlin.Lazy

/**
 * A sentinel marks the value as unset, so a null result still counts as initialized.
 */
private object UNINITIALIZED_VALUE

public class SynchronizedLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var valueCache: Any? = UNINITIALIZED_VALUE
    // Monitor guarding the one-time initialization
    private val lock = this

    override val value: T
        get() {
            val _v1 = valueCache
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock, because another thread may have finished
                // initializing after the first check.
                val _v2 = valueCache
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    valueCache = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = valueCache !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    // Serialized as an already initialized lazy value
    private fun writeReplace(): Any = lazyOf(value)
}
