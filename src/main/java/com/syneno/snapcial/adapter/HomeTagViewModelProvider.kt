/*
 * Returns the HomeTagViewModel kept in the owner's ViewModelStore on each call; the store creates
 * it on the first request and reuses it after that.
 */
package com.syneno.snapcial.adapter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel

class HomeTagViewModelProvider(private val owner: ViewModelStoreOwner) : () -> HomeTagViewModel {
    override fun invoke(): HomeTagViewModel {
        return ViewModelProvider(owner).get(HomeTagViewModel::class.java)
    }
}
