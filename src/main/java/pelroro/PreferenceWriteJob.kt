/*
 * Writes the given string into a mutable DataStore preferences object under the shared
 * PreferenceKeys.key, replacing any value already stored there.
 */
package pelroro

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceWriteJob(private val value: String) {
    fun write(preferences: MutablePreferences) {
        var key: Preferences.Key<String> = PreferenceKeys.key
        preferences.set(key, value)
    }
}
