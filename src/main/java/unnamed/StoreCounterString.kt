/*
 * Writes value under the unprefixed key through an asynchronous apply, and ignores any exception.
 */
package unnamed

class StoreCounterString(private val storage: CounterStorage, private val key: String, private val value: String) 
{
	suspend operator fun invoke(): Unit = try
	{
		val editor = storage.getPreferences().edit()
		editor.putString(key, value).apply()
	} 
	catch (e: Exception) 
	{
		// Failures are ignored
	}
}
