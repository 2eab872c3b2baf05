/*
 * Declares a ViewPager2 FragmentStateAdapter whose only constructor is protected and takes no
 * arguments. It passes a null fragment manager and a null lifecycle to the superclass.
 */
package com.syneno.snapcial.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BackgroundDownloadingAdapter protected constructor() :
    FragmentStateAdapter(null as FragmentManager?, null as Lifecycle?) {
    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
