/*
 * Configures a kotlinx.serialization JsonBuilder: sets c and a to true, and b to false.
 */
package pelroro

import kotlinx.serialization.json.JsonBuilder

public object JsonConfigLambda2 : Function1<JsonBuilder, Unit> {
    public override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.c = true
        jsonBuilder.a = true
        jsonBuilder.b = false
    }
}
