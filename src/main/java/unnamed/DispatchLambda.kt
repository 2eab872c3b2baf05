package unnamed

import android.content.Context

// One function body shared by several lazily computed values; id selects which one runs.
class DispatchLambda(
	@JvmField val receiver: Any?,
	@JvmField val id: Int,
) : Function0<Any?> {

	override fun invoke(): Any? {
		when (id) {
			// Mode 0 is MODE_PRIVATE, the same file CounterStorage opens.
			0 -> return (receiver as CounterStorage).context.getSharedPreferences("clever-counter", 0)
			2 -> return CounterStorage(receiver as Context)
			else -> return Unit
		}
	}
}
