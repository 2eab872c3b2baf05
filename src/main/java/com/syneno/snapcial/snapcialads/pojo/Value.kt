/*
 * Serializable holder of id, attr and data strings, kept from code shrinking; each setter only
 * stores the value it is given.
 */
package com.syneno.snapcial.snapcialads.pojo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class Value : Serializable {
    var id: String = ""
        set(id) {
            field = id
        }

    var attr: String = ""
        set(attr) {
            field = attr
        }

    var data: String = ""
        set(data) {
            field = data
        }
}
