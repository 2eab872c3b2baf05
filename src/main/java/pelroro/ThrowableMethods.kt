/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the companion initializes,
 * and exposes it as a static field that is null when no such public method exists.
 */
package pelroro

import java.lang.reflect.Method

abstract class ThrowableMethods {
    companion object {
        // Throwable.addSuppressed(Throwable), or null when it is not available
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            methods.firstOrNull { method -> method.name == "getSuppressed" }
        }
    }
}
