package pelroro

import java.lang.reflect.Constructor

/**
 * Each kind matches a different constructor signature, and the result always carries o as its
 * cause.
 */
class ExceptionFactory(
    private val constructor: Constructor<*>,
    private val kind: Int
) : (Throwable) -> Throwable {
    override fun invoke(o: Throwable): Throwable {
        return when (this.kind) {
            0 -> this.constructor.newInstance(o.message, o) as Throwable
            1 -> this.constructor.newInstance(o.message).apply { 
                (this as Throwable).initCause(o) 
            } as Throwable
            2 -> this.constructor.newInstance(o) as Throwable
            else -> this.constructor.newInstance().apply { 
                (this as Throwable).initCause(o) 
            } as Throwable
        }
    }
}
