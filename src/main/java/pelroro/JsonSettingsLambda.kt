/*
 * Configures a kotlinx Json builder by setting c and a to true and b to false.
 */
package pelroro

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsLambda : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            c = true
            a = true
            this.b = false
        }
    }
}
