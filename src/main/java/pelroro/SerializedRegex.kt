package pelroro

import java.io.Serializable
import java.util.regex.Pattern

/**
 * Serialized form of a [Regex]; deserializing rebuilds the regex from its pattern and flags.
 */
class SerializedRegex(val pattern: String, val flags: Int) : Serializable {

    companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID = 0L
    }

    /**
     * Deserialization hands back a Regex in place of this holder.
     */
    private fun readResolve(): Any {
        return Pattern.compile(pattern, flags).toRegex()
    }
}
