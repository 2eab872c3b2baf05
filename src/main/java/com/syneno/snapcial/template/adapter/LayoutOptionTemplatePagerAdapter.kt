/*
 * Shows one TemplateLayoutOptionsFragment page per category, and each page reports an id, a
 * category id and a holder through onSelection. init builds one template fragment per category
 * that carries that category's id argument. createFragment then creates a fresh fragment with a
 * copy of those arguments and the callback, and replaces the stored entry, so fragments holds
 * whichever instance was handed out last. Fragments already in the manager from saved state are
 * rewired in init.
 */
package com.syneno.snapcial.template.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.snapcial.template.fragment.TemplateLayoutOptionsFragment
import androidx.fragment.app.FragmentManager

class LayoutOptionTemplatePagerAdapter(
    categories: ArrayList<TemplateCategory>,
    fragmentManager: FragmentManager,
    life: Lifecycle,
    val onSelection: (String, String, TemplateLayoutOptionsHolder) -> Unit,
) : FragmentStateAdapter(fragmentManager, life) {

    /**
     * Entries are only used for their arguments and for the count until createFragment replaces
     * them.
     */
    val fragments = ArrayList<Fragment>()

    init {
        for (i in 0 until categories.size) {
            val fragment = TemplateLayoutOptionsFragment()
            val bundle = Bundle()
            bundle.putString("id", categories[i].id)
            fragment.arguments = bundle

            fragment.onItemSelected = { id, categoryId, holder ->
                onSelection(id, categoryId, holder)
            }

            this.fragments.add(fragment)
        }
        // Pages restored from saved state are not built via createFragment, so they are wired here.
        fragmentManager.fragments.filterIsInstance<TemplateLayoutOptionsFragment>().forEach {
            it.onItemSelected = { id, categoryId, holder -> onSelection(id, categoryId, holder) }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = TemplateLayoutOptionsFragment()
        // Bundle(it) gives the new fragment its own copy rather than sharing the previous
        // fragment's bundle.
        fragment.arguments = this.fragments[position].arguments?.let { Bundle(it) }
        fragment.onItemSelected = { id, categoryId, holder ->
            onSelection(id, categoryId, holder)
        }
        // Keeps the stored entry in step with the fragment the pager now shows.
        this.fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int {
        return this.fragments.count()
    }
}
