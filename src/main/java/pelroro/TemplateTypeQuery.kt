/*
 * Lists the templates whose imageCount equals type, building each row with readTemplateData.
 */
package pelroro

import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.dao.TemplateDataDao_Impl
import com.syneno.snapcial.template.pojo.TemplateData

/**
 * TemplateDataDao.getByType: the templates for [type] photos.
 */
class TemplateTypeQuery(private val dao: TemplateDataDao_Impl, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val statement = (p1 as SQLiteConnection).prepare("SELECT * FROM TemplateData WHERE imageCount = ?")
        try {
            statement.bindLong(1, type.toLong())
            val result = ArrayList<TemplateData>()
            while (statement.step()) result.add(readTemplateData(statement, dao))
            // When no template has that count, the result is an empty list, not null.
            return result
        } finally {
            statement.close()
        }
    }
}
