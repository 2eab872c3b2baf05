/*
 * Holds a property reference to Firebase Timestamp's seconds, which can be used as a getter
 * function.
 */
package pelroro

import com.google.firebase.Timestamp

object TimestampSecondsProperty {
    val secondsProperty = Timestamp::seconds
}
