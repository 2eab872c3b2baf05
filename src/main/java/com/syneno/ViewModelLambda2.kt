/*
 * A zero-argument ViewModel supplier; each call throws NullPointerException with a cast-failure
 * message.
 */
package com.syneno

import androidx.lifecycle.ViewModel

class ViewModelLambda2 : Function0<ViewModel?> {
    override fun invoke(): ViewModel? {
        throw NullPointerException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
    }
}
