package pelroro

import com.google.firebase.sessions.settings.SessionsSettings

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SessionsSettings.b. invokeSuspend stores the result and re-enters b
 * with this continuation.
 */
class SessionsSettingsContinuation(
  private val settings: SessionsSettings,
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  /**
   * Keeps the receiver alive across suspension points.
   */
  public var settingsRef: SessionsSettings? = null

  var result: kotlin.Any? = null

  var stateBits: kotlin.Int = 0

  override fun invokeSuspend(`result`: kotlin.Any?): kotlin.Any? {
    this.result = result

    // sign bit tells the suspend function it is being resumed
    this.stateBits = this.stateBits or kotlin.Int.MIN_VALUE

    return settings.b(this)
  }
}
