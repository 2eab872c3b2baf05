/*
 * A zero-argument ViewBinding supplier whose every invocation ends in a NullPointerException.
 */
package com.syneno

import androidx.viewbinding.ViewBinding

class ViewBindingLambda2 : Function0<ViewBinding?> {
    override fun invoke(): ViewBinding? {
        throw NullPointerException()
    }
}
