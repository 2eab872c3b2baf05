/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction, so it can be passed to
 * Java APIs.
 */
package pelroro

import java.util.function.BiFunction

class PredicateAdapter<T, U>(
    private val function: Function2<T, U, Any?>,
    private val kind: Int,
) : BiFunction<T, U, Any?> {
    /**
     * Each branch, including else for values outside 0 to 28, passes t and u to the function
     * unchanged and returns its result, so the result never depends on kind.
     */
    override fun apply(t: T, u: U): Any? = when (kind) {
        0 -> function.invoke(t, u)
        1 -> function.invoke(t, u)
        2 -> function.invoke(t, u)
        3 -> function.invoke(t, u)
        4 -> function.invoke(t, u)
        5 -> function.invoke(t, u)
        6 -> function.invoke(t, u)
        7 -> function.invoke(t, u)
        8 -> function.invoke(t, u)
        9 -> function.invoke(t, u)
        10 -> function.invoke(t, u)
        11 -> function.invoke(t, u)
        12 -> function.invoke(t, u)
        13 -> function.invoke(t, u)
        14 -> function.invoke(t, u)
        15 -> function.invoke(t, u)
        16 -> function.invoke(t, u)
        17 -> function.invoke(t, u)
        18 -> function.invoke(t, u)
        19 -> function.invoke(t, u)
        20 -> function.invoke(t, u)
        21 -> function.invoke(t, u)
        22 -> function.invoke(t, u)
        23 -> function.invoke(t, u)
        24 -> function.invoke(t, u)
        25 -> function.invoke(t, u)
        26 -> function.invoke(t, u)
        27 -> function.invoke(t, u)
        28 -> function.invoke(t, u)
        else -> function.invoke(t, u)
    }
}
