/*
 * Builds one shared Json instance, with c, a and p on and b off.
 */
package pelroro

import kotlinx.serialization.json.Json

/** Shared JSON configuration */
val json = Json {

    c = true

    a = true

    b = false

    p = true
}
