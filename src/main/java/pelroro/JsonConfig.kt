/*
 * Builder function for a kotlinx.serialization Json setup that sets three builder flags to true
 * and one to false.
 */
package pelroro

import kotlinx.serialization.json.JsonBuilder

object JsonConfig: (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.c = true
        builder.a =true
        builder.b = false
        builder.p = true
    }

}
