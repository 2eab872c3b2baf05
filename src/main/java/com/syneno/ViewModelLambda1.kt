package com.syneno

import androidx.lifecycle.ViewModel

/**
 * invoke always throws, so callers never get a ViewModel.
 */
class ViewModelLambda1 : Function0<ViewModel?> {
    override fun invoke(): ViewModel? {
        // No store owner is available, so creating the provider fails
        throw NullPointerException()
    }
}
