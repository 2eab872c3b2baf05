package pelroro

/**
 * The callback an ad load runs when it fails; the kinds that callers pass have nothing more to do.
 */
class AdCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
