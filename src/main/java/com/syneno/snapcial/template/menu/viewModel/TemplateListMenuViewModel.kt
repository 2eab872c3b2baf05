/*
 * Holds the template list for one category in LiveData, filled from a remote fetch or from the
 * Room cache.
 */
package com.syneno.snapcial.template.menu.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.pojo.TemplateData
import pelroro.fetchTemplateList
import com.syneno.snapcial.template.isDataFresh

class TemplateListMenuViewModel : ViewModel() {

    val templateList = MutableLiveData<ArrayList<TemplateData>>()

    /**
     * VIP users and categories whose data is not fresh always use fetchTemplateList; otherwise
     * cached rows are used, and a null DAO or result gives an empty list. Call it on the main
     * thread, because it sets value.
     */
    suspend fun fetchTemplates(cateIndex: Int, category: String, isVip: Boolean) {
        if(isVip || !isDataFresh(category)){
            templateList.value = fetchTemplateList(cateIndex, 0, category)
        } else {
            templateList.value =  RoomDatabaseGst.getTemplateDataDao()?.getDataList(category) as ArrayList<TemplateData>? ?: ArrayList<TemplateData>()
        }
    }
}
