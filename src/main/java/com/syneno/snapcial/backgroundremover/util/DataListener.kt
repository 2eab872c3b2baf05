/*
 * A callback pair: onSuccess receives a String response, and onFailure carries no detail.
 */
package com.syneno.snapcial.backgroundremover.util

interface DataListener {
    fun onSuccess(response: String)
    fun onFailure()
}
