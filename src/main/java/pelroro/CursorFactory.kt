/*
 * Cursor factory that binds the support query's arguments onto the framework SQLiteQuery and then
 * wraps it in a SQLiteCursor. The database argument is not used.
 */
package pelroro

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class CursorFactory(private val query: SupportSQLiteQuery) :
    Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {
    override fun invoke(db: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, sqliteQuery: SQLiteQuery?): SQLiteCursor {
        // A null sqliteQuery throws NullPointerException here. Binding comes before the cursor is
        // created, so the query runs with its arguments in place.
        query.bindTo(FrameworkSQLiteProgram(sqliteQuery!!))
        return SQLiteCursor(driver, editTable, sqliteQuery)
    }
}
