/*
 * Sets a and c to true and b to false on the given JsonBuilder.
 */
package pelroro

import kotlinx.serialization.json.JsonBuilder

internal object JsonSettings2 : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            this.a = true
            this.c = true
            this.b = false
        }
    }

}
