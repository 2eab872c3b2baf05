/*
 * Loads the collage layouts whose imageCount equals a given number, sorted by position. The
 * callable casts its argument to a connection and delegates to queryCollagesByImageCount, which
 * binds the count, steps through the rows and hands each row to readCollageModel. The statement is
 * closed in finally whether mapping succeeds or throws.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.dao.CollageModelDao_Impl

/**
 * CollageModelDao.getAllByType: the collage layouts for [type] photos, in position order.
 */
class GetAllByTypeCallable(private val dao: CollageModelDao_Impl, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = queryCollagesByImageCount(p1 as SQLiteConnection, type, dao.converters)
}

internal fun queryCollagesByImageCount(connection: SQLiteConnection, imageCount: Int, converters: Converters): List<CollageModel> {
    val statement = connection.prepare("SELECT * FROM CollageModel WHERE imageCount = ? ORDER BY position ASC")
    try {
        // Index 1 fills the single ? in the WHERE clause, since parameter slots start at 1. A
        // count that matches no rows yields an empty list.
        statement.bindLong(1, imageCount.toLong())
        val result = ArrayList<CollageModel>()
        while (statement.step()) result.add(readCollageModel(statement, converters))
        return result
    } finally {
        statement.close()
    }
}

/** One CollageModel from the current row of a `SELECT *` on CollageModel. */
internal fun readCollageModel(s: SQLiteStatement, converters: Converters): CollageModel {
    fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
    // Integer columns are read as Long and narrowed with toInt. flag treats any nonzero value as
    // true, so a stored 2 also reads as true.
    fun int(name: String) = s.getLong(getColumnIndexOrThrow(s, name)).toInt()
    fun flag(name: String) = int(name) != 0
    return CollageModel(
        text("idOnline"), int("id"), int("position"), int("radius"), int("margin"), int("border"),
        text("borderColor"), text("backgroundColor"), text("backgroundImage"), int("imageCount"), text("thumb"),
        int("clearIndex"), flag("concave"), flag("free"), flag("premium"), flag("useLine"), flag("enable"),
        converters.fromJsonMaskImages(text("maskPair")), converters.fromJsonPoint(text("shapeList")),
        flag("downloaded"), int("padding"), flag("paddingShow"), flag("radiusShow")
    )
}
