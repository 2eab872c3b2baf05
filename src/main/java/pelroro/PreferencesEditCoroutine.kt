package pelroro

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Applies the transform and marks the returned mutable preferences as frozen. */
class PreferencesEditCoroutine(private val block: suspend (Preferences) -> Preferences
) {
    suspend fun run(preferencesCopy: Preferences): Preferences {
        // The block must return MutablePreferences, or the cast below throws ClassCastException.
        val copy = block(preferencesCopy)
        (copy as MutablePreferences).b.a.set(true)
        return copy
    }
}
