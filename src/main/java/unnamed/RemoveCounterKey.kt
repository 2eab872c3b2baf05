/*
 * Deletes the key exactly as given, without the clever-counter- prefix, and swallows any
 * exception.
 */
package unnamed

class RemoveCounterKey(private val storage: CounterStorage, private val key: String) {
    suspend operator fun invoke() = try {
        storage.getPreferences().edit().remove(key).apply()
    } catch (e: Exception) {
        // Failures are ignored
    }
}
