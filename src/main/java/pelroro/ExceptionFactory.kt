package pelroro

import java.lang.reflect.Constructor

/**
 * Each kind matches a different constructor signature, and the result always carries the given
 * throwable as its cause.
 */
class ExceptionFactory(
    private val constructor: Constructor<*>,
    private val kind: Int
) : (Throwable) -> Throwable {
    override fun invoke(cause: Throwable): Throwable {
        return when (this.kind) {
            0 -> this.constructor.newInstance(cause.message, cause) as Throwable
            1 -> this.constructor.newInstance(cause.message).apply { 
                (this as Throwable).initCause(cause) 
            } as Throwable
            2 -> this.constructor.newInstance(cause) as Throwable
            else -> this.constructor.newInstance().apply { 
                (this as Throwable).initCause(cause) 
            } as Throwable
        }
    }
}
