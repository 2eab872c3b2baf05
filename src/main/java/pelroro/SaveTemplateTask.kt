/*
 * Writes template results to Room. A non-empty query is recorded as a ManageRequest before the
 * template list is stored, and an extension stores single templates.
 */
package pelroro

import com.syneno.db.rooms.ManageRequest
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.template.pojo.TemplateResponse

internal fun saveTemplateTask(query: String, templateModel: TemplateResponse) {
    kotlin.run {
        if (query.isNotEmpty()) {
            RoomDatabaseGst.getManageRequestDao()?.insert(
                ManageRequest(
                    query
                )
            )
        }
        // The template list is inserted even when the query was empty.
        RoomDatabaseGst.getTemplateDataDao()?.insertAll(templateModel.data)
    }
}

/** Stores one template, replacing a stored one with the same id. */
internal fun TemplateData.saveOrUpdateTemplates() {
    RoomDatabaseGst.getTemplateDataDao().insert(this)
}
