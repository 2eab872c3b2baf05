/*
 * Reads TemplateData rows through a statement prepared on the connection passed to invoke.
 * readTemplateData maps the current row into a TemplateData, and TemplateTypeQuery shares it.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.syneno.db.rooms.dao.TemplateDataDao_Impl
import com.syneno.snapcial.template.pojo.TemplateData

/**
 * TemplateDataDao reads: [mode] 0 the template with id [key] (or null), [mode] 1 every template
 * of category [key].
 */
class TemplateDataQuery(private val dao: TemplateDataDao_Impl, private val key: String, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any mode other than 0 runs the category query.
        val sql = if (mode == 0) "SELECT * FROM TemplateData WHERE id = ?" else "SELECT * FROM TemplateData WHERE categoryId = ?"
        val statement = (p1 as SQLiteConnection).prepare(sql)
        try {
            statement.bindText(1, key)
            // Mode 0 reads at most the first matching row, and any further rows are left unread.
            if (mode == 0) return if (statement.step()) readTemplateData(statement, dao) else null
            val result = ArrayList<TemplateData>()
            while (statement.step()) result.add(readTemplateData(statement, dao))
            return result
        } finally {
            statement.close()
        }
    }
}

internal fun readTemplateData(s: SQLiteStatement, dao: TemplateDataDao_Impl): TemplateData {
    // Columns are looked up by name on every read, so a missing column throws instead of reading a
    // wrong value.
    fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
    // Integer columns are read as longs and cut to Int.
    fun int(name: String) = s.getLong(getColumnIndexOrThrow(s, name)).toInt()
    // The stored templateJson text becomes a template model through the DAO's converter.
    return TemplateData(
        text("id"), text("thumbnail"), text("title"), text("categoryId"), text("sub_category"), int("enable"),
        int("premium"), int("purchasePremium"), int("totDownloaded"), int("totSaved"), int("imageCount"), text("date"),
        dao.__converters.fromJsonTemplateModel(text("templateJson")), text("createdDate"), text("updatedDate")
    )
}
