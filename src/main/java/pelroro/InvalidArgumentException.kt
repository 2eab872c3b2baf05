/*
 * Marks invalid arguments with a type distinct from plain IllegalArgumentException.
 */
package pelroro

class InvalidArgumentException(msg: String): IllegalArgumentException(msg)
