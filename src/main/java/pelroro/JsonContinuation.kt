/*
 * Triggers an app config fetch with a null argument. run does not set json.
 */
package pelroro

import com.google.gson.JsonObject
import com.syneno.fetchAppConfig

class JsonContinuation {
    lateinit var json : JsonObject

    suspend fun run() {


        fetchAppConfig(null)
    }
}
