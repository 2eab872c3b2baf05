/*
 * Loads the template menu name into LiveData, preferring the stored setting and otherwise fetching
 * categories on the IO dispatcher.
 */
package com.syneno.snapcial.template.menu.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.isDataFresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelroro.FetchTemplateCategoriesCoroutine

class TemplateMenuViewModel : ViewModel() {

    val menuName = MutableLiveData<String>()

    suspend fun loadMenuName() {
         // The stored value for setting 80 is used only when the menu data is fresh and that value
         // is non-empty, with a null DAO counted as empty; the result is assigned on the caller's
         // thread.
         if(isDataFresh("id_template_category_menu") && RoomDatabaseGst.getAppSettingsDao()?.getValue(
                 80) ?:"" != ""){
            menuName.value = RoomDatabaseGst.getAppSettingsDao()?.getValue(80) ?:""
         } else {
            menuName.value = withContext(Dispatchers.IO) { FetchTemplateCategoriesCoroutine().invoke(this) }
         }
    }
}
