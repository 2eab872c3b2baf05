package pelroro

import com.google.firebase.sessions.api.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

/**
 * Internal class representing a single subscriber dependency.
 *
 * @property mutex the mutex held for this dependency.
 * @property subscriber the subscriber for this dependency, or `null` if none is set.
 */
internal data class Dependency(
  val mutex: Mutex,
  var subscriber: SessionSubscriber? = null
)
