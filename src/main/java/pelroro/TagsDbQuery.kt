/*
 * Runs one database operation chosen by type, taking its input as Any? and casting it. Types 0 and
 * 1 clear a table through a connection. Types 2 to 4 read every TagsHomeTable row into a list,
 * differing only in sort order. Type 5 steps a statement once, and any other type collects the
 * first column into a set of Ints. A wrong or null argument makes the cast throw before any SQL
 * runs.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.syneno.db.rooms.TagsHomeTable

class TagsDbQuery(private val type: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // Clears a different table from type 1, TageHomeResTable, spelled as it stands.
                val sql = "DELETE FROM TageHomeResTable"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // One step executes the DELETE. The result is ignored and null is returned;
                    // finally still closes the statement after return or on error.
                    statement.step()
                    return null
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val sql = "DELETE FROM TagsHomeTable"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    statement.step()
                    return null
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Rows come back with the lowest discoverPosition first; type 3 uses position
                // instead.
                val sql = "SELECT * FROM TagsHomeTable ORDER BY discoverPosition ASC"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // Each column index is resolved once, before the loop. The call throws if a
                    // column is absent from the result.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
                    val _columnIndexOfDiscoverPosition = getColumnIndexOrThrow(statement, "discoverPosition")
                    val _columnIndexOfFilter = getColumnIndexOrThrow(statement, "filter")
                    val _result = ArrayList<TagsHomeTable>()
                    while (statement.step()) {
                        val _item: TagsHomeTable
                        val _tmpId: String
                        // A NULL text column becomes an empty string, so id, title and filter are
                        // never null on the item.
                        if (statement.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = statement.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (statement.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = statement.getText(_columnIndexOfTitle)
                        }
                        val _tmpPosition: Int
                        // toInt keeps only the low 32 bits. For example, 4294967297 becomes 1 and
                        // 2147483648 becomes -2147483648.
                        _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDiscoverPosition: Int
                        _tmpDiscoverPosition = statement.getLong(_columnIndexOfDiscoverPosition).toInt()
                        val _tmpFilter: String
                        if (statement.isNull(_columnIndexOfFilter)) {
                            _tmpFilter = ""
                        } else {
                            _tmpFilter = statement.getText(_columnIndexOfFilter)
                        }
                        // Fields are assigned after a no-argument construction, so the item holds
                        // exactly the values read from this row.
                        _item = TagsHomeTable()
                        _item.id = _tmpId
                        _item.title = _tmpTitle
                        _item.position = _tmpPosition
                        _item.discoverPosition = _tmpDiscoverPosition
                        _item.filter = _tmpFilter
                        _result.add(_item)
                    }
                    // With no rows the list is empty, not null.
                    return _result
                } finally {
                    statement.close()
                }
            }
            3 -> {
                // Same mapping as type 2, ordered by position ascending.
                val sql = "SELECT * FROM TagsHomeTable ORDER BY position ASC"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
                    val _columnIndexOfDiscoverPosition = getColumnIndexOrThrow(statement, "discoverPosition")
                    val _columnIndexOfFilter = getColumnIndexOrThrow(statement, "filter")
                    val _result = ArrayList<TagsHomeTable>()
                    while (statement.step()) {
                        val _item: TagsHomeTable
                        val _tmpId: String
                        if (statement.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = statement.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (statement.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = statement.getText(_columnIndexOfTitle)
                        }
                        val _tmpPosition: Int
                        _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDiscoverPosition: Int
                        _tmpDiscoverPosition = statement.getLong(_columnIndexOfDiscoverPosition).toInt()
                        val _tmpFilter: String
                        if (statement.isNull(_columnIndexOfFilter)) {
                            _tmpFilter = ""
                        } else {
                            _tmpFilter = statement.getText(_columnIndexOfFilter)
                        }
                        _item = TagsHomeTable()
                        _item.id = _tmpId
                        _item.title = _tmpTitle
                        _item.position = _tmpPosition
                        _item.discoverPosition = _tmpDiscoverPosition
                        _item.filter = _tmpFilter
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // There is no ORDER BY here, so SQL does not fix the row order.
                val sql = "SELECT * FROM TagsHomeTable"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
                    val _columnIndexOfDiscoverPosition = getColumnIndexOrThrow(statement, "discoverPosition")
                    val _columnIndexOfFilter = getColumnIndexOrThrow(statement, "filter")
                    val _result = ArrayList<TagsHomeTable>()
                    while (statement.step()) {
                        val _item: TagsHomeTable
                        val _tmpId: String
                        if (statement.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = statement.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (statement.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = statement.getText(_columnIndexOfTitle)
                        }
                        val _tmpPosition: Int
                        _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDiscoverPosition: Int
                        _tmpDiscoverPosition = statement.getLong(_columnIndexOfDiscoverPosition).toInt()
                        val _tmpFilter: String
                        if (statement.isNull(_columnIndexOfFilter)) {
                            _tmpFilter = ""
                        } else {
                            _tmpFilter = statement.getText(_columnIndexOfFilter)
                        }
                        _item = TagsHomeTable()
                        _item.id = _tmpId
                        _item.title = _tmpTitle
                        _item.position = _tmpPosition
                        _item.discoverPosition = _tmpDiscoverPosition
                        _item.filter = _tmpFilter
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            5 -> {
                // The caller supplies and owns this statement. It is not closed here, and the
                // result is true when a row is produced.
                val _stmt = p1 as SQLiteStatement
                return _stmt.step()
            }
            else -> {
                val _stmt = p1 as SQLiteStatement
                // Reads column 0 of each row as an Int. Duplicates collapse and the first-seen
                // order is kept: rows 3, 3 and 7 give {3, 7}.
                return buildSet<Int> {
                    while (_stmt.step()) {
                        add(_stmt.getLong(0).toInt())
                    }
                }
            }
        }
    }
}
