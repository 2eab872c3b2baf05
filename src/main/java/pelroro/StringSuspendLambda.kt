package pelroro

/** Suspend lambda taking a text value; it does no work with it. */
class StringSuspendLambda(private val text: String?) { fun invokeSuspend() {} }
