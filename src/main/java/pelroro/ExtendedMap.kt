/*
 * Declares a read-only map with keys and values of any type that also exposes a single payload
 * value.
 */
package pelroro

interface ExtendedMap : Map<Any?, Any?> {
    val payload: Any?

}
