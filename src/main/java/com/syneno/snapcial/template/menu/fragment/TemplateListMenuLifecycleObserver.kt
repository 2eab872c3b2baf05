/*
 * Launches a TemplateListMenuLoader load on each fragment resume, in the view lifecycle scope so
 * it ends with the fragment's view.
 */
package com.syneno.snapcial.template.menu.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pelroro.TemplateListMenuLoader

class TemplateListMenuLifecycleObserver(private val fragment: TemplateListMenuFragment) :
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            TemplateListMenuLoader(fragment).load()
        }
    }
}
