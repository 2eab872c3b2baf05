/*
 * Runs one database operation per instance: the constructor fixes a text argument and an integer
 * kind, and invoke picks the branch that kind names. The argument is bound as the single SQL
 * parameter, or used as raw SQL for kind 7 and as a string operand for kind 23. Most branches read
 * from or write to a Room-managed SQLite database through an androidx SQLiteConnection, but kind 7
 * expects a SupportSQLiteDatabase and kind 23 expects a String. A branch returns a scalar, one
 * mapped entity, a list of entities, or null. Every prepared statement is closed before invoke
 * returns, including when reading throws.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.syneno.db.rooms.AdsBackupIds
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.Frames
import com.syneno.db.rooms.GlassShape
import com.syneno.db.rooms.GlassSticker
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.TageHomeResTable

/**
 * A function object from one untyped input to one untyped result, so callers can pass it where an
 * (Any?) -> Any? is expected. The two fields are set once at construction and never change.
 * argument is nullable: query branches bind it as SQL NULL when absent, while kinds 7 and 23
 * dereference it with !! and throw a NullPointerException instead. kind selects the branch, and
 * values outside 0 to 24 fall to the final else branch.
 */
class RoomQueryTask(
    @JvmField val argument: String?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // Without an explicit argument, kind 21 uses "filter" and every other kind "Inter_Timer".
    constructor(kind: Int) : this(if (kind == 21) "filter" else "Inter_Timer", kind)

    /**
     * The input type depends on kind, and a mismatched input fails the cast with a
     * ClassCastException before any SQL runs. For example, a String passed with kind 0, or a
     * SQLiteConnection passed with kind 23, throws. The result type also varies by kind, so
     * callers must know which kind they built and cast the result themselves.
     */
    override fun invoke(rawConnection: Any?): Any? {
        // Kinds 0 to 10, 16 and the else branch are written inline with try/finally. Kinds 11 to
        // 15, 17 to 24 delegate to private helpers that close the statement with use instead. Both
        // styles give the same guarantee: the statement is released whether the body returns or
        // throws.
        return when (kind) {
            0 -> {
                // Kind 0 looks up one backup-ad row by name and returns its expireTime as an Int?,
                // or null when no row matches or the column holds NULL.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT expireTime FROM AdsBackupIds WHERE name = ?")
                try {
                    val param = argument
                    // Binding NULL instead of text makes "name = ?" evaluate to NULL for every row
                    // under SQL comparison rules. So a null argument yields no row here, and the
                    // branch returns null rather than throwing.
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    // step() advances to the first result row and returns false when there is
                    // none, so only the first match is read even if several rows share the name.
                    // Long.toInt() keeps the low 32 bits: a stored 4294967301 becomes 5.
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getLong(0).toInt()) else null
                } finally {
                    // Closing in finally releases the native statement even when binding, stepping
                    // or reading throws. Skipping it would leave the statement open on the
                    // connection.
                    statement.close()
                }
            }

            1 -> {
                // Kind 1 returns the AdsBackupIds row named by argument, but only if it passes the
                // join test. With no matching AdsBackupRequest row, or one whose requestCount is
                // NULL, r.requestCount IS NULL holds and the row is kept. Otherwise it is kept
                // only when its own requestCount is at least the request's. For example,
                // a.requestCount 3 against r.requestCount 5 filters the row out and the branch
                // returns null. a.* limits the columns to the AdsBackupIds table.
                val statement = (rawConnection as SQLiteConnection).prepare(
                    "SELECT a.* FROM AdsBackupIds AS a LEFT JOIN AdsBackupRequest AS r ON a.name = r.name WHERE a.name = ? AND (r.requestCount IS NULL OR a.requestCount >= r.requestCount)"
                )
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    // Column positions are resolved from the prepared statement's result metadata
                    // before the first step, and getColumnIndexOrThrow fails if a name is absent.
                    // That means a renamed or dropped column throws here instead of reading a
                    // wrong index.
                    val columnName = getColumnIndexOrThrow(statement, "name")
                    val columnId = getColumnIndexOrThrow(statement, "id")
                    val columnRequestCount = getColumnIndexOrThrow(statement, "requestCount")
                    val columnExpireTime = getColumnIndexOrThrow(statement, "expireTime")
                    // Only the first joined row is mapped. If several AdsBackupRequest rows share
                    // the name, which one pairs with the backup row first is left to SQLite
                    // because no ORDER BY is given.
                    if (statement.step()) {
                        // Text columns fall back to "" on SQL NULL, while requestCount and
                        // expireTime are read with getLong directly and narrowed to Int, with no
                        // NULL check.
                        AdsBackupIds(
                            name = if (statement.isNull(columnName)) "" else statement.getText(columnName),
                            id = if (statement.isNull(columnId)) "" else statement.getText(columnId),
                            requestCount = statement.getLong(columnRequestCount).toInt(),
                            expireTime = statement.getLong(columnExpireTime).toInt()
                        )
                    } else null
                } finally {
                    statement.close()
                }
            }

            2 -> {
                // Kind 2 reads AdsBackupRequest.expireTime for the named row. Unlike kind 0, it
                // returns the raw Long with no narrowing, so a caller comparing the two kinds'
                // results gets different boxed types.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT expireTime FROM AdsBackupRequest WHERE name = ?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getLong(0)) else null
                } finally {
                    statement.close()
                }
            }

            3 -> {
                // Kind 3 resets requestCount to 1 on every AdsBackupRequest row with the given
                // name. Zero matching rows is not an error: the update simply changes nothing.
                val statement = (rawConnection as SQLiteConnection).prepare("UPDATE AdsBackupRequest SET requestCount = 1 WHERE name = ?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    // For an UPDATE, step() is what executes the statement. Its Boolean result is
                    // ignored because a write produces no rows, and the branch always returns
                    // null.
                    statement.step()
                    null
                } finally {
                    statement.close()
                }
            }

            4 -> {
                // Kind 4 returns the stored requestCount for the name as an Int?, or null for a
                // missing row or a NULL value. Together with kinds 2 and 3, it gives callers read
                // and reset access to the same AdsBackupRequest row.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT requestCount FROM AdsBackupRequest WHERE name = ?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getLong(0).toInt()) else null
                } finally {
                    statement.close()
                }
            }

            5 -> {
                // Kind 5 returns the AdsOffline enable value for the name as an Int?, without
                // testing it. The caller decides what each number means.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT enable FROM AdsOffline WHERE name = ?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getLong(0).toInt()) else null
                } finally {
                    statement.close()
                }
            }

            6 -> {
                // Kind 6 returns the text id only for a row that is enabled, that is, where enable
                // equals exactly 1. A row with enable 0 or 2 gives null, the same as a missing
                // row.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT id FROM AdsOffline WHERE name = ? and enable = 1")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    // Both a missing row and a NULL id return null here. Kind 20, by contrast,
                    // maps a NULL id to "" through getNullableString.
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getText(0)) else null
                } finally {
                    statement.close()
                }
            }

            7 -> {
                // Kind 7 is the only branch that needs a SupportSQLiteDatabase, so a
                // SQLiteConnection passed with this kind fails the cast.
                val db = rawConnection as SupportSQLiteDatabase
                // The argument is run as a complete SQL statement with no bound parameters. A null
                // argument throws at !! before anything runs. The branch's value is execSQL's Unit
                // result, not null.
                db.execSQL(argument!!)
            }

            8 -> {
                // Kind 8 maps the Backgrounds row whose id equals argument into a Backgrounds
                // object. It returns null when no row matches.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT * FROM Backgrounds where id=?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    val columnId = getColumnIndexOrThrow(statement, "id")
                    val columnTitle = getColumnIndexOrThrow(statement, "title")
                    val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
                    val columnPosition = getColumnIndexOrThrow(statement, "position")
                    val columnImagesList = getColumnIndexOrThrow(statement, "imagesList")
                    val columnEnable = getColumnIndexOrThrow(statement, "enable")
                    val columnFree = getColumnIndexOrThrow(statement, "free")
                    val columnDate = getColumnIndexOrThrow(statement, "date")
                    val columnAtHome = getColumnIndexOrThrow(statement, "atHome")
                    val columnCategory = getColumnIndexOrThrow(statement, "category")
                    val columnPremium = getColumnIndexOrThrow(statement, "premium")
                    val columnSingleMode = getColumnIndexOrThrow(statement, "singleMode")
                    // A single step() reads at most one row. Because id is the lookup key, any
                    // further matches are ignored.
                    if (statement.step()) {
                        // The object is built with its no-argument constructor and then filled
                        // property by property. Every text column becomes "" on SQL NULL, while
                        // the integer columns are read without a NULL check.
                        Backgrounds().apply {
                            id = if (statement.isNull(columnId)) "" else statement.getText(columnId)
                            title = if (statement.isNull(columnTitle)) "" else statement.getText(columnTitle)
                            thumbnail = if (statement.isNull(columnThumbnail)) "" else statement.getText(
                                columnThumbnail
                            )
                            position = statement.getLong(columnPosition).toInt()
                            imagesList = if (statement.isNull(columnImagesList)) "" else statement.getText(
                                columnImagesList
                            )
                            enable = statement.getLong(columnEnable).toInt()
                            free = statement.getLong(columnFree).toInt()
                            date = if (statement.isNull(columnDate)) "" else statement.getText(
                                columnDate
                            )
                            atHome = if (statement.isNull(columnAtHome)) "" else statement.getText(
                                columnAtHome
                            )
                            category = if (statement.isNull(columnCategory)) "" else statement.getText(columnCategory)
                            premium = statement.getLong(columnPremium).toInt()
                            // singleMode is stored as an integer and turned into a Boolean by
                            // testing for nonzero, so 0 gives false and both 1 and 2 give true.
                            singleMode = statement.getLong(columnSingleMode).toInt() != 0
                        }
                    } else null
                } finally {
                    statement.close()
                }
            }

            9 -> {
                // Kind 9 fetches one CategoryDataTable row by its id and returns it mapped, or
                // null when absent. Unlike kinds 10 to 12, it applies no enable filter.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT * FROM CategoryDataTable where id=?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    val columnId = getColumnIndexOrThrow(statement, "id")
                    val columnCategoryId = getColumnIndexOrThrow(statement, "categoryId")
                    val columnRatio = getColumnIndexOrThrow(statement, "ratio")
                    val columnRatioHome = getColumnIndexOrThrow(statement, "ratioHome")
                    val columnThumb = getColumnIndexOrThrow(statement, "thumb")
                    val columnThumbHome = getColumnIndexOrThrow(statement, "thumbHome")
                    val columnFrontimage = getColumnIndexOrThrow(statement, "frontimage")
                    val columnBackImage = getColumnIndexOrThrow(statement, "backImage")
                    val columnBackground = getColumnIndexOrThrow(statement, "background")
                    val columnPosition = getColumnIndexOrThrow(statement, "position")
                    val columnPremium = getColumnIndexOrThrow(statement, "premium")
                    val columnEnable = getColumnIndexOrThrow(statement, "enable")
                    val columnDate = getColumnIndexOrThrow(statement, "date")
                    val columnProPremium = getColumnIndexOrThrow(statement, "proPremium")
                    val columnTextName = getColumnIndexOrThrow(statement, "textName")
                    val columnFontName = getColumnIndexOrThrow(statement, "fontName")
                    // Only the first row is mapped. The sixteen column indices found above are
                    // used against that one row.
                    if (statement.step()) {
                        CategoryDataTable().apply {
                            id = if (statement.isNull(columnId)) "" else statement.getText(columnId)
                            categoryId = if (statement.isNull(columnCategoryId)) "" else statement.getText(
                                columnCategoryId
                            )
                            ratio = if (statement.isNull(columnRatio)) "" else statement.getText(
                                columnRatio
                            )
                            ratioHome = if (statement.isNull(columnRatioHome)) "" else statement.getText(
                                columnRatioHome
                            )
                            thumb = if (statement.isNull(columnThumb)) "" else statement.getText(
                                columnThumb
                            )
                            thumbHome = if (statement.isNull(columnThumbHome)) "" else statement.getText(
                                columnThumbHome
                            )
                            frontimage = if (statement.isNull(columnFrontimage)) "" else statement.getText(
                                columnFrontimage
                            )
                            backImage = if (statement.isNull(columnBackImage)) "" else statement.getText(
                                columnBackImage
                            )
                            background = if (statement.isNull(columnBackground)) "" else statement.getText(
                                columnBackground
                            )
                            // position, premium, enable and proPremium are narrowed from Long to
                            // Int, keeping the low 32 bits. They stay Ints here, whereas kinds 24
                            // and the else branch turn premium and proPremium into Booleans for
                            // their entity.
                            position = statement.getLong(columnPosition).toInt()
                            premium = statement.getLong(columnPremium).toInt()
                            enable = statement.getLong(columnEnable).toInt()
                            date = if (statement.isNull(columnDate)) "" else statement.getText(
                                columnDate
                            )
                            proPremium = statement.getLong(columnProPremium).toInt()
                            textName = if (statement.isNull(columnTextName)) "" else statement.getText(
                                columnTextName
                            )
                            fontName = if (statement.isNull(columnFontName)) "" else statement.getText(columnFontName)
                        }
                    } else null
                } finally {
                    statement.close()
                }
            }

            10 -> {
                // Kind 10 lists every enabled category entry for the given categoryId, sorted by
                // position ascending. Rows with equal position come back in an order SQLite does
                // not fix.
                val statement =
                    (rawConnection as SQLiteConnection).prepare("SELECT * FROM CategoryDataTable where categoryId=? And enable = 1 ORDER BY position ASC")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    val columnId = getColumnIndexOrThrow(statement, "id")
                    val columnCategoryId = getColumnIndexOrThrow(statement, "categoryId")
                    val columnRatio = getColumnIndexOrThrow(statement, "ratio")
                    val columnRatioHome = getColumnIndexOrThrow(statement, "ratioHome")
                    val columnThumb = getColumnIndexOrThrow(statement, "thumb")
                    val columnThumbHome = getColumnIndexOrThrow(statement, "thumbHome")
                    val columnFrontimage = getColumnIndexOrThrow(statement, "frontimage")
                    val columnBackImage = getColumnIndexOrThrow(statement, "backImage")
                    val columnBackground = getColumnIndexOrThrow(statement, "background")
                    val columnPosition = getColumnIndexOrThrow(statement, "position")
                    val columnPremium = getColumnIndexOrThrow(statement, "premium")
                    val columnEnable = getColumnIndexOrThrow(statement, "enable")
                    val columnDate = getColumnIndexOrThrow(statement, "date")
                    val columnProPremium = getColumnIndexOrThrow(statement, "proPremium")
                    val columnTextName = getColumnIndexOrThrow(statement, "textName")
                    val columnFontName = getColumnIndexOrThrow(statement, "fontName")
                    // buildList collects one CategoryDataTable per row until step() returns false.
                    // No matching rows yields an empty list, never null.
                    buildList {
                        // Each step() moves the same statement to the next row, so the column
                        // indices found once above stay valid for every row.
                        while (statement.step()) {
                            add(
                                CategoryDataTable().apply {
                                    id = if (statement.isNull(columnId)) "" else statement.getText(
                                        columnId
                                    )
                                    categoryId = if (statement.isNull(columnCategoryId)) "" else statement.getText(
                                        columnCategoryId
                                    )
                                    ratio = if (statement.isNull(columnRatio)) "" else statement.getText(
                                        columnRatio
                                    )
                                    ratioHome = if (statement.isNull(columnRatioHome)) "" else statement.getText(
                                        columnRatioHome
                                    )
                                    thumb = if (statement.isNull(columnThumb)) "" else statement.getText(
                                        columnThumb
                                    )
                                    thumbHome = if (statement.isNull(columnThumbHome)) "" else statement.getText(
                                        columnThumbHome
                                    )
                                    frontimage = if (statement.isNull(columnFrontimage)) "" else statement.getText(
                                        columnFrontimage
                                    )
                                    backImage = if (statement.isNull(columnBackImage)) "" else statement.getText(
                                        columnBackImage
                                    )
                                    background = if (statement.isNull(columnBackground)) "" else statement.getText(
                                        columnBackground
                                    )
                                    position = statement.getLong(columnPosition).toInt()
                                    premium = statement.getLong(columnPremium).toInt()
                                    enable = statement.getLong(columnEnable).toInt()
                                    date = if (statement.isNull(columnDate)) "" else statement.getText(
                                        columnDate
                                    )
                                    proPremium = statement.getLong(columnProPremium).toInt()
                                    textName = if (statement.isNull(columnTextName)) "" else statement.getText(
                                        columnTextName
                                    )
                                    fontName = if (statement.isNull(columnFontName)) "" else statement.getText(
                                        columnFontName
                                    )
                                }
                            )
                        }
                    }
                } finally {
                    statement.close()
                }
            }

            // Kind 11 runs the same filter and ordering as kind 10 through a helper that closes
            // the statement with use. The result is an identical list.
            11 -> queryCategoryDataByCategoryId(rawConnection)
            // Kind 12 narrows kind 11's list to entries with a non-empty thumbHome.
            12 -> queryCategoryDataWithThumbHome(rawConnection)
            // Kinds 13 to 15 each look up one entity by id from the Frames, GlassShape or
            // GlassSticker table. The three helpers map the same ten columns.
            13 -> queryFrameById(rawConnection)
            14 -> queryGlassShapeById(rawConnection)
            15 -> queryGlassStickerById(rawConnection)
            16 -> {
                // Kind 16 reads LiveAdsMaster.enable for a placement and returns it as an Int?
                // without interpreting it. Kind 17 reads the count column of the same row.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT enable FROM LiveAdsMaster where placementName=?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    if (statement.step()) (if (statement.isNull(0)) null else statement.getLong(0).toInt()) else null
                } finally {
                    statement.close()
                }
            }

            // Kinds 17 to 22 and 24 delegate to helpers. Kind 23 is the odd one out: it does no
            // database work and treats its input as a String.
            17 -> queryLiveAdsCount(rawConnection)
            18 -> deleteLiveAdsLoadedId(rawConnection)
            19 -> queryManageRequestTimestamp(rawConnection)
            20 -> querySaveMaterialId(rawConnection)
            21 -> querySaveMaterialIdsByType(rawConnection)
            22 -> queryStickerById(rawConnection)
            23 -> mergeWithFallback(rawConnection)
            24 -> queryTageHomeResByTags(rawConnection)
            else -> {
                // Reached for kind 25 and any other value outside 0 to 24, including negative
                // ones. It returns every TageHomeResTable row whose tags equals argument, with no
                // row limit and no ordering. Kind 24 runs the same mapping but caps the result at
                // 15 rows.
                val statement = (rawConnection as SQLiteConnection).prepare("SELECT * FROM TageHomeResTable where tags=?")
                try {
                    val param = argument
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    val columnId = getColumnIndexOrThrow(statement, "id")
                    val columnTags = getColumnIndexOrThrow(statement, "tags")
                    val columnAssetsId = getColumnIndexOrThrow(statement, "assetsId")
                    val columnCategoryId = getColumnIndexOrThrow(statement, "categoryId")
                    val columnDate = getColumnIndexOrThrow(statement, "date")
                    val columnEnable = getColumnIndexOrThrow(statement, "enable")
                    val columnFree = getColumnIndexOrThrow(statement, "free")
                    val columnTitle = getColumnIndexOrThrow(statement, "title")
                    val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
                    val columnRatio = getColumnIndexOrThrow(statement, "ratio")
                    val columnHomeRatio = getColumnIndexOrThrow(statement, "homeRatio")
                    val columnMenuType = getColumnIndexOrThrow(statement, "menuType")
                    val columnShowTag = getColumnIndexOrThrow(statement, "showTag")
                    val columnPremium = getColumnIndexOrThrow(statement, "premium")
                    val columnProPremium = getColumnIndexOrThrow(statement, "proPremium")
                    val columnSubCategory = getColumnIndexOrThrow(statement, "subCategory")
                    // The result is a list, empty when nothing matches. Because there is no ORDER
                    // BY, row order is whatever SQLite produces.
                    buildList {
                        while (statement.step()) {
                            add(
                                TageHomeResTable().apply {
                                    id = if (statement.isNull(columnId)) "" else statement.getText(
                                        columnId
                                    )
                                    tags = if (statement.isNull(columnTags)) "" else statement.getText(
                                        columnTags
                                    )
                                    assetsId = if (statement.isNull(columnAssetsId)) "" else statement.getText(
                                        columnAssetsId
                                    )
                                    categoryId = if (statement.isNull(columnCategoryId)) "" else statement.getText(
                                        columnCategoryId
                                    )
                                    date = if (statement.isNull(columnDate)) "" else statement.getText(
                                        columnDate
                                    )
                                    enable = statement.getLong(columnEnable).toInt()
                                    free = statement.getLong(columnFree).toInt()
                                    title = if (statement.isNull(columnTitle)) "" else statement.getText(
                                        columnTitle
                                    )
                                    thumbnail = if (statement.isNull(columnThumbnail)) "" else statement.getText(
                                        columnThumbnail
                                    )
                                    ratio = if (statement.isNull(columnRatio)) "" else statement.getText(
                                        columnRatio
                                    )
                                    homeRatio = if (statement.isNull(columnHomeRatio)) "" else statement.getText(
                                        columnHomeRatio
                                    )
                                    menuType = if (statement.isNull(columnMenuType)) "" else statement.getText(
                                        columnMenuType
                                    )
                                    showTag = statement.getLong(columnShowTag).toInt()
                                    // premium and proPremium become Booleans by testing for
                                    // nonzero, while showTag, enable and free stay Ints.
                                    premium = statement.getLong(columnPremium).toInt() != 0
                                    proPremium = statement.getLong(columnProPremium).toInt() != 0
                                    subCategory = if (statement.isNull(columnSubCategory)) "" else statement.getText(
                                        columnSubCategory
                                    )
                                }
                            )
                        }
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }

    // Reads a text column; the schema makes every column NOT NULL, SQL NULL would read as "".
    private fun SQLiteStatement.getNullableString(index: Int): String =
        if (isNull(index)) "" else getText(index)

    /**
     * Builds the same enabled, position-ordered list as kind 10, but reads text columns through
     * getNullableString. use closes the statement after the list is built, or when mapping throws.
     */
    private fun queryCategoryDataByCategoryId(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        // The lambda's value becomes use's value and is returned, so the list built inside is the
        // method's result.
        return connection.prepare(
            "SELECT * FROM CategoryDataTable where categoryId=? AND enable=1 ORDER BY position ASC",
        ).use {
            val categoryId = argument
            if (categoryId == null) it.bindNull(1) else it.bindText(1, categoryId)
            val columnId = getColumnIndexOrThrow(it, "id")
            val columnCategoryId = getColumnIndexOrThrow(it, "categoryId")
            val columnRatio = getColumnIndexOrThrow(it, "ratio")
            val columnRatioHome = getColumnIndexOrThrow(it, "ratioHome")
            val columnThumb = getColumnIndexOrThrow(it, "thumb")
            val columnThumbHome = getColumnIndexOrThrow(it, "thumbHome")
            val columnFrontimage = getColumnIndexOrThrow(it, "frontimage")
            val columnBackImage = getColumnIndexOrThrow(it, "backImage")
            val columnBackground = getColumnIndexOrThrow(it, "background")
            val columnPosition = getColumnIndexOrThrow(it, "position")
            val columnPremium = getColumnIndexOrThrow(it, "premium")
            val columnEnable = getColumnIndexOrThrow(it, "enable")
            val columnDate = getColumnIndexOrThrow(it, "date")
            val columnProPremium = getColumnIndexOrThrow(it, "proPremium")
            val columnTextName = getColumnIndexOrThrow(it, "textName")
            val columnFontName = getColumnIndexOrThrow(it, "fontName")
            // Returns an empty list when the category has no enabled rows.
            buildList {
                while (it.step()) {
                    add(
                        CategoryDataTable().apply {
                            id = it.getNullableString(columnId)
                            // The local val categoryId holds argument and shadows the entity's
                            // property inside apply. The explicit this. is needed to assign the
                            // property, and dropping it would not compile because a val cannot be
                            // reassigned.
                            this.categoryId = it.getNullableString(columnCategoryId)
                            ratio = it.getNullableString(columnRatio)
                            ratioHome = it.getNullableString(columnRatioHome)
                            thumb = it.getNullableString(columnThumb)
                            thumbHome = it.getNullableString(columnThumbHome)
                            frontimage = it.getNullableString(columnFrontimage)
                            backImage = it.getNullableString(columnBackImage)
                            background = it.getNullableString(columnBackground)
                            position = it.getLong(columnPosition).toInt()
                            premium = it.getLong(columnPremium).toInt()
                            enable = it.getLong(columnEnable).toInt()
                            date = it.getNullableString(columnDate)
                            proPremium = it.getLong(columnProPremium).toInt()
                            textName = it.getNullableString(columnTextName)
                            fontName = it.getNullableString(columnFontName)
                        },
                    )
                }
            }
        }
    }

    /**
     * In addition to kind 11's filters, length(thumbHome)>0 drops rows whose thumbHome is empty.
     * It also drops rows whose thumbHome is NULL, because length(NULL) is NULL and the WHERE
     * clause treats that as not true.
     */
    private fun queryCategoryDataWithThumbHome(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare(
            "SELECT * FROM CategoryDataTable where categoryId=? And enable = 1 and length(thumbHome)>0 ORDER BY position ASC",
        ).use {
            val categoryId = argument
            if (categoryId == null) it.bindNull(1) else it.bindText(1, categoryId)
            val columnId = getColumnIndexOrThrow(it, "id")
            val columnCategoryId = getColumnIndexOrThrow(it, "categoryId")
            val columnRatio = getColumnIndexOrThrow(it, "ratio")
            val columnRatioHome = getColumnIndexOrThrow(it, "ratioHome")
            val columnThumb = getColumnIndexOrThrow(it, "thumb")
            val columnThumbHome = getColumnIndexOrThrow(it, "thumbHome")
            val columnFrontimage = getColumnIndexOrThrow(it, "frontimage")
            val columnBackImage = getColumnIndexOrThrow(it, "backImage")
            val columnBackground = getColumnIndexOrThrow(it, "background")
            val columnPosition = getColumnIndexOrThrow(it, "position")
            val columnPremium = getColumnIndexOrThrow(it, "premium")
            val columnEnable = getColumnIndexOrThrow(it, "enable")
            val columnDate = getColumnIndexOrThrow(it, "date")
            val columnProPremium = getColumnIndexOrThrow(it, "proPremium")
            val columnTextName = getColumnIndexOrThrow(it, "textName")
            val columnFontName = getColumnIndexOrThrow(it, "fontName")
            buildList {
                while (it.step()) {
                    add(
                        CategoryDataTable().apply {
                            id = it.getNullableString(columnId)
                            // this. again separates the entity's categoryId from the local holding
                            // argument.
                            this.categoryId = it.getNullableString(columnCategoryId)
                            ratio = it.getNullableString(columnRatio)
                            ratioHome = it.getNullableString(columnRatioHome)
                            thumb = it.getNullableString(columnThumb)
                            thumbHome = it.getNullableString(columnThumbHome)
                            frontimage = it.getNullableString(columnFrontimage)
                            backImage = it.getNullableString(columnBackImage)
                            background = it.getNullableString(columnBackground)
                            position = it.getLong(columnPosition).toInt()
                            premium = it.getLong(columnPremium).toInt()
                            enable = it.getLong(columnEnable).toInt()
                            date = it.getNullableString(columnDate)
                            proPremium = it.getLong(columnProPremium).toInt()
                            textName = it.getNullableString(columnTextName)
                            fontName = it.getNullableString(columnFontName)
                        },
                    )
                }
            }
        }
    }

    /**
     * Kind 13 maps the Frames row with the given id, or returns null. Frames carries no premium or
     * singleMode column, unlike Backgrounds and Sticker.
     */
    private fun queryFrameById(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT * FROM Frames where id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            val columnId = getColumnIndexOrThrow(statement, "id")
            val columnTitle = getColumnIndexOrThrow(statement, "title")
            val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
            val columnPosition = getColumnIndexOrThrow(statement, "position")
            val columnImagesList = getColumnIndexOrThrow(statement, "imagesList")
            val columnEnable = getColumnIndexOrThrow(statement, "enable")
            val columnFree = getColumnIndexOrThrow(statement, "free")
            val columnDate = getColumnIndexOrThrow(statement, "date")
            val columnAtHome = getColumnIndexOrThrow(statement, "atHome")
            val columnCategory = getColumnIndexOrThrow(statement, "category")
            // An empty result short-circuits to null before any column is read.
            if (!statement.step()) {
                null
            } else {
                Frames().apply {
                    // The local id shadows the entity's id within apply, so this.id is required to
                    // write the property.
                    this.id = statement.getNullableString(columnId)
                    title = statement.getNullableString(columnTitle)
                    thumbnail = statement.getNullableString(columnThumbnail)
                    position = statement.getLong(columnPosition).toInt()
                    imagesList = statement.getNullableString(columnImagesList)
                    enable = statement.getLong(columnEnable).toInt()
                    free = statement.getLong(columnFree).toInt()
                    date = statement.getNullableString(columnDate)
                    atHome = statement.getNullableString(columnAtHome)
                    category = statement.getNullableString(columnCategory)
                }
            }
        }
    }

    /**
     * Kind 14 performs the same single-row id lookup and ten-column mapping against the GlassShape
     * table.
     */
    private fun queryGlassShapeById(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT * FROM GlassShape where id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            val columnId = getColumnIndexOrThrow(statement, "id")
            val columnTitle = getColumnIndexOrThrow(statement, "title")
            val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
            val columnPosition = getColumnIndexOrThrow(statement, "position")
            val columnImagesList = getColumnIndexOrThrow(statement, "imagesList")
            val columnEnable = getColumnIndexOrThrow(statement, "enable")
            val columnFree = getColumnIndexOrThrow(statement, "free")
            val columnDate = getColumnIndexOrThrow(statement, "date")
            val columnAtHome = getColumnIndexOrThrow(statement, "atHome")
            val columnCategory = getColumnIndexOrThrow(statement, "category")
            if (!statement.step()) {
                null
            } else {
                GlassShape().apply {
                    // this.id writes the entity field, not the local copy of argument.
                    this.id = statement.getNullableString(columnId)
                    title = statement.getNullableString(columnTitle)
                    thumbnail = statement.getNullableString(columnThumbnail)
                    position = statement.getLong(columnPosition).toInt()
                    imagesList = statement.getNullableString(columnImagesList)
                    enable = statement.getLong(columnEnable).toInt()
                    free = statement.getLong(columnFree).toInt()
                    date = statement.getNullableString(columnDate)
                    atHome = statement.getNullableString(columnAtHome)
                    category = statement.getNullableString(columnCategory)
                }
            }
        }
    }

    /**
     * Kind 15 performs the same lookup and mapping again for GlassSticker, returning null when no
     * row has that id.
     */
    private fun queryGlassStickerById(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT * FROM GlassSticker where id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            val columnId = getColumnIndexOrThrow(statement, "id")
            val columnTitle = getColumnIndexOrThrow(statement, "title")
            val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
            val columnPosition = getColumnIndexOrThrow(statement, "position")
            val columnImagesList = getColumnIndexOrThrow(statement, "imagesList")
            val columnEnable = getColumnIndexOrThrow(statement, "enable")
            val columnFree = getColumnIndexOrThrow(statement, "free")
            val columnDate = getColumnIndexOrThrow(statement, "date")
            val columnAtHome = getColumnIndexOrThrow(statement, "atHome")
            val columnCategory = getColumnIndexOrThrow(statement, "category")
            if (!statement.step()) {
                null
            } else {
                GlassSticker().apply {
                    // As in the other id lookups, this.id targets the property shadowed by the
                    // local id.
                    this.id = statement.getNullableString(columnId)
                    title = statement.getNullableString(columnTitle)
                    thumbnail = statement.getNullableString(columnThumbnail)
                    position = statement.getLong(columnPosition).toInt()
                    imagesList = statement.getNullableString(columnImagesList)
                    enable = statement.getLong(columnEnable).toInt()
                    free = statement.getLong(columnFree).toInt()
                    date = statement.getNullableString(columnDate)
                    atHome = statement.getNullableString(columnAtHome)
                    category = statement.getNullableString(columnCategory)
                }
            }
        }
    }

    /**
     * Kind 17 returns the count stored for a placement as an Int?. It distinguishes nothing
     * between a missing placement and a NULL count: both give null.
     */
    private fun queryLiveAdsCount(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT count FROM LiveAdsMaster where placementName=?").use { statement ->
            val placementName = argument
            if (placementName == null) statement.bindNull(1) else statement.bindText(1, placementName)
            if (!statement.step()) {
                null
            } else {
                if (statement.isNull(0)) null else statement.getLong(0).toInt()
            }
        }
    }

    /**
     * Kind 18 deletes every LiveAdsLoadedId row for the placement. The statement is executed by
     * step() and closed by use.
     */
    private fun deleteLiveAdsLoadedId(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        connection.prepare("DELETE FROM LiveAdsLoadedId where placementName=?").use { statement ->
            val placementName = argument
            if (placementName == null) statement.bindNull(1) else statement.bindText(1, placementName)
            statement.step()
        }
        // The delete's outcome, including how many rows it removed, is not reported. Callers
        // always receive null.
        return null
    }

    /**
     * Kind 19 returns the ManageRequest timestamp as a Long, not narrowed to Int. It returns null
     * when the id is absent or the value is NULL.
     */
    private fun queryManageRequestTimestamp(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT timestamp FROM ManageRequest where id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            if (!statement.step()) {
                null
            } else {
                if (statement.isNull(0)) null else statement.getLong(0)
            }
        }
    }

    /**
     * Kind 20 serves as an existence check on SaveMaterial. It echoes back the id when a row has
     * it, and returns null when none does.
     */
    private fun querySaveMaterialId(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT id FROM SaveMaterial where id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            if (!statement.step()) {
                null
            } else {
                // A NULL id would come back as "", which is non-null, so a caller testing for null
                // still sees the row as present.
                statement.getNullableString(0)
            }
        }
    }

    /**
     * Kind 21 collects every SaveMaterial id of the given type. The one-argument constructor
     * supplies its default type, and with no match the list is empty.
     */
    private fun querySaveMaterialIdsByType(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT id FROM SaveMaterial WHERE type=?").use { statement ->
            val type = argument
            if (type == null) statement.bindNull(1) else statement.bindText(1, type)
            buildList {
                while (statement.step()) {
                    // Each id is added in SQLite's row order, and a NULL id is added as "".
                    add(statement.getNullableString(0))
                }
            }
        }
    }

    /**
     * Kind 22 maps one Sticker row by id. It reads eleven columns, adding premium to the set used
     * for Frames and the glass tables.
     */
    private fun queryStickerById(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        return connection.prepare("SELECT * FROM Sticker WHERE id=?").use { statement ->
            val id = argument
            if (id == null) statement.bindNull(1) else statement.bindText(1, id)
            val columnId = getColumnIndexOrThrow(statement, "id")
            val columnTitle = getColumnIndexOrThrow(statement, "title")
            val columnThumbnail = getColumnIndexOrThrow(statement, "thumbnail")
            val columnPosition = getColumnIndexOrThrow(statement, "position")
            val columnImagesList = getColumnIndexOrThrow(statement, "imagesList")
            val columnEnable = getColumnIndexOrThrow(statement, "enable")
            val columnFree = getColumnIndexOrThrow(statement, "free")
            val columnPremium = getColumnIndexOrThrow(statement, "premium")
            val columnDate = getColumnIndexOrThrow(statement, "date")
            val columnAtHome = getColumnIndexOrThrow(statement, "atHome")
            val columnCategory = getColumnIndexOrThrow(statement, "category")
            if (!statement.step()) {
                null
            } else {
                Sticker().apply {
                    // this.id is needed because the local id shadows the Sticker property.
                    this.id = statement.getNullableString(columnId)
                    title = statement.getNullableString(columnTitle)
                    thumbnail = statement.getNullableString(columnThumbnail)
                    position = statement.getLong(columnPosition).toInt()
                    imagesList = statement.getNullableString(columnImagesList)
                    enable = statement.getLong(columnEnable).toInt()
                    free = statement.getLong(columnFree).toInt()
                    // Unlike Backgrounds and TageHomeResTable, premium here stays an Int rather
                    // than being compared against zero.
                    premium = statement.getLong(columnPremium).toInt()
                    date = statement.getNullableString(columnDate)
                    atHome = statement.getNullableString(columnAtHome)
                    category = statement.getNullableString(columnCategory)
                }
            }
        }
    }

    /**
     * Kind 23 treats its input as an earlier string value, not as a connection. When
     * previousValue is blank, the longer of the two strings is returned, and a
     * tie keeps previousValue. For example, a previousValue of length 2 and an argument of length
     * 3 returns argument. Otherwise argument and previousValue are joined in
     * that order.
     */
    private fun mergeWithFallback(rawConnection: Any?): Any {
        // The input is the earlier value itself, not a database handle, so passing a connection
        // with kind 23 throws a ClassCastException.
        val previousValue = rawConnection as String
        return if (previousValue.isBlank()) {
            // argument!! throws when argument is null, before any length comparison. With a
            // previousValue of three spaces and an argument of "ab", the lengths are 3 and 2, so
            // previousValue is returned.
            if (previousValue.length < argument!!.length) argument else previousValue
        } else {
            // No separator is inserted. For example, an argument "ab" and a previousValue "cd"
            // give "abcd".
            argument + previousValue
        }
    }

    /**
     * Kind 24 returns at most 15 TageHomeResTable rows for the tags value. Which 15 are returned
     * is left to SQLite because there is no ORDER BY.
     */
    private fun queryTageHomeResByTags(rawConnection: Any?): Any? {
        val connection = rawConnection as SQLiteConnection
        // limit 15 caps the list size, so more matching rows are silently omitted, whereas the
        // else branch returns them all.
        return connection.prepare("SELECT * FROM TageHomeResTable where tags=? limit 15").use {
            val tags = argument
            if (tags == null) it.bindNull(1) else it.bindText(1, tags)
            val columnId = getColumnIndexOrThrow(it, "id")
            val columnTags = getColumnIndexOrThrow(it, "tags")
            val columnAssetsId = getColumnIndexOrThrow(it, "assetsId")
            val columnCategoryId = getColumnIndexOrThrow(it, "categoryId")
            val columnDate = getColumnIndexOrThrow(it, "date")
            val columnEnable = getColumnIndexOrThrow(it, "enable")
            val columnFree = getColumnIndexOrThrow(it, "free")
            val columnTitle = getColumnIndexOrThrow(it, "title")
            val columnThumbnail = getColumnIndexOrThrow(it, "thumbnail")
            val columnRatio = getColumnIndexOrThrow(it, "ratio")
            val columnHomeRatio = getColumnIndexOrThrow(it, "homeRatio")
            val columnMenuType = getColumnIndexOrThrow(it, "menuType")
            val columnShowTag = getColumnIndexOrThrow(it, "showTag")
            val columnPremium = getColumnIndexOrThrow(it, "premium")
            val columnProPremium = getColumnIndexOrThrow(it, "proPremium")
            val columnSubCategory = getColumnIndexOrThrow(it, "subCategory")
            // The list is empty when no row has these tags.
            buildList {
                while (it.step()) {
                    add(
                        TageHomeResTable().apply {
                            id = it.getNullableString(columnId)
                            // The local tags, which holds argument, shadows the property, so
                            // this.tags is needed to assign the field.
                            this.tags = it.getNullableString(columnTags)
                            assetsId = it.getNullableString(columnAssetsId)
                            // this.categoryId is written explicitly in the same way as tags.
                            this.categoryId = it.getNullableString(columnCategoryId)
                            date = it.getNullableString(columnDate)
                            enable = it.getLong(columnEnable).toInt()
                            free = it.getLong(columnFree).toInt()
                            title = it.getNullableString(columnTitle)
                            thumbnail = it.getNullableString(columnThumbnail)
                            ratio = it.getNullableString(columnRatio)
                            homeRatio = it.getNullableString(columnHomeRatio)
                            menuType = it.getNullableString(columnMenuType)
                            showTag = it.getLong(columnShowTag).toInt()
                            // Any nonzero premium or proPremium value maps to true, so 1 and 5
                            // both read as true and only 0 reads as false.
                            premium = it.getLong(columnPremium).toInt() != 0
                            proPremium = it.getLong(columnProPremium).toInt() != 0
                            subCategory = it.getNullableString(columnSubCategory)
                        },
                    )
                }
            }
        }
    }

}
