package pelroro

/** No-op () -> Unit lambda singleton. */
object UnitNoOpLambda : () -> Unit {
    /**
     * Being a singleton, it gives callers a do-nothing callback without allocating.
     */
    override fun invoke() {}
}
