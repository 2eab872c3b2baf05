/*
 * A DataListener whose success callback throws NullPointerException while failure is ignored.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.util.DataListener

class OnSuccessDataListener : DataListener {
    override fun onSuccess(data: String) {
        throw NullPointerException()
    }

    override fun onFailure() {}
}
