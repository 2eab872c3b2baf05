package pelroro

import kotlinx.coroutines.CoroutineScope

// A suspend lambda that represents an empty coroutine.
val emptyCoroutineLambda: suspend CoroutineScope.() -> Unit = {}
