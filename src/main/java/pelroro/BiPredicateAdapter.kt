/*
 * Adapts a two-argument Kotlin function that returns Boolean to Java's BiFunction, so callers that
 * expect a BiFunction get the predicate's result.
 */
package pelroro

import java.util.function.BiFunction

class BiPredicateAdapter<T, U>(private val predicate: (T, U) -> Boolean, private val type: Int) : BiFunction<T, U, Boolean> {
    override fun apply(t: T, u: U): Boolean {
        // Every branch, including else, returns predicate(t, u), so the value of type never
        // changes the result.
        when(type) {
            0 -> {
                return predicate(t, u)
            }
            1 -> {
                return predicate(t, u)
            }
            2 -> {
                return predicate(t, u)
            }
            3 -> {
                return predicate(t, u)
            }
            4 -> return predicate(t, u)
            else -> return predicate(t, u)
        }
    }
}
