/*
 * Gives a ViewPager2 one TemplateListMenuFragment per TemplateCategory, passing the category id as
 * its "id" argument and routing each page's template selection to selectionCallback.
 */
package com.syneno.snapcial.template.menu.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.snapcial.template.adapter.TemplateCategory
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.pojo.TemplateModel

class MenuTemplatePagerAdapter(
    private val list: ArrayList<TemplateCategory>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val selectionCallback: (String, TemplateModel?) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = ArrayList<Fragment>()

    init {
        // Pages restored from saved state are not built via createFragment, so they are wired here.
        fragmentManager.fragments.filterIsInstance<TemplateListMenuFragment>().forEach {
            it.actionCallback = { id, templateModel -> selectionCallback(id, templateModel) }
        }
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions below getItemCount, so this index stays within list
        // unless list changes without notifying the adapter.
        val category = list[position]
        return TemplateListMenuFragment().apply {
            // Arguments survive recreation, while actionCallback does not, which is why init
            // reassigns it.
            arguments = Bundle().apply { putString("id", category.id) }
            actionCallback = { id, templateModel -> selectionCallback(id, templateModel) }
        }
    }

    override fun getItemCount(): Int = list.size
}
