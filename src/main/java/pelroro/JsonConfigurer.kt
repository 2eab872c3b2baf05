/*
 * Sets three flags on a JsonBuilder: c and a to true, b to false.
 */
package pelroro

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer: Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.c = true
        jsonBuilder.a = true
        jsonBuilder.b = false
    }

}
