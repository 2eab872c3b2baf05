/*
 * Adapts a compiled SupportSQLiteDatabase statement to the Room driver statement API for
 * statements that return no rows. Bind calls go to the compiled delegate, and bindText maps to
 * bindString. step executes the delegate once and reports no row. Every column accessor either
 * reports zero columns or throws.
 */
package pelroro

import androidx.room.driver.SupportSQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.throwSQLiteException

class DelegatingSQLiteStatement(
    db: SupportSQLiteDatabase,
    sql: String
) : SupportSQLiteStatement(db, sql) {

    /**
     * Compiled once at construction, so each step runs the same statement with whatever values are
     * bound at that moment.
     */
    private val delegate: androidx.sqlite.db.SupportSQLiteStatement = db.compileStatement(sql)

    override fun step(): Boolean {
        h()
        delegate.execute()
        // Returning false tells the caller there is no result row, so a read loop ends after the
        // single execute.
        return false
    }

    override fun bindLong(index: Int, value: Long) {
        h()
        delegate.bindLong(index, value)
    }

    override fun bindText(index: Int, value: String) {
        h()
        delegate.bindString(index, value)
    }

    override fun close() {
        delegate.close()
        c = true
    }

    override fun bindNull(index: Int) {
        h()
        delegate.bindNull(index)
    }

    override fun getColumnCount(): Int {
        h()
        return 0
    }

    override fun getColumnName(index: Int): String {
        h()
        // Error code 21 is thrown by every row accessor because step never yields a row.
        throwSQLiteException(21, "no row")
    }

    override fun getText(index: Int): String {
        h()
        throwSQLiteException(21, "no row")
    }

    override fun isNull(index: Int): Boolean {
        h()
        throwSQLiteException(21, "no row")
    }

    override fun getLong(index: Int): Long {
        h()
        throwSQLiteException(21, "no row")
    }

    /**
     * Reset is empty, so values bound on the delegate stay in place between steps.
     */
    override fun reset() {}
}
