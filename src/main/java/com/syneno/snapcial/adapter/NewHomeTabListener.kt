/*
 * Listens for TabLayout tab events, and unselecting or reselecting a tab does nothing.
 */
package com.syneno.snapcial.adapter

import com.google.android.material.tabs.TabLayout

class NewHomeTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        throw NullPointerException()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
