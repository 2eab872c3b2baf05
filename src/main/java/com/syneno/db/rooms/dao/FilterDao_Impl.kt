package com.syneno.db.rooms.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets

/**
 * Implements FilterDao directly against the filters table, binding and reading columns by
 * position.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class FilterDao_Impl(private val __db: RoomDatabase) : FilterDao {
  /**
   * Converters turns the list of filter assets into one text value for storage and back again on
   * read.
   */
  private val __converters = Converters()

  private val __insertionAdapterOfFilter: EntityInsertAdapter<Filter>

  init {
    // The statement uses INSERT OR IGNORE, matching the IGNORE strategy declared on insertAll.
    this.__insertionAdapterOfFilter = object : EntityInsertAdapter<Filter>() {
      override fun createQuery()
          = "INSERT OR IGNORE INTO `filters` (`id`,`catId`,`categoryName`,`position`,`filters`,`modified`,`effect`,`cFolder`,`cImage`,`management`,`contentType`,`type`,`lastVisited`,`releaseDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list in createQuery; reordering either
      // side silently shifts values into the wrong columns.
      override fun bind(stmt: SQLiteStatement, value: Filter) {
        // Nullable text fields bind SQL NULL rather than a string.
        if (value.id == null) {
          stmt.bindNull(1)
        } else {
          stmt.bindText(1, value.id)
        }
        if (value.catId == null) {
          stmt.bindNull(2)
        } else {
          stmt.bindText(2, value.catId)
        }
        if (value.categoryName == null) {
          stmt.bindNull(3)
        } else {
          stmt.bindText(3, value.categoryName)
        }
        stmt.bindLong(4, value.position.toLong())
        // The whole asset list is stored as one text value in column 5, and a null from the
        // converter is stored as NULL.
        val __tmp_1 = __converters.fromFilterAssets(value.filters)
        if (__tmp_1 == null) {
          stmt.bindNull(5)
        } else {
          stmt.bindText(5, __tmp_1)
        }
        stmt.bindLong(6, value.modified.toLong())
        stmt.bindText(7, value.effect)
        stmt.bindLong(8, value.cFolder.toLong())
        if (value.cImage == null) {
          stmt.bindNull(9)
        } else {
          stmt.bindText(9, value.cImage)
        }
        stmt.bindLong(10, value.management.toLong())
        if (value.contentType == null) {
          stmt.bindNull(11)
        } else {
          stmt.bindText(11, value.contentType)
        }
        if (value.type == null) {
          stmt.bindNull(12)
        } else {
          stmt.bindText(12, value.type)
        }
        stmt.bindLong(13, value.lastVisited.toLong())
        // A missing releaseDate stays NULL, which keeps it distinct from 0.
        if (value.releaseDate == null) {
          stmt.bindNull(14)
        } else {
          stmt.bindLong(14, value.releaseDate)
        }
      }
    }
  }

  /**
   * performBlocking runs this as a write inside a single transaction, so the whole list is
   * committed together.
   */
  override fun insertAll(list: ArrayList<Filter>) {
    performBlocking(__db, false, true) { _connection ->
      __insertionAdapterOfFilter.insert(_connection, list)
    }
  }

  /**
   * Same linear scan as the interface default: every row is read and its assets decoded before the
   * search.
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

  override fun getData(): List<Filter> {
    val _sql = "SELECT * from filters"
    // Runs as a read-only call outside a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt = _connection.prepare(_sql)
      // The finally block closes the statement even if a column lookup or step throws.
      try {
        // Column indexes are resolved by name once, before the loop, and a missing column throws.
        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfCatId = getColumnIndexOrThrow(_stmt, "catId")
        val _cursorIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
        val _cursorIndexOfFilters_ = getColumnIndexOrThrow(_stmt, "filters")
        val _cursorIndexOfModified = getColumnIndexOrThrow(_stmt, "modified")
        val _cursorIndexOfEffect = getColumnIndexOrThrow(_stmt, "effect")
        val _cursorIndexOfCFolder = getColumnIndexOrThrow(_stmt, "cFolder")
        val _cursorIndexOfCImage = getColumnIndexOrThrow(_stmt, "cImage")
        val _cursorIndexOfManagement = getColumnIndexOrThrow(_stmt, "management")
        val _cursorIndexOfContentType = getColumnIndexOrThrow(_stmt, "contentType")
        val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
        val _cursorIndexOfLastVisited = getColumnIndexOrThrow(_stmt, "lastVisited")
        val _cursorIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _result = java.util.ArrayList<Filter>()
        // step() advances one row at a time and returns false after the last one.
        while(_stmt.step()) {
          val _item: Filter
          val _tmpId: String?
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId)
          }
          val _tmpCatId: String?
          if (_stmt.isNull(_cursorIndexOfCatId)) {
            _tmpCatId = null
          } else {
            _tmpCatId = _stmt.getText(_cursorIndexOfCatId)
          }
          val _tmpCategoryName: String?
          if (_stmt.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          }
          val _tmpPosition: Int
          // Integer columns are read as Long and narrowed with toInt, so a stored 2147483648
          // becomes -2147483648.
          _tmpPosition = _stmt.getLong(_cursorIndexOfPosition).toInt()
          val _tmpFilters: ArrayList<FilterAssets>
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfFilters_)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfFilters_)
          }
          // A NULL filters column reaches the converter as null, and its result becomes the
          // filters list.
          _tmpFilters = __converters.convert(_tmp)
          val _tmpModified: Int
          _tmpModified = _stmt.getLong(_cursorIndexOfModified).toInt()
          val _tmpEffect: String
          _tmpEffect = _stmt.getText(_cursorIndexOfEffect)
          val _tmpCFolder: Int
          _tmpCFolder = _stmt.getLong(_cursorIndexOfCFolder).toInt()
          val _tmpCImage: String?
          if (_stmt.isNull(_cursorIndexOfCImage)) {
            _tmpCImage = null
          } else {
            _tmpCImage = _stmt.getText(_cursorIndexOfCImage)
          }
          val _tmpManagement: Int
          _tmpManagement = _stmt.getLong(_cursorIndexOfManagement).toInt()
          val _tmpContentType: String?
          if (_stmt.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null
          } else {
            _tmpContentType = _stmt.getText(_cursorIndexOfContentType)
          }
          val _tmpType: String?
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType)
          }
          val _tmpLastVisited: Int
          _tmpLastVisited = _stmt.getLong(_cursorIndexOfLastVisited).toInt()
          val _tmpReleaseDate: Long?
          if (_stmt.isNull(_cursorIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getLong(_cursorIndexOfReleaseDate)
          }
          // Values are passed positionally in Filter's constructor order.
          _item = Filter(_tmpId,_tmpCatId,_tmpCategoryName,_tmpPosition,_tmpFilters,_tmpModified,_tmpEffect,_tmpCFolder,_tmpCImage,_tmpManagement,_tmpContentType,_tmpType,_tmpLastVisited,_tmpReleaseDate)
          _result.add(_item)
        }
        // An empty table yields an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
