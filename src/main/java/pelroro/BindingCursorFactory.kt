/*
 * Creates query cursors in one of two ways chosen by type. A nonzero type treats delegate as a
 * four-argument function and returns whatever it builds. Type 0 binds values read from delegate
 * onto the query and returns a plain SQLiteCursor. Delegate's class must fit the type, because a
 * mismatched cast throws ClassCastException.
 */
package pelroro

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4

class BindingCursorFactory<B>(
    private val delegate: B,
    private val type: Int,
) :
    SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor? =
        when {
            type != 0 -> {
                @Suppress("UNCHECKED_CAST") (delegate as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor?>)
                    .invoke(db, masterQuery, editTable, query)
            }

            else -> {
                // The !! throws NullPointerException when query is null on this path.
                query!!.also { sqliteQuery ->
                    @Suppress("UNCHECKED_CAST") val statement =
                        delegate as androidx.sqlite.driver.a
                    statement.e.forEachIndexed { index, columnType ->
                        if (index > 0) {
                            val columnIndex = index
                            when (columnType) {
                                1 -> sqliteQuery.bindLong(columnIndex, statement.f[columnIndex])
                                2 -> sqliteQuery.bindDouble(columnIndex, statement.g[columnIndex])
                                3 -> sqliteQuery.bindString(columnIndex, statement.h[columnIndex])
                                4 -> sqliteQuery.bindBlob(columnIndex, statement.i[columnIndex])
                                5 -> sqliteQuery.bindNull(columnIndex)
                            }
                        }
                    }
                }
                SQLiteCursor(masterQuery, editTable, query)
            }
        }
}
