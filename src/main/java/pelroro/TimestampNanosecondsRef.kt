/*
 * Holds one shared reference to Timestamp's nanoseconds property, exposed to Java as the static
 * INSTANCE field.
 */
package pelroro

import com.google.firebase.Timestamp

object TimestampNanosecondsRef {
    @JvmField
    val INSTANCE = Timestamp::nanoseconds
}
