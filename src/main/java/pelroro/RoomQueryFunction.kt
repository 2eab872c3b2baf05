/*
 * Runs one fixed database operation, chosen by the integer kind, on the SQLiteConnection passed as
 * the single argument: whole-table reads, filtered and joined reads, a row count, or a table-wide
 * DELETE. invoke switches on kind and either runs the SQL inline or hands the connection to one of
 * four private loaders for HomeBanner and RainBow rows. Each path prepares one statement, resolves
 * column indexes (by name, except the CollageModel reads, which use fixed positions), steps
 * through the rows while turning NULL text into "" and integers into Int, builds entity objects,
 * and closes the statement in a finally block. Reads return an ArrayList, a single object, an Int
 * or null, and deletes return null. kind is the only state and is fixed at construction, so one
 * instance always performs the same operation.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.db.rooms.AdsBackupIds
import com.syneno.db.rooms.AdsOffline
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.Sticker

/**
 * One function object whose behaviour is chosen by [kind]: Room queries,
 * serializer factories and small callbacks.
 */
class RoomQueryFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Runs for kind 12 and returns an ArrayList<HomeBanner> with one entry per enabled row. The
     * parameter is typed Any? so invoke can forward its own argument unchanged, which makes the
     * cast below the only type check.
     */
    private fun loadEnabledHomeBanners(connection: Any?): Any? {
        // The argument must be a SQLiteConnection, or the cast throws before any SQL runs.
        connection as SQLiteConnection
        // DESC puts the highest position first, the opposite of the RainBow and
        // SaveMaterial-ordered queries, which sort ascending.
        val sql = "SELECT * FROM HomeBanner WHERE enable=1 ORDER BY position DESC"
        // prepare is called before the try, so if it throws (unknown table or bad SQL) no
        // statement exists to close, and the exception goes straight to the caller of invoke.
        val _stmt = connection.prepare(sql)
        try {
            // All seven indexes are resolved once, before the loop. A renamed or missing column
            // therefore fails at once with an exception, even when no row matches, rather than
            // partway through reading.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBanner = getColumnIndexOrThrow(_stmt, "banner")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "categoryId")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "categoryName")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
            val _columnIndexOfSubId = getColumnIndexOrThrow(_stmt, "subId")
            // When no row matches, the result is an empty list, never null.
            val _result = ArrayList<HomeBanner>()
            // Each true from step moves the statement onto the next row, and the loop body reads
            // only that row. False ends the loop, so when no banner is enabled, _result stays
            // empty.
            while (_stmt.step()) {
                val _item: HomeBanner
                val _tmpId: String
                // A NULL id becomes "", so a caller cannot tell a NULL from a stored empty string.
                // Every text column below follows the same rule.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = ""
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpBanner: String
                if (_stmt.isNull(_columnIndexOfBanner)) {
                    _tmpBanner = ""
                } else {
                    _tmpBanner = _stmt.getText(_columnIndexOfBanner)
                }
                val _tmpCategoryId: String
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    _tmpCategoryId = ""
                } else {
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                }
                val _tmpCategoryName: String
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    _tmpCategoryName = ""
                } else {
                    _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val _tmpPosition: Int
                // position and enable are read with getLong and no isNull check, unlike the text
                // columns. They are then narrowed with toInt, so a stored value outside the Int
                // range wraps around.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpEnable: Int
                _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                val _tmpSubId: String
                if (_stmt.isNull(_columnIndexOfSubId)) {
                    _tmpSubId = ""
                } else {
                    _tmpSubId = _stmt.getText(_columnIndexOfSubId)
                }
                // HomeBanner is created with its no-argument constructor and filled field by
                // field. Adding a column therefore needs both a new index lookup above and a new
                // assignment here, or the field keeps its default.
                _item = HomeBanner()
                _item.id = _tmpId
                _item.banner = _tmpBanner
                _item.categoryId = _tmpCategoryId
                _item.categoryName = _tmpCategoryName
                _item.position = _tmpPosition
                _item.enable = _tmpEnable
                _item.subId = _tmpSubId
                _result.add(_item)
            }
            // The list is returned from inside try, but the finally block runs first, so the
            // statement is already closed when the caller receives the list.
            return _result
        } finally {
            // close sits in finally, so the prepared statement is released even when a read or a
            // cast throws. It also runs after the return inside the try.
            _stmt.close()
        }
    }

    /**
     * Runs for kind 13. Its row reading matches loadEnabledHomeBanners line for line, and only the
     * WHERE clause differs, so a change to HomeBanner's columns must be made in both methods.
     */
    private fun loadHomeBannersExceptPro(connection: Any?): Any? {
        connection as SQLiteConnection
        // A NULL categoryName makes the comparison NULL rather than true, so banners with no
        // category name are dropped here as well as those named 'Pro'. The same banner can
        // therefore be in loadEnabledHomeBanners yet missing here.
        val sql = "SELECT * FROM HomeBanner WHERE enable=1 AND categoryName != 'Pro' ORDER BY position DESC"
        // As in the other loaders, a failure in prepare happens before the try and leaves nothing
        // open.
        val _stmt = connection.prepare(sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBanner = getColumnIndexOrThrow(_stmt, "banner")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "categoryId")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "categoryName")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
            val _columnIndexOfSubId = getColumnIndexOrThrow(_stmt, "subId")
            // An empty list is returned when every enabled banner is named 'Pro' or has no
            // category name.
            val _result = ArrayList<HomeBanner>()
            while (_stmt.step()) {
                val _item: HomeBanner
                val _tmpId: String
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = ""
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpBanner: String
                if (_stmt.isNull(_columnIndexOfBanner)) {
                    _tmpBanner = ""
                } else {
                    _tmpBanner = _stmt.getText(_columnIndexOfBanner)
                }
                val _tmpCategoryId: String
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    _tmpCategoryId = ""
                } else {
                    _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
                }
                val _tmpCategoryName: String
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    _tmpCategoryName = ""
                } else {
                    _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpEnable: Int
                _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                val _tmpSubId: String
                if (_stmt.isNull(_columnIndexOfSubId)) {
                    _tmpSubId = ""
                } else {
                    _tmpSubId = _stmt.getText(_columnIndexOfSubId)
                }
                _item = HomeBanner()
                _item.id = _tmpId
                _item.banner = _tmpBanner
                _item.categoryId = _tmpCategoryId
                _item.categoryName = _tmpCategoryName
                _item.position = _tmpPosition
                _item.enable = _tmpEnable
                _item.subId = _tmpSubId
                _result.add(_item)
            }
            // Rows arrive highest position first. Example: enabled banners at positions 1, 7 and
            // 4, none named 'Pro', come back in the order 7, 4, 1.
            return _result
        } finally {
            _stmt.close()
        }
    }



    /**
     * Runs for kind 18 and returns every enabled RainBow as an ArrayList, lowest position first.
     * An empty table or one with no enabled rows gives an empty list, not null.
     */
    private fun loadRainBows(connection: Any?): Any? {
        connection as SQLiteConnection
        // ASC puts the lowest position first. Only rows with enable exactly 1 are returned, so 2
        // or -1 count as disabled here.
        val sql = "SELECT * FROM RainBow WHERE enable=1 ORDER BY position ASC"
        // The statement is prepared outside the try, which matches the other loaders; only after
        // this succeeds does the finally block take charge of closing it.
        val _stmt = connection.prepare(sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfInnerCode = getColumnIndexOrThrow(_stmt, "innerCode")
            val _columnIndexOfMiddleCode = getColumnIndexOrThrow(_stmt, "middleCode")
            val _columnIndexOfOuterCode = getColumnIndexOrThrow(_stmt, "outerCode")
            val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "is_free")
            val _columnIndexOfIsPremium = getColumnIndexOrThrow(_stmt, "is_premium")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            // The list grows one RainBow per stepped row, in the order the SQL sorting produced.
            val _result = ArrayList<RainBow>()
            while (_stmt.step()) {
                val _item: RainBow
                val _tmpId: String
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = ""
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpInnerCode: String
                if (_stmt.isNull(_columnIndexOfInnerCode)) {
                    _tmpInnerCode = ""
                } else {
                    _tmpInnerCode = _stmt.getText(_columnIndexOfInnerCode)
                }
                val _tmpMiddleCode: String
                if (_stmt.isNull(_columnIndexOfMiddleCode)) {
                    _tmpMiddleCode = ""
                } else {
                    _tmpMiddleCode = _stmt.getText(_columnIndexOfMiddleCode)
                }
                val _tmpOuterCode: String
                if (_stmt.isNull(_columnIndexOfOuterCode)) {
                    _tmpOuterCode = ""
                } else {
                    _tmpOuterCode = _stmt.getText(_columnIndexOfOuterCode)
                }
                val _tmpEnable: Int
                // The four integer columns are read without null checks and narrowed from Long to
                // Int, the same as in the banner loaders.
                _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                val _tmpIsFree: Int
                _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
                val _tmpIsPremium: Int
                _tmpIsPremium = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                // RainBow takes its eight values positionally: four Strings, then four Ints in the
                // order enable, is_free, is_premium, position. Two values of the same type given
                // in swapped order would compile and store wrong data.
                _item = RainBow(_tmpId,_tmpInnerCode,_tmpMiddleCode,_tmpOuterCode,_tmpEnable,_tmpIsFree,_tmpIsPremium,_tmpPosition)
                _result.add(_item)
            }
            // Example: enabled rows at positions 5, 2 and 9 come back in the order 2, 5, 9.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs for kind 19 and returns one RainBow or null, never a list. Callers of kind 18 and kind
     * 19 must therefore expect different result types from the same invoke.
     */
    private fun loadFirstRainBow(connection: Any?): Any? {
        connection as SQLiteConnection
        // LIMIT 1 after ORDER BY position ASC returns the enabled RainBow with the lowest
        // position. Ties between equal positions come back in no defined order.
        val sql = "SELECT * FROM RainBow WHERE enable=1 ORDER BY position ASC LIMIT 1"
        // Column lookups below repeat those of loadRainBows, so a schema change to RainBow must be
        // mirrored in both methods.
        val _stmt = connection.prepare(sql)
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfInnerCode = getColumnIndexOrThrow(_stmt, "innerCode")
            val _columnIndexOfMiddleCode = getColumnIndexOrThrow(_stmt, "middleCode")
            val _columnIndexOfOuterCode = getColumnIndexOrThrow(_stmt, "outerCode")
            val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
            val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "is_free")
            val _columnIndexOfIsPremium = getColumnIndexOrThrow(_stmt, "is_premium")
            val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
            // _result is a val without an initializer. The compiler accepts this because the step
            // branch and the else branch each assign it exactly once.
            val _result: RainBow?
            if (_stmt.step()) {
                val _tmpId: String
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = ""
                } else {
                    _tmpId = _stmt.getText(_columnIndexOfId)
                }
                val _tmpInnerCode: String
                if (_stmt.isNull(_columnIndexOfInnerCode)) {
                    _tmpInnerCode = ""
                } else {
                    _tmpInnerCode = _stmt.getText(_columnIndexOfInnerCode)
                }
                val _tmpMiddleCode: String
                if (_stmt.isNull(_columnIndexOfMiddleCode)) {
                    _tmpMiddleCode = ""
                } else {
                    _tmpMiddleCode = _stmt.getText(_columnIndexOfMiddleCode)
                }
                val _tmpOuterCode: String
                if (_stmt.isNull(_columnIndexOfOuterCode)) {
                    _tmpOuterCode = ""
                } else {
                    _tmpOuterCode = _stmt.getText(_columnIndexOfOuterCode)
                }
                val _tmpEnable: Int
                _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                val _tmpIsFree: Int
                _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
                val _tmpIsPremium: Int
                _tmpIsPremium = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                _result = RainBow(_tmpId,_tmpInnerCode,_tmpMiddleCode,_tmpOuterCode,_tmpEnable,_tmpIsFree,_tmpIsPremium,_tmpPosition)
            } else {
                // No enabled RainBow row gives null, not an exception, so callers must handle an
                // empty table.
                _result = null
            }
            // Example: with enabled rows at positions 5, 2 and 9, only the row at position 2 is
            // returned; the other two are never read.
            return _result
        } finally {
            _stmt.close()
        }
    }








    /**
     * Each kind expects one argument type and casts p1 to it unchecked, so the wrong type throws
     * ClassCastException. Kinds 0 to 28 are listed below; any other value, including a negative
     * one, falls through to the Sticker query and needs a SQLiteConnection.
     */
    override fun invoke(p1: Any?): Any? {
        // Only kinds 0, 1, 2, 4 to 14, 18 and 19 have their own branch. Kinds 3, 15, 16, 17 and
        // every other value reach else. Every branch ends in a return, so nothing runs after the
        // when.
        when (kind) {
            0 -> {
                // The cast comes first, so a wrong argument type throws ClassCastException before
                // any SQL is prepared. Every branch below opens the same way.
                val connection = p1 as SQLiteConnection
                // No WHERE and no ORDER BY: every row is returned, in no guaranteed order. An
                // empty table gives an empty list, not null.
                val sql = "SELECT * FROM AdsBackupIds"
                // No parameters are bound, so the statement can be stepped right after prepare.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRequestCount = getColumnIndexOrThrow(_stmt, "requestCount")
                    val _columnIndexOfExpireTime = getColumnIndexOrThrow(_stmt, "expireTime")
                    // Rows are appended in the order step returns them. With no ORDER BY, callers
                    // should not depend on that order.
                    val _result = ArrayList<AdsBackupIds>()
                    while (_stmt.step()) {
                        val _item: AdsBackupIds
                        val _tmpName: String
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = ""
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpRequestCount: Int
                        // requestCount has no isNull check and is narrowed from Long to Int, just
                        // like expireTime below.
                        _tmpRequestCount = _stmt.getLong(_columnIndexOfRequestCount).toInt()
                        val _tmpExpireTime: Int
                        // getLong is narrowed with toInt, which keeps only the low 32 bits. A
                        // stored 4294967297 (2^32 + 1) becomes 1, and 2147483648 becomes
                        // -2147483648.
                        _tmpExpireTime = _stmt.getLong(_columnIndexOfExpireTime).toInt()
                        // name and id are both String and passed positionally, so swapping them
                        // compiles but stores each in the other's field.
                        _item = AdsBackupIds(_tmpName,_tmpId,_tmpRequestCount,_tmpExpireTime)
                        // Each row becomes exactly one AdsBackupIds, so the list size equals the
                        // table's row count.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 1 empties AdsBackupRequest, a table that no read in this class returns, and
            // gives back null.
            1 -> {
                val connection = p1 as SQLiteConnection
                // The DELETE has no WHERE clause, so all rows go in one step. Running it twice in
                // a row does no harm; the second run finds nothing to remove.
                val sql = "DELETE FROM AdsBackupRequest"
                val _stmt = connection.prepare(sql)
                try {
                    // A single step runs the DELETE, and no row count is returned. The caller
                    // always gets null, whether rows were removed or the table was empty.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // The return sits after try/finally, so the statement is already closed when null
                // is returned. If step throws, close still runs and the exception passes up
                // without reaching this line.
                return null
            }
            // Kind 2 reads all AdsOffline rows into an ArrayList, and an empty table gives an
            // empty list.
            2 -> {
                val connection = p1 as SQLiteConnection
                // Returns every row regardless of the enable value; filtering on it is left to the
                // caller. Row order is not guaranteed.
                val sql = "SELECT * FROM AdsOffline"
                // The statement has no bound parameters, and stepping starts at once inside the
                // try below.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfEnableState = getColumnIndexOrThrow(_stmt, "enable")
                    val _result = ArrayList<AdsOffline>()
                    while (_stmt.step()) {
                        val _item: AdsOffline
                        val _tmpName: String
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = ""
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpEnableState: Int
                        // The "enable" column is read as an integer with no null check and
                        // narrowed to Int.
                        _tmpEnableState = _stmt.getLong(_columnIndexOfEnableState).toInt()
                        // AdsOffline is built positionally from name, id and the enable value.
                        // name and id are both String, so their order decides which field each
                        // lands in.
                        _item = AdsOffline(_tmpName,_tmpId,_tmpEnableState)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 4 returns enabled Backgrounds as an ArrayList, with rows that have a
            // SaveMaterial match first.
            4 -> {
                val connection = p1 as SQLiteConnection
                // Selecting b.* keeps SaveMaterial's own id out of the result, so the name lookup
                // for "id" below finds only the Backgrounds column. The LEFT JOIN yields one row
                // per matching SaveMaterial row, so an id stored there twice returns the
                // background twice. Rows with a SaveMaterial match come first, then all rows by
                // position ascending.
                val sql = "SELECT b.* FROM Backgrounds b LEFT JOIN SaveMaterial sm ON sm.id = b.id WHERE b.enable = 1 ORDER BY CASE WHEN sm.id IS NOT NULL THEN 0 ELSE 1 END, b.position ASC"
                // Example: enabled backgrounds X at position 1 and Y at position 3, with a
                // SaveMaterial row only for Y, come back as Y then X. The CASE puts Y in group 0,
                // and only then is position compared.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfImagesList = getColumnIndexOrThrow(_stmt, "imagesList")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "free")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfAtHome = getColumnIndexOrThrow(_stmt, "atHome")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfPremium = getColumnIndexOrThrow(_stmt, "premium")
                    val _columnIndexOfSingleMode = getColumnIndexOrThrow(_stmt, "singleMode")
                    // An empty list comes back when no background is enabled. A missing
                    // SaveMaterial match never removes a row, because the join is LEFT.
                    val _result = ArrayList<Backgrounds>()
                    while (_stmt.step()) {
                        val _item: Backgrounds
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpThumbnail: String
                        if (_stmt.isNull(_columnIndexOfThumbnail)) {
                            _tmpThumbnail = ""
                        } else {
                            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                        }
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        // imagesList is kept as the raw stored text and is not parsed here; a NULL
                        // becomes "".
                        val _tmpImagesList: String
                        if (_stmt.isNull(_columnIndexOfImagesList)) {
                            _tmpImagesList = ""
                        } else {
                            _tmpImagesList = _stmt.getText(_columnIndexOfImagesList)
                        }
                        val _tmpEnable: Int
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpFree: Int
                        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
                        val _tmpDate: String
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = ""
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        val _tmpAtHome: String
                        if (_stmt.isNull(_columnIndexOfAtHome)) {
                            _tmpAtHome = ""
                        } else {
                            _tmpAtHome = _stmt.getText(_columnIndexOfAtHome)
                        }
                        val _tmpCategory: String
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = ""
                        } else {
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        }
                        val _tmpPremium: Int
                        _tmpPremium = _stmt.getLong(_columnIndexOfPremium).toInt()
                        // singleMode is the one Boolean field filled here. It is stored as an
                        // integer and converted on the next lines.
                        val _tmpSingleMode: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfSingleMode).toInt()
                        // Any non-zero stored value reads as true, so 2 and -1 both become true.
                        // Only 0 is false.
                        _tmpSingleMode = _tmp != 0
                        // Backgrounds is created empty and filled field by field, so every column
                        // added to the lookups above also needs an assignment below.
                        _item = Backgrounds()
                        _item.id = _tmpId
                        _item.title = _tmpTitle
                        _item.thumbnail = _tmpThumbnail
                        _item.position = _tmpPosition
                        _item.imagesList = _tmpImagesList
                        _item.enable = _tmpEnable
                        _item.free = _tmpFree
                        _item.date = _tmpDate
                        _item.atHome = _tmpAtHome
                        _item.category = _tmpCategory
                        _item.premium = _tmpPremium
                        _item.singleMode = _tmpSingleMode
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 5 returns how many CollageModel rows have a non-NULL id, as an Int inside Any?.
            5 -> {
                val connection = p1 as SQLiteConnection
                val sql = "SELECT COUNT(id) from CollageModel"
                // The statement is closed in finally whether or not step or the read throws.
                val _stmt = connection.prepare(sql)
                try {
                    // An aggregate with no GROUP BY always yields exactly one row, and COUNT gives
                    // 0 on an empty table, never NULL. So the result is an Int in practice and the
                    // null branches do not fire. COUNT(id) skips rows whose id is NULL.
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            // Example: a table of 12 rows, one of them with a NULL id, yields 11.
                            // The Long count is narrowed with toInt, which changes only counts
                            // beyond the Int range.
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    // The local type is Int? only because of the null branches. Callers receive
                    // Any? and must cast it to Int themselves.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 6 builds small CollageThumb items from five CollageModel columns instead of
            // reading whole rows.
            6 -> {
                val connection = p1 as SQLiteConnection
                // Columns are read by position (0 to 4) below, not by name, so this select list's
                // order must match those reads. Reordering or inserting a column here shifts every
                // read. Sorting is by imageCount first, with position breaking ties.
                val sql = "SELECT idOnline,free,premium,thumb,imageCount FROM  CollageModel ORDER BY imageCount ASC, position ASC"
                // No column names are resolved for this statement; the positional reads below
                // depend only on the select list.
                val _stmt = connection.prepare(sql)
                try {
                    // An empty CollageModel gives an empty list.
                    val _result = ArrayList<CollageThumb>()
                    while (_stmt.step()) {
                        val _item: CollageThumb
                        val _tmpIdOnline: String
                        // Index 0 is idOnline, following the select list order, and a NULL becomes
                        // "".
                        if (_stmt.isNull(0)) {
                            _tmpIdOnline = ""
                        } else {
                            _tmpIdOnline = _stmt.getText(0)
                        }
                        val _tmpFree: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(1).toInt()
                        // free and premium follow the same rule: any non-zero integer is true.
                        _tmpFree = _tmp != 0
                        val _tmpPremium: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(2).toInt()
                        _tmpPremium = _tmp_1 != 0
                        val _tmpThumb: String
                        if (_stmt.isNull(3)) {
                            _tmpThumb = ""
                        } else {
                            _tmpThumb = _stmt.getText(3)
                        }
                        val _tmpImageCount: Int
                        // imageCount at index 4 has no null check and is narrowed to Int. It is
                        // also the main sort key. Example: a row with imageCount 2 at position 7
                        // comes before one with imageCount 3 at position 1.
                        _tmpImageCount = _stmt.getLong(4).toInt()
                        // CollageThumb is positional (String, Boolean, Boolean, String, Int). free
                        // and premium are both Boolean, so swapping them would compile and mix up
                        // the flags.
                        _item = CollageThumb(_tmpIdOnline,_tmpFree,_tmpPremium,_tmpThumb,_tmpImageCount)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 7 returns every CustomAdvertisement row as an ArrayList; an empty table gives
            // an empty list.
            7 -> {
                val connection = p1 as SQLiteConnection
                // No filter and no ORDER BY, so disabled rows are included and order is
                // unspecified.
                val sql = "SELECT * FROM CustomAdvertisement "
                // Fourteen columns are resolved by name below, and a missing one throws before any
                // row is read.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfAddDesc = getColumnIndexOrThrow(_stmt, "addDesc")
                    val _columnIndexOfAddTitle = getColumnIndexOrThrow(_stmt, "addTitle")
                    val _columnIndexOfCustomMulti = getColumnIndexOrThrow(_stmt, "customMulti")
                    val _columnIndexOfBanner = getColumnIndexOrThrow(_stmt, "banner")
                    val _columnIndexOfColor = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfDesignPage = getColumnIndexOrThrow(_stmt, "designPage")
                    val _columnIndexOfDownload = getColumnIndexOrThrow(_stmt, "download")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    val _columnIndexOfIcon = getColumnIndexOrThrow(_stmt, "icon")
                    val _columnIndexOfInstall = getColumnIndexOrThrow(_stmt, "install")
                    val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                    val _columnIndexOfReview = getColumnIndexOrThrow(_stmt, "review")
                    val _result = ArrayList<CustomAdvertisement>()
                    while (_stmt.step()) {
                        val _item: CustomAdvertisement
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpAddDesc: String
                        if (_stmt.isNull(_columnIndexOfAddDesc)) {
                            _tmpAddDesc = ""
                        } else {
                            _tmpAddDesc = _stmt.getText(_columnIndexOfAddDesc)
                        }
                        val _tmpAddTitle: String
                        if (_stmt.isNull(_columnIndexOfAddTitle)) {
                            _tmpAddTitle = ""
                        } else {
                            _tmpAddTitle = _stmt.getText(_columnIndexOfAddTitle)
                        }
                        val _tmpCustomMulti: String
                        if (_stmt.isNull(_columnIndexOfCustomMulti)) {
                            _tmpCustomMulti = ""
                        } else {
                            _tmpCustomMulti = _stmt.getText(_columnIndexOfCustomMulti)
                        }
                        val _tmpBanner: String
                        if (_stmt.isNull(_columnIndexOfBanner)) {
                            _tmpBanner = ""
                        } else {
                            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
                        }
                        val _tmpColor: String
                        if (_stmt.isNull(_columnIndexOfColor)) {
                            _tmpColor = ""
                        } else {
                            _tmpColor = _stmt.getText(_columnIndexOfColor)
                        }
                        val _tmpDate: String
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = ""
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        val _tmpDesignPage: String
                        if (_stmt.isNull(_columnIndexOfDesignPage)) {
                            _tmpDesignPage = ""
                        } else {
                            _tmpDesignPage = _stmt.getText(_columnIndexOfDesignPage)
                        }
                        val _tmpDownload: String
                        if (_stmt.isNull(_columnIndexOfDownload)) {
                            _tmpDownload = ""
                        } else {
                            _tmpDownload = _stmt.getText(_columnIndexOfDownload)
                        }
                        val _tmpEnable: Int
                        // enable is the only integer column read here. The other thirteen are text
                        // and fall back to "" when NULL.
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpIcon: String
                        if (_stmt.isNull(_columnIndexOfIcon)) {
                            _tmpIcon = ""
                        } else {
                            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
                        }
                        val _tmpInstall: String
                        if (_stmt.isNull(_columnIndexOfInstall)) {
                            _tmpInstall = ""
                        } else {
                            _tmpInstall = _stmt.getText(_columnIndexOfInstall)
                        }
                        val _tmpRating: String
                        if (_stmt.isNull(_columnIndexOfRating)) {
                            _tmpRating = ""
                        } else {
                            _tmpRating = _stmt.getText(_columnIndexOfRating)
                        }
                        val _tmpReview: String
                        if (_stmt.isNull(_columnIndexOfReview)) {
                            _tmpReview = ""
                        } else {
                            _tmpReview = _stmt.getText(_columnIndexOfReview)
                        }
                        // CustomAdvertisement is created empty and given fourteen assignments. A
                        // table column with no lookup above is fetched by SELECT * but never
                        // copied into the object.
                        _item = CustomAdvertisement()
                        _item.id = _tmpId
                        _item.addDesc = _tmpAddDesc
                        _item.addTitle = _tmpAddTitle
                        _item.customMulti = _tmpCustomMulti
                        _item.banner = _tmpBanner
                        _item.color = _tmpColor
                        _item.date = _tmpDate
                        _item.designPage = _tmpDesignPage
                        _item.download = _tmpDownload
                        _item.enable = _tmpEnable
                        _item.icon = _tmpIcon
                        _item.install = _tmpInstall
                        _item.rating = _tmpRating
                        _item.review = _tmpReview
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 8 returns enabled Doodle rows as an ArrayList, highest position first.
            8 -> {
                val connection = p1 as SQLiteConnection
                // DESC lists the highest position first. Disabled doodles are excluded by the
                // WHERE clause.
                val sql = "SELECT * FROM Doodle WHERE enable=1 ORDER BY position DESC"
                // The statement is prepared before the try, like every other branch, so a prepare
                // failure leaves nothing to close.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "is_free")
                    val _columnIndexOfIsPremium = getColumnIndexOrThrow(_stmt, "is_premium")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    // doodleType is resolved like the other columns, so a Doodle table without it
                    // makes this call throw before any row is read.
                    val _columnIndexOfDoodleType = getColumnIndexOrThrow(_stmt, "doodleType")
                    val _result = ArrayList<Doodle>()
                    while (_stmt.step()) {
                        val _item: Doodle
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpThumbnail: String
                        if (_stmt.isNull(_columnIndexOfThumbnail)) {
                            _tmpThumbnail = ""
                        } else {
                            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                        }
                        val _tmpSource: String
                        if (_stmt.isNull(_columnIndexOfSource)) {
                            _tmpSource = ""
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOfSource)
                        }
                        val _tmpEnable: Int
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpIsFree: Int
                        _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
                        val _tmpIsPremium: Int
                        _tmpIsPremium = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDoodleType: Int
                        _tmpDoodleType = _stmt.getLong(_columnIndexOfDoodleType).toInt()
                        // Doodle's constructor is positional with five Int values in a row; their
                        // order must match its parameter list exactly.
                        _item = Doodle(_tmpId,_tmpTitle,_tmpThumbnail,_tmpSource,_tmpEnable,_tmpIsFree,_tmpIsPremium,_tmpPosition,_tmpDoodleType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 9 clears DripBackgrounds and, like kinds 1 and 14, returns null.
            9 -> {
                val connection = p1 as SQLiteConnection
                // This clears the whole table with no WHERE clause; the call returns null with no
                // count.
                val sql = "DELETE FROM DripBackgrounds"
                // One step is enough for a DELETE, since it produces no result rows.
                val _stmt = connection.prepare(sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return null
            }
            // Kind 10 returns enabled Font rows as an ArrayList, with saved fonts first.
            10 -> {
                val connection = p1 as SQLiteConnection
                // Same ordering as the Backgrounds query: fonts with a SaveMaterial row come
                // first, then by position ascending. Only ft.* is selected, so the "id" lookup
                // sees one id column. A SaveMaterial id stored twice returns the font twice.
                val sql = "SELECT ft.* FROM Font ft LEFT JOIN SaveMaterial sm ON sm.id = ft.id WHERE ft.enable = 1 ORDER BY CASE WHEN sm.id IS NOT NULL THEN 0 ELSE 1 END, ft.position ASC"
                // Example: enabled fonts F1 at position 2 and F2 at position 5, with only F2 saved
                // in SaveMaterial, come back as F2 then F1.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfFile = getColumnIndexOrThrow(_stmt, "file")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    // This table spells the flags isFree and isPremium in camelCase, unlike
                    // is_free and is_premium in RainBow and Doodle, so each lookup must use its
                    // own table's spelling.
                    val _columnIndexOfIsFree = getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfFontFamily = getColumnIndexOrThrow(_stmt, "fontFamily")
                    val _columnIndexOfIsPremium = getColumnIndexOrThrow(_stmt, "isPremium")
                    // An empty list is returned when no font is enabled.
                    val _result = ArrayList<Font>()
                    while (_stmt.step()) {
                        val _item: Font
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpFile: String
                        if (_stmt.isNull(_columnIndexOfFile)) {
                            _tmpFile = ""
                        } else {
                            _tmpFile = _stmt.getText(_columnIndexOfFile)
                        }
                        val _tmpPosition: Int
                        // The four integer columns (position, enable, isFree, isPremium) are read
                        // without null checks and narrowed to Int.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpEnable: Int
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpIsFree: Int
                        _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
                        val _tmpDate: String
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = ""
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        val _tmpThumbnail: String
                        if (_stmt.isNull(_columnIndexOfThumbnail)) {
                            _tmpThumbnail = ""
                        } else {
                            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                        }
                        val _tmpFontFamily: String
                        if (_stmt.isNull(_columnIndexOfFontFamily)) {
                            _tmpFontFamily = ""
                        } else {
                            _tmpFontFamily = _stmt.getText(_columnIndexOfFontFamily)
                        }
                        val _tmpIsPremium: Int
                        _tmpIsPremium = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                        // Font's constructor is positional; id, file, date, thumbnail and
                        // fontFamily are all String, so a swap between them compiles unnoticed.
                        _item = Font(_tmpId,_tmpFile,_tmpPosition,_tmpEnable,_tmpIsFree,_tmpDate,_tmpThumbnail,_tmpFontFamily,_tmpIsPremium)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 11 returns enabled GameData rows as an ArrayList.
            11 -> {
                val connection = p1 as SQLiteConnection
                // There is no ORDER BY, so the list order is whatever SQLite returns and can
                // change between runs or after schema changes.
                val sql = "SELECT * FROM GameData where enable=1"
                // Only the enable filter narrows the rows, so every enabled row is returned.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfBanner = getColumnIndexOrThrow(_stmt, "banner")
                    val _columnIndexOfImage = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfLink = getColumnIndexOrThrow(_stmt, "link")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    val _columnIndexOfMenu = getColumnIndexOrThrow(_stmt, "menu")
                    val _columnIndexOfBottomMenu = getColumnIndexOrThrow(_stmt, "bottomMenu")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _result = ArrayList<GameData>()
                    while (_stmt.step()) {
                        val _item: GameData
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpBanner: String
                        if (_stmt.isNull(_columnIndexOfBanner)) {
                            _tmpBanner = ""
                        } else {
                            _tmpBanner = _stmt.getText(_columnIndexOfBanner)
                        }
                        val _tmpImage: String
                        if (_stmt.isNull(_columnIndexOfImage)) {
                            _tmpImage = ""
                        } else {
                            _tmpImage = _stmt.getText(_columnIndexOfImage)
                        }
                        val _tmpTitle: String
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpLink: String
                        if (_stmt.isNull(_columnIndexOfLink)) {
                            _tmpLink = ""
                        } else {
                            _tmpLink = _stmt.getText(_columnIndexOfLink)
                        }
                        val _tmpVersion: String
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = ""
                        } else {
                            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                        }
                        val _tmpEnable: Int
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpMenu: Int
                        _tmpMenu = _stmt.getLong(_columnIndexOfMenu).toInt()
                        val _tmpBottomMenu: Int
                        _tmpBottomMenu = _stmt.getLong(_columnIndexOfBottomMenu).toInt()
                        val _tmpDate: String
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = ""
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        // GameData is created empty and filled field by field. version and date
                        // stay as the stored text, with NULL turned into "".
                        _item = GameData()
                        _item.id = _tmpId
                        _item.banner = _tmpBanner
                        _item.image = _tmpImage
                        _item.title = _tmpTitle
                        _item.link = _tmpLink
                        _item.version = _tmpVersion
                        _item.enable = _tmpEnable
                        _item.menu = _tmpMenu
                        _item.bottomMenu = _tmpBottomMenu
                        _item.date = _tmpDate
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 12 forwards p1 unchanged; the connection cast happens inside the loader, so a
            // wrong type still throws ClassCastException there.
            12 -> return loadEnabledHomeBanners(p1)
            // Kind 13 uses the same reading as kind 12 but drops banners named 'Pro' or with no
            // category name.
            13 -> return loadHomeBannersExceptPro(p1)
            // Kind 14 removes all HomeBanner rows and returns null.
            14 -> {
                val connection = p1 as SQLiteConnection
                // This removes every HomeBanner, enabled or not, so both banner loaders return
                // empty lists afterwards until rows are inserted again.
                val sql = "DELETE FROM HomeBanner"
                val _stmt = connection.prepare(sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // null is returned only after the statement has been closed in finally.
                return null
            }
            // Kind 18 returns a list of RainBow, possibly empty.
            18 -> return loadRainBows(p1)
            // Kind 19 returns a single RainBow or null, not a list.
            19 -> return loadFirstRainBow(p1)
            else -> {
                // This branch catches every kind not matched above, so a caller passing an
                // unexpected kind gets a Sticker list rather than an error.
                val connection = p1 as SQLiteConnection
                // Same ordering as Backgrounds and Font: saved stickers first, then by position
                // ascending. s.* keeps the lookups below on Sticker's own columns, and duplicate
                // SaveMaterial ids repeat the sticker.
                val sql = "SELECT s.* FROM Sticker s LEFT JOIN SaveMaterial sm ON sm.id = s.id WHERE s.enable = 1 ORDER BY CASE WHEN sm.id IS NOT NULL THEN 0 ELSE 1 END, s.position ASC"
                // Kinds 3, 15, 16, 17, any kind above 19 and any negative kind all come here, and
                // each returns this Sticker list.
                val _stmt = connection.prepare(sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfThumbnail = getColumnIndexOrThrow(_stmt, "thumbnail")
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    // imagesList is stored and returned as raw text, with no parsing.
                    val _columnIndexOfImagesList = getColumnIndexOrThrow(_stmt, "imagesList")
                    val _columnIndexOfEnable = getColumnIndexOrThrow(_stmt, "enable")
                    val _columnIndexOfFree = getColumnIndexOrThrow(_stmt, "free")
                    val _columnIndexOfPremium = getColumnIndexOrThrow(_stmt, "premium")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfAtHome = getColumnIndexOrThrow(_stmt, "atHome")
                    val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _result = ArrayList<Sticker>()
                    while (_stmt.step()) {
                        val _item: Sticker
                        val _tmpId: String
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = ""
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpTitle: String
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = ""
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        }
                        val _tmpThumbnail: String
                        if (_stmt.isNull(_columnIndexOfThumbnail)) {
                            _tmpThumbnail = ""
                        } else {
                            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                        }
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpImagesList: String
                        if (_stmt.isNull(_columnIndexOfImagesList)) {
                            _tmpImagesList = ""
                        } else {
                            _tmpImagesList = _stmt.getText(_columnIndexOfImagesList)
                        }
                        val _tmpEnable: Int
                        _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                        val _tmpFree: Int
                        _tmpFree = _stmt.getLong(_columnIndexOfFree).toInt()
                        val _tmpPremium: Int
                        _tmpPremium = _stmt.getLong(_columnIndexOfPremium).toInt()
                        val _tmpDate: String
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDate = ""
                        } else {
                            _tmpDate = _stmt.getText(_columnIndexOfDate)
                        }
                        val _tmpAtHome: String
                        if (_stmt.isNull(_columnIndexOfAtHome)) {
                            _tmpAtHome = ""
                        } else {
                            _tmpAtHome = _stmt.getText(_columnIndexOfAtHome)
                        }
                        val _tmpCategory: String
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = ""
                        } else {
                            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                        }
                        // Sticker is created empty and given eleven assignments, one per resolved
                        // column.
                        _item = Sticker()
                        _item.id = _tmpId
                        _item.title = _tmpTitle
                        _item.thumbnail = _tmpThumbnail
                        _item.position = _tmpPosition
                        _item.imagesList = _tmpImagesList
                        _item.enable = _tmpEnable
                        _item.free = _tmpFree
                        _item.premium = _tmpPremium
                        _item.date = _tmpDate
                        _item.atHome = _tmpAtHome
                        _item.category = _tmpCategory
                        _result.add(_item)
                    }
                    // Example: enabled stickers at positions 4 and 1, with only the position-4
                    // sticker saved, come back as the position-4 sticker then the position-1
                    // sticker.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
