/*
 * Implements FilterDao directly against a RoomDatabase. An insert adapter binds each Filter's
 * fields to an INSERT OR IGNORE statement, and getData steps through a SELECT, rebuilding each
 * Filter column by column. The asset list goes through Converters in both directions, so text
 * written by fromFilterAssets must be readable by fromStringFilterAssets. getById builds on
 * getData and scans every filter's assets in memory.
 */
package com.syneno.db.rooms.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class FilterDao_Impl(private val __db: RoomDatabase) : FilterDao {
  /**
   * One Converters instance serves both writing and reading the filters column.
   */
  private val __converters = Converters()

  /**
   * Built once in init and reused for every insertAll call.
   */
  val __insertionAdapterOfFilter: EntityInsertAdapter<Filter>

  init {
    this.__insertionAdapterOfFilter = object : EntityInsertAdapter<Filter>() {
      override fun createQuery()
          = "INSERT OR IGNORE INTO `Filter` (`id`,`category`,`banner`,`position`,`enable`,`colorCode`,`textColorCode`,`filters`) VALUES (?,?,?,?,?,?,?,?)"

      // Bind indexes start at 1 and follow the column order in createQuery, so index 4 is position
      // and index 8 is filters.
      override fun bind(stmt: SQLiteStatement, value: Filter) {
        stmt.bindText(1, value.id)
        stmt.bindText(2, value.category)
        stmt.bindText(3, value.banner)
        // Ints are widened to Long because the statement binds integers as Long.
        stmt.bindLong(4, value.position.toLong())
        stmt.bindLong(5, value.enable.toLong())
        stmt.bindText(6, value.colorCode)
        stmt.bindText(7, value.textColorCode)
        // The whole asset list is stored as one text value in column 8.
        stmt.bindText(8, __converters.fromFilterAssets(value.filters))
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the list goes in as one unit; rows that
   * conflict are skipped by OR IGNORE instead of failing the batch.
   */
  override fun insertAll(list: ArrayList<Filter>) {
    performBlocking(__db, false, true) { _connection ->
      __insertionAdapterOfFilter.insert(_connection, list)
    }
  }

  /**
   * Loads every filter on each call and returns the first asset whose cId matches, or null when
   * none does.
   */
  override fun getById(id: String): FilterAssets? {
    val objects = getData()
    for(obj in objects) {
        for(items in obj.filters) {
            if(items.cId==id)
                return items
        }
    }
    return null
  }

  /**
   * Runs on a read-only connection without a transaction.
   */
  override fun getData(): List<Filter> {
    val _sql = "SELECT * from Filter"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        // Each lookup throws if the column is absent, so a schema change surfaces before any row
        // is read.
        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
        val _cursorIndexOfBanner = getColumnIndexOrThrow(_stmt, "banner")
        val _cursorIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
        val _cursorIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
        val _cursorIndexOfColorCode = getColumnIndexOrThrow(_stmt, "colorCode")
        val _cursorIndexOfTextColorCode = getColumnIndexOrThrow(_stmt, "textColorCode")
        val _cursorIndexOfFilters_ = getColumnIndexOrThrow(_stmt, "filters")
        val _result = java.util.ArrayList<Filter>()
        // step returns true while rows remain and false once the result set is exhausted.
        while(_stmt.step()) {
          // Integer columns are read as Long and narrowed with toInt.
          val _item = Filter(_stmt.getText(_cursorIndexOfId), _stmt.getText(_cursorIndexOfCategory),
            _stmt.getText(_cursorIndexOfBanner), _stmt.getLong(_cursorIndexOfPosition).toInt(),
            _stmt.getLong(_cursorIndexOfEnable).toInt(), _stmt.getText(_cursorIndexOfColorCode),
            _stmt.getText(_cursorIndexOfTextColorCode),
            __converters.fromStringFilterAssets(_stmt.getText(_cursorIndexOfFilters_)))
          _result.add(_item)
        }
        // An empty list when the table has no rows.
        _result
      } finally {
        // The statement is closed even if reading a row throws.
        _stmt.close()
      }
    }
  }
}
