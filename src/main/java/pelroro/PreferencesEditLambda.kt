/*
 * Copies the preferences into a new MutablePreferences, lets block change that copy, and returns
 * the copy.
 */
package pelroro

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun preferencesEditLambda(preferences: Preferences, block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePrefs = MutablePreferences(preferences.asMap().toMutableMap(), false)
    block(mutablePrefs)
    return mutablePrefs
}
