/*
 * Inserts the template into the template-data DAO and returns Unit, or returns null when no DAO is
 * available; a null template throws at the !! before any insert.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.CoroutineScope

class SaveTemplateLambda(val templateData: TemplateData?) : suspend (CoroutineScope) -> Unit?  {
    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val dao = RoomDatabaseGst.getTemplateDataDao() ?: return null
        dao.insert(templateData!!)
        return Unit
    }
}
