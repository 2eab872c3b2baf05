package pelroro

import javax.net.ssl.SSLPeerUnverifiedException

// Type 0 falls back to an empty list when the peer cannot be verified; other types just run the block.
class SafeCallWrapper<T>(private val type: Int, private val block: () -> T) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // Any other exception still propagates.
            0 -> try {
                block()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }

            else -> {
                block()
                Unit
            }
        }
    }
}
