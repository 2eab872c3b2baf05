/*
 * Fills the template editor's category tabs and pager from a JSON list cached in app setting 80,
 * or fetches categories when that value is empty. The cached path parses the JSON with Gson into
 * TemplateCategory objects and builds a LayoutOptionTemplatePagerAdapter whose item callback runs
 * TemplateLoadTask with kind 1. It then links the tabs through TabTitleConfigurator and moves to
 * the page of the editor's current category. The fetch path runs FetchTemplateCategoriesCoroutine
 * on Dispatchers.IO and launches follow-up work in the activity's lifecycleScope based on its
 * result.
 */
package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.adapter.LayoutOptionTemplatePagerAdapter
import com.syneno.snapcial.template.adapter.TemplateCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Cache fast-path + network fallback that populates the category pager. */
class TemplateCategoryLoader(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
) {
    suspend fun load() {
        // A null DAO and a missing value both become "", which selects the fetch path.
        val jsonData = RoomDatabaseGst.getAppSettingsDao()
            ?.getValue(80) ?: ""

        if (jsonData.isNotEmpty()) {
            try {
                // Fast path: render from the cached spec.
                binding.progressD.visibility = View.GONE
                val gson = Gson()
                val type = object : TypeToken<ArrayList<TemplateCategory>>() {}
                val rawCategoryListJson = RoomDatabaseGst.getAppSettingsDao()
                    ?.getValue(80) ?: ""
                val categoryList: ArrayList<TemplateCategory> = gson.fromJson(rawCategoryListJson, type.type)
                // Swiping is turned off, so pages change only through tab selection or
                // setCurrentItem.
                binding.subPager.setUserInputEnabled(false)
                binding.subPager.adapter = LayoutOptionTemplatePagerAdapter(
                    categoryList,
                    activity.supportFragmentManager,
                    activity.lifecycle,
                    { id, categoryId, holder -> TemplateLoadTask(activity, binding, 1).invoke(id, categoryId, holder) }
                )
                TabLayoutMediator(
                    binding.filterTabs,
                    binding.subPager,
                    TabTitleConfigurator(categoryList, 10)
                ).attach()
                // mPosition counts every category, so it holds the index of the category being
                // checked. If several ids match, the last one wins: for ids [3, 7, 7] and
                // categoryId 7 the pager ends on page 2, and with no match it stays on page 0.
                var mPosition = 0
                categoryList.forEach { category ->
                    if (activity.templateData?.categoryId == category.id) {
                        // Passing false jumps to the page without the scroll animation.
                        binding.subPager.setCurrentItem(mPosition, false)
                    }
                    mPosition++
                }
            } catch (e: OutOfMemoryError) {
                // Out of memory while building the pager; nothing more is done.
            }
        } else {
            // Network fetch.
            val fetchTemplateCategoriesCoroutine = withContext(Dispatchers.IO) {
                // The fetch runs on Dispatchers.IO instead of the caller's dispatcher.
                FetchTemplateCategoriesCoroutine().invoke(this)
            }
            // Any result other than exactly "" launches TemplateInitCoroutine, and only ""
            // launches TemplateBindingLoader.
            if (fetchTemplateCategoriesCoroutine != "") {
                activity.lifecycleScope.launch { TemplateInitCoroutine(binding, activity) }
            } else {
                activity.lifecycleScope.launch { TemplateBindingLoader(binding, activity).load() }
            }
        }
    }
}
