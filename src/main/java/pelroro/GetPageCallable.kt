/*
 * Reads one page of a category's enabled rows and maps each row into a CategoryDataTable by
 * setting its fields one at a time. The connection arrives untyped and is cast. The statement
 * binds the category, limit and offset, steps through the matching rows, and is closed in finally
 * even if a read throws.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.CategoryDataTable

/**
 * CategoryDataTableDao.getPage: the enabled rows of one category in position order, [limit] rows
 * starting after [offset] rows.
 */
class GetPageCallable(private val categoryId: String, private val offset: Int, private val limit: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val statement = (p1 as SQLiteConnection).prepare(
            "SELECT * FROM CategoryDataTable WHERE categoryId = ? AND enable = 1 ORDER BY position ASC LIMIT ? OFFSET ?"
        )
        try {
            statement.bindText(1, categoryId)
            // Binding follows the order of the ? marks in the SQL, so limit goes to slot 2 and
            // offset to slot 3, even though the constructor takes offset first. Example: with
            // offset 20 and limit 10, the query returns rows 21 to 30 in position order.
            statement.bindLong(2, limit.toLong())
            statement.bindLong(3, offset.toLong())
            val result = ArrayList<CategoryDataTable>()
            while (statement.step()) {
                // Inside apply, categoryId resolves to the new row's property rather than the
                // constructor's categoryId. Each row therefore gets the value read from its own
                // column.
                result.add(CategoryDataTable().apply {
                    id = statement.getText(getColumnIndexOrThrow(statement, "id"))
                    categoryId = statement.getText(getColumnIndexOrThrow(statement, "categoryId"))
                    ratio = statement.getText(getColumnIndexOrThrow(statement, "ratio"))
                    ratioHome = statement.getText(getColumnIndexOrThrow(statement, "ratioHome"))
                    thumb = statement.getText(getColumnIndexOrThrow(statement, "thumb"))
                    thumbHome = statement.getText(getColumnIndexOrThrow(statement, "thumbHome"))
                    frontimage = statement.getText(getColumnIndexOrThrow(statement, "frontimage"))
                    backImage = statement.getText(getColumnIndexOrThrow(statement, "backImage"))
                    background = statement.getText(getColumnIndexOrThrow(statement, "background"))
                    position = statement.getLong(getColumnIndexOrThrow(statement, "position")).toInt()
                    premium = statement.getLong(getColumnIndexOrThrow(statement, "premium")).toInt()
                    enable = statement.getLong(getColumnIndexOrThrow(statement, "enable")).toInt()
                    date = statement.getText(getColumnIndexOrThrow(statement, "date"))
                    proPremium = statement.getLong(getColumnIndexOrThrow(statement, "proPremium")).toInt()
                    textName = statement.getText(getColumnIndexOrThrow(statement, "textName"))
                    fontName = statement.getText(getColumnIndexOrThrow(statement, "fontName"))
                })
            }
            return result
        } finally {
            statement.close()
        }
    }
}
