/*
 * Stores the current epoch milliseconds as a string under clever-counter- plus the key, and
 * ignores any exception.
 */
package unnamed

import java.util.Date

class SaveTimestamp(private val storage: CounterStorage, private val key: String) {
	suspend operator fun invoke() = try {
		val currentTime = Date().time.toString()
		storage.getPreferences().edit().putString("clever-counter-$key", currentTime).apply()
	} catch (e: Exception) {
		// Failures are ignored
	}
}
