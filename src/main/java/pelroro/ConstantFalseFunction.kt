/*
 * Two-argument predicate that casts its arguments by kind and then returns false. Kind 0 expects
 * an Int and a Boolean, and any other kind expects a String and a Boolean.
 */
package pelroro

class ConstantFalseFunction(private val kind: Int) : Function2<Any?, Any?, Boolean> {

    override fun invoke(first: Any?, second: Any?): Boolean {
        // Both variants only check their arguments and always answer false
        when (kind) {
            0 -> {
                // A null or mismatched argument throws here instead of reaching the false result.
                first as Int
                second as Boolean
            }
            else -> {
                first as String
                second as Boolean
            }
        }
        return false
    }

    companion object {
        @JvmField
        val INT_INSTANCE = ConstantFalseFunction(0)

        @JvmField
        val STRING_INSTANCE = ConstantFalseFunction(1)
    }
}
