/*
 * Implements DataListener so that both the success and the failure callback end by throwing
 * NullPointerException, whatever data arrives.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.util.DataListener
import java.util.Objects

class CategoryDataListener : DataListener {
    override fun onSuccess(data: String) {
        Objects.requireNonNull(null)
        throw NullPointerException()
    }

    override fun onFailure() {
        Objects.requireNonNull(null)
        throw NullPointerException()
    }
}
