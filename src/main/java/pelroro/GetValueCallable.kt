package pelroro

import androidx.sqlite.SQLiteConnection

/**
 * AppSettingsDao.getValue: the text stored under one app setting id, or null when the id has no
 * row. [unused] is the second constructor argument the DAO passes (always 0).
 */
class GetValueCallable(private val id: Int, private val unused: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val statement = (p1 as SQLiteConnection).prepare("SELECT data FROM AppSettings WHERE id = ?")
        try {
            statement.bindLong(1, id.toLong())
            return if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
        } finally {
            statement.close()
        }
    }
}
