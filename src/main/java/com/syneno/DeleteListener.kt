/*
 * A callback interface with a single method, onSuccess, which takes no arguments and returns
 * nothing.
 */
package com.syneno

interface DeleteListener {
    fun onSuccess()
}
