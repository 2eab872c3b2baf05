/*
 * Lets several Room DAO call sites share one Function1 body. invoke switches on kind, casts owner
 * and argument to the DAO implementation and value for that kind, and works on the
 * SQLiteConnection passed in as p1. Insert kinds hand the value to the DAO's insertion adapter on
 * that connection. Kinds 9, 17, 22 and 24 instead prepare a parameterised SELECT, bind the key,
 * read the first row by column name into an entity and close the statement in a finally block.
 * Kinds 4, 8, 11, 12, 16 and 21 have no branch, so they reach the else.
 */
package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bramerel.collagelist.pojo.CollageModel
import com.bramerel.collagelist.pojo.MaskModel
import com.bramerel.collagelist.pojo.PointModel
import com.syneno.db.rooms.AdsBackupIds
import com.syneno.db.rooms.AdsBackupRequest
import com.syneno.db.rooms.AdsOffline
import com.syneno.db.rooms.AppSettings
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.LiveAdsLoadedId
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.ManageRequest
import com.syneno.db.rooms.dao.AdsBackupIdsDao_Impl
import com.syneno.db.rooms.dao.AdsBackupRequestDao_Impl
import com.syneno.db.rooms.dao.AdsOfflineDao_Impl
import com.syneno.db.rooms.dao.AppSettingsDao_Impl
import com.syneno.db.rooms.dao.BackgroundsDao_Impl
import com.syneno.db.rooms.dao.CategoryDataTableDao_Impl
import com.syneno.db.rooms.dao.CategoryTableDao_Impl
import com.syneno.db.rooms.dao.CollageModelDao_Impl
import com.syneno.db.rooms.dao.DoodleDao_Impl
import com.syneno.db.rooms.dao.FilterDao_Impl
import com.syneno.db.rooms.dao.FontDao_Impl
import com.syneno.db.rooms.dao.FramesLatestDao_Impl
import com.syneno.db.rooms.dao.GameDataDao_Impl
import com.syneno.db.rooms.dao.HomeBannerDao_Impl
import com.syneno.db.rooms.dao.LiveAdsDao_Impl
import com.syneno.db.rooms.dao.LiveAdsLoadedIdDao_Impl
import com.syneno.db.rooms.dao.ManageRequestDao_Impl

/**
 * One callback shared by several call sites; [kind] selects what is done with [owner] and [argument].
 */
class RoomDispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * kind selects the casts. If owner, argument or p1 do not match the types for that kind, the
     * cast throws ClassCastException. Insert kinds return null, except kind 10, which returns
     * Unit. Query kinds return the entity or null; any other kind throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 to 3, 5 to 7, 13 to 15, 18 to 20, 23, 25 and 26 insert argument through the
        // owner DAO's insertion adapter, on the connection passed as p1.
        0 -> run {
            // Each branch first casts p1 to SQLiteConnection, so a p1 of another type throws
            // before the DAO or the argument is touched.
            val _connection = p1 as SQLiteConnection
            (owner as AdsBackupIdsDao_Impl).insertionAdapter.insert(_connection, argument as AdsBackupIds)
            // return@run leaves only the run block, so null becomes this branch's value and
            // therefore what invoke returns.
            return@run null
        }
        // Kind 1 mirrors kind 0 for the AdsBackupRequest table, with its own DAO and entity types.
        1 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as AdsBackupRequestDao_Impl).insertionAdapter.insert(_connection, argument as AdsBackupRequest)
            return@run null
        }
        // argument is a list here, and every element is inserted on the same connection.
        2 -> run {
            // The cast to List cannot check the element type, so a list holding other objects gets
            // past it and fails only when the adapter reads the elements.
            val _connection = p1 as SQLiteConnection
            (owner as AdsOfflineDao_Impl).insertionAdapter.insert(_connection, argument as List<AdsOffline>)
            return@run null
        }
        // Kind 3 stores one AppSettings row through its DAO's adapter.
        3 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as AppSettingsDao_Impl).insertionAdapter.insert(_connection, argument as AppSettings)
            return@run null
        }
        // Kind 5 stores one Backgrounds row.
        5 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as BackgroundsDao_Impl).insertionAdapter.insert(_connection, argument as Backgrounds)
            return@run null
        }
        // Kind 6 stores one CategoryDataTable row, and kind 7 below does the same for
        // CategoryTable.
        6 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as CategoryDataTableDao_Impl).insertionAdapter.insert(_connection, argument as CategoryDataTable)
            return@run null
        }
        7 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as CategoryTableDao_Impl).insertionAdapter.insert(_connection, argument as CategoryTable)
            return@run null
        }
        // Kind 9 looks up one CollageModel by idOnline, with argument as the key. owner is needed
        // only for its converters, which decode the JSON columns.
        9 -> run {
            val _connection = p1 as SQLiteConnection
            val converters = (owner as CollageModelDao_Impl).converters
            // _result is a val with no initializer, so each branch of the step test must assign it
            // exactly once before it is returned.
            val _result: CollageModel?
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM CollageModel WHERE idOnline=?")
            // The try begins right after prepare, so any failure from here on still reaches the
            // finally that closes the statement, such as a bad argument cast or a missing column.
            try {
                // A null key is bound as SQL NULL, and idOnline=NULL is never true in SQL, so a
                // null argument always gives a null result.
                val _tmpIdOnline: String? = argument as String?
                if (_tmpIdOnline == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpIdOnline)
                }
                // Columns are found by name in the result, not by their position in the table.
                // getColumnIndexOrThrow throws if a name is missing, for example when the table
                // lacks one of these columns.
                val _columnIndexOfIdOnline: Int = getColumnIndexOrThrow(_stmt, "idOnline")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
                val _columnIndexOfMargin: Int = getColumnIndexOrThrow(_stmt, "margin")
                val _columnIndexOfBorder: Int = getColumnIndexOrThrow(_stmt, "border")
                val _columnIndexOfBorderColor: Int = getColumnIndexOrThrow(_stmt, "borderColor")
                val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "backgroundColor")
                val _columnIndexOfBackgroundImage: Int = getColumnIndexOrThrow(_stmt, "backgroundImage")
                val _columnIndexOfImageCount: Int = getColumnIndexOrThrow(_stmt, "imageCount")
                val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
                val _columnIndexOfClearIndex: Int = getColumnIndexOrThrow(_stmt, "clearIndex")
                val _columnIndexOfConcave: Int = getColumnIndexOrThrow(_stmt, "concave")
                val _columnIndexOfFree: Int = getColumnIndexOrThrow(_stmt, "free")
                val _columnIndexOfPremium: Int = getColumnIndexOrThrow(_stmt, "premium")
                val _columnIndexOfUseLine: Int = getColumnIndexOrThrow(_stmt, "useLine")
                val _columnIndexOfEnable: Int = getColumnIndexOrThrow(_stmt, "enable")
                val _columnIndexOfMaskPair: Int = getColumnIndexOrThrow(_stmt, "maskPair")
                val _columnIndexOfShapeList: Int = getColumnIndexOrThrow(_stmt, "shapeList")
                val _columnIndexOfDownloaded: Int = getColumnIndexOrThrow(_stmt, "downloaded")
                val _columnIndexOfPadding: Int = getColumnIndexOrThrow(_stmt, "padding")
                val _columnIndexOfPaddingShow: Int = getColumnIndexOrThrow(_stmt, "paddingShow")
                val _columnIndexOfRadiusShow: Int = getColumnIndexOrThrow(_stmt, "radiusShow")
                // A false step means no row matched, so the result is null.
                if (_stmt.step()) {
                    // A NULL text column becomes an empty string, so every String field of the
                    // model built here is non-null.
                    val _tmpIdOnline_1: String
                    if (_stmt.isNull(_columnIndexOfIdOnline)) {
                        _tmpIdOnline_1 = ""
                    } else {
                        _tmpIdOnline_1 = _stmt.getText(_columnIndexOfIdOnline)
                    }
                    val _tmpId: Int
                    // Integer columns are read as Long and narrowed with toInt, so values outside
                    // the Int range wrap around.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPosition: Int
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _tmpRadius: Int
                    _tmpRadius = _stmt.getLong(_columnIndexOfRadius).toInt()
                    val _tmpMargin: Int
                    _tmpMargin = _stmt.getLong(_columnIndexOfMargin).toInt()
                    val _tmpBorder: Int
                    _tmpBorder = _stmt.getLong(_columnIndexOfBorder).toInt()
                    val _tmpBorderColor: String
                    if (_stmt.isNull(_columnIndexOfBorderColor)) {
                        _tmpBorderColor = ""
                    } else {
                        _tmpBorderColor = _stmt.getText(_columnIndexOfBorderColor)
                    }
                    val _tmpBackgroundColor: String
                    if (_stmt.isNull(_columnIndexOfBackgroundColor)) {
                        _tmpBackgroundColor = ""
                    } else {
                        _tmpBackgroundColor = _stmt.getText(_columnIndexOfBackgroundColor)
                    }
                    val _tmpBackgroundImage: String
                    if (_stmt.isNull(_columnIndexOfBackgroundImage)) {
                        _tmpBackgroundImage = ""
                    } else {
                        _tmpBackgroundImage = _stmt.getText(_columnIndexOfBackgroundImage)
                    }
                    // imageCount and clearIndex are plain Int columns, read the same way as id and
                    // position.
                    val _tmpImageCount: Int
                    _tmpImageCount = _stmt.getLong(_columnIndexOfImageCount).toInt()
                    val _tmpThumb: String
                    if (_stmt.isNull(_columnIndexOfThumb)) {
                        _tmpThumb = ""
                    } else {
                        _tmpThumb = _stmt.getText(_columnIndexOfThumb)
                    }
                    val _tmpClearIndex: Int
                    _tmpClearIndex = _stmt.getLong(_columnIndexOfClearIndex).toInt()
                    val _tmpConcave: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfConcave).toInt()
                    // Flags stored as integers become true for any non-zero value. For example, 2
                    // reads as true.
                    _tmpConcave = _tmp != 0
                    val _tmpFree: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfFree).toInt()
                    _tmpFree = _tmp_1 != 0
                    val _tmpPremium: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfPremium).toInt()
                    _tmpPremium = _tmp_2 != 0
                    val _tmpUseLine: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfUseLine).toInt()
                    _tmpUseLine = _tmp_3 != 0
                    val _tmpEnable: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfEnable).toInt()
                    _tmpEnable = _tmp_4 != 0
                    // maskPair is read as JSON text, with NULL read as an empty string, and
                    // decoded by converters.fromJsonMaskImages. The declared type lets that
                    // converter return null.
                    val _tmpMaskPair: ArrayList<MaskModel>?
                    val _tmp_5: String
                    if (_stmt.isNull(_columnIndexOfMaskPair)) {
                        _tmp_5 = ""
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfMaskPair)
                    }
                    _tmpMaskPair = converters.fromJsonMaskImages(_tmp_5)
                    // shapeList takes the same path, text first and then decoding, through
                    // converters.fromJsonPoint.
                    val _tmpShapeList: ArrayList<PointModel>?
                    val _tmp_6: String
                    if (_stmt.isNull(_columnIndexOfShapeList)) {
                        _tmp_6 = ""
                    } else {
                        _tmp_6 = _stmt.getText(_columnIndexOfShapeList)
                    }
                    _tmpShapeList = converters.fromJsonPoint(_tmp_6)
                    // downloaded, paddingShow and radiusShow are integer flags like the ones
                    // above, while padding stays a plain Int.
                    val _tmpDownloaded: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfDownloaded).toInt()
                    _tmpDownloaded = _tmp_7 != 0
                    val _tmpPadding: Int
                    _tmpPadding = _stmt.getLong(_columnIndexOfPadding).toInt()
                    val _tmpPaddingShow: Boolean
                    val _tmp_8: Int
                    _tmp_8 = _stmt.getLong(_columnIndexOfPaddingShow).toInt()
                    _tmpPaddingShow = _tmp_8 != 0
                    val _tmpRadiusShow: Boolean
                    val _tmp_9: Int
                    _tmp_9 = _stmt.getLong(_columnIndexOfRadiusShow).toInt()
                    _tmpRadiusShow = _tmp_9 != 0
                    // The values are passed by position, so this order has to follow
                    // CollageModel's constructor parameters exactly.
                    _result = CollageModel(_tmpIdOnline_1,_tmpId,_tmpPosition,_tmpRadius,_tmpMargin,_tmpBorder,_tmpBorderColor,_tmpBackgroundColor,_tmpBackgroundImage,_tmpImageCount,_tmpThumb,_tmpClearIndex
                    ,_tmpConcave,_tmpFree,_tmpPremium,_tmpUseLine,_tmpEnable,_tmpMaskPair,_tmpShapeList,_tmpDownloaded,_tmpPadding,_tmpPaddingShow,_tmpRadiusShow)
                } else {
                    _result = null
                }
                // step runs only once, so only the first matching row is read, and any further
                // rows with the same idOnline are ignored.
                return@run _result
            } finally {
                // The statement is closed on every path, including the return inside the try, so
                // it is never left open on the connection.
                _stmt.close()
            }
        }
        // Unlike the other insert kinds, this one returns Unit and inserts the whole list on one
        // connection.
        10 -> run {
            // The cast requires an ArrayList, so an argument that is another List implementation
            // throws here.
            val _connection = p1 as SQLiteConnection
            (owner as CollageModelDao_Impl).insertionAdapter.insert(_connection, argument as ArrayList<CollageModel>)
            return@run Unit
        }
        // Kind 13 stores one Doodle.
        13 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as DoodleDao_Impl).insertionAdapter.insert(
                _connection,
                argument as Doodle
            )
            return@run null
        }
        // Kind 14 goes through the adapter field __insertionAdapterOfFilter instead of
        // insertionAdapter, and inserts a whole ArrayList of filters on the one connection.
        14 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as FilterDao_Impl).__insertionAdapterOfFilter.insert(
                _connection,
                argument as ArrayList<Filter>
            )
            return@run null
        }
        // Kind 15 stores one Font.
        15 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as FontDao_Impl).insertionAdapter.insert(
                _connection,
                argument as Font
            )
            return@run null
        }
        // Kind 17 reads one FramesLatest by id. owner is that table's DAO, used only for its
        // converters once a row is found.
        17 -> run {
            val _connection = p1 as SQLiteConnection
            // The cast result is kept in framesDao so that its converters can be reached later,
            // inside the row branch.
            val framesDao = owner as FramesLatestDao_Impl
            val _result: FramesLatest?
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM FramesLatest where id=?")
            try {
                // As in kind 9, a null id is bound as NULL and so finds no row.
                val _tmpId: String? = argument as String?
                if (_tmpId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpId)
                }
                // Six columns are resolved by name, one for each of the six constructor arguments
                // built below.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfEnable: Int = getColumnIndexOrThrow(_stmt, "enable")
                val _columnIndexOfFrameImages: Int = getColumnIndexOrThrow(_stmt, "frameImages")
                // A false step leaves _result null, the same no-match outcome as in kind 9.
                if (_stmt.step()) {
                    val _tmpId_1: String
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId_1 = ""
                    } else {
                        _tmpId_1 = _stmt.getText(_columnIndexOfId)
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
                    // enable is kept as an Int here, whereas kind 9 turns its integer flags into
                    // Booleans.
                    val _tmpEnable: Int
                    _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                    val _tmpFrameImages: ArrayList<FramesLatestImages>
                    val _tmp: String
                    if (_stmt.isNull(_columnIndexOfFrameImages)) {
                        _tmp = ""
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfFrameImages)
                    }
                    // frameImages is stored as text, and the DAO's converters decode it, receiving
                    // an empty string when the column is NULL.
                    _tmpFrameImages = framesDao.converters.fromStringFramesLatestImages(_tmp)
                    // FramesLatest is also built by position, in the order id, title, thumbnail,
                    // position, enable, frameImages, which must match its constructor.
                    _result = FramesLatest(_tmpId_1,_tmpTitle,_tmpThumbnail,_tmpPosition,_tmpEnable,_tmpFrameImages)
                } else {
                    _result = null
                }
                return@run _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 18 is the insert counterpart of kind 17, on the same DAO type.
        18 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as FramesLatestDao_Impl).insertionAdapter.insert(
                _connection,
                argument as FramesLatest
            )
            return@run null
        }
        // Kind 19 stores one GameData row.
        19 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as GameDataDao_Impl).insertionAdapter.insert(
                _connection,
                argument as GameData
            )
            return@run null
        }
        // Kind 20 stores one HomeBanner row.
        20 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as HomeBannerDao_Impl).insertionAdapter.insert(
                _connection,
                argument as HomeBanner
            )
            return@run null
        }
        // Kind 22 reads one LiveAdsMaster by placementName. owner is the ads DAO, needed to decode
        // liveAdsChild.
        22 -> run {
            val _connection = p1 as SQLiteConnection
            val liveAdsDao = owner as LiveAdsDao_Impl
            val _result: LiveAdsMaster?
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM LiveAdsMaster where placementName=?")
            // The try again starts right after prepare, so the bind, the column lookups and the
            // reads are all covered by the closing finally.
            try {
                val _tmpPlacementName: String?
                    _tmpPlacementName = argument as String?
                if (_tmpPlacementName == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpPlacementName)
                }
                val _columnIndexOfPlacementName: Int = getColumnIndexOrThrow(_stmt, "placementName")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _columnIndexOfEnable: Int = getColumnIndexOrThrow(_stmt, "enable")
                val _columnIndexOfLiveAdsChild: Int = getColumnIndexOrThrow(_stmt, "liveAdsChild")
                if (_stmt.step()) {
                    // This entity is made with its no-argument constructor and filled through its
                    // properties one at a time, so the order of reads does not depend on any
                    // constructor.
                    _result = LiveAdsMaster()
                    val _tmpPlacementName1: String
                    if (_stmt.isNull(_columnIndexOfPlacementName)) {
                        _tmpPlacementName1 = ""
                    } else {
                        _tmpPlacementName1 = _stmt.getText(_columnIndexOfPlacementName)
                    }
                    // placementName, count and enable are copied directly onto the new object,
                    // with NULL text again read as an empty string.
                    _result.placementName = _tmpPlacementName1
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
                    _result.count = _tmpCount
                    val _tmpEnable: Int
                    _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
                    _result.enable = _tmpEnable
                    val _tmp: String
                    if (_stmt.isNull(_columnIndexOfLiveAdsChild)) {
                        _tmp = ""
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfLiveAdsChild)
                    }
                    // liveAdsChild is JSON text, decoded by the DAO's converters with NULL read as
                    // an empty string, and then set on the result.
                    val _tmpLiveAdsChild = liveAdsDao.converters.fromStringLiveAdsChild(_tmp)
                    _result.liveAdsChild = _tmpLiveAdsChild
                } else {
                    _result = null
                }
                // As in kinds 9 and 17, only the first matching row is returned, or null when
                // there is none.
                return@run _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 23 stores a LiveAdsMaster through the same DAO type that kind 22 reads from.
        23 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as LiveAdsDao_Impl).insertionAdapter.insert(
                _connection,
                argument as LiveAdsMaster
            )
            return@run null
        }
        // Here owner is the placement name, not a DAO, and argument is the id. A row must match
        // both. A null for either one is bound as NULL and matches nothing, which returns null.
        24 -> run {
            // No DAO is cast in this kind, because the query needs only the connection and the two
            // keys.
            val _connection = p1 as SQLiteConnection
            val _result: LiveAdsLoadedId?
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM LiveAdsLoadedId where placementName=? and id=?")
            try {
                val _tmpPlacementName: String?
                    _tmpPlacementName = owner as String?
                if (_tmpPlacementName == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpPlacementName)
                }
                // The id fills the second placeholder, after placementName in the first, matching
                // their order in the SQL.
                val _tmpId: String?
                _tmpId = argument as String?
                if (_tmpId == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindText(2, _tmpId)
                }
                // Four columns are read back, including the two used as keys, so the result
                // carries the same id and placementName that were searched for.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAdsId: Int = getColumnIndexOrThrow(_stmt, "adsId")
                val _columnIndexOfAdsName: Int = getColumnIndexOrThrow(_stmt, "adsName")
                val _columnIndexOfPlacementName: Int = getColumnIndexOrThrow(_stmt, "placementName")
                if (_stmt.step()) {
                    // As in kind 22, the result is filled through its properties after the
                    // no-argument constructor.
                    _result = LiveAdsLoadedId()
                    val _tmpId_1: String
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId_1 = ""
                    } else {
                        _tmpId_1 = _stmt.getText(_columnIndexOfId)
                    }
                    _result.id = _tmpId_1
                    val _tmpAdsId: String
                    if (_stmt.isNull(_columnIndexOfAdsId)) {
                        _tmpAdsId = ""
                    } else {
                        _tmpAdsId = _stmt.getText(_columnIndexOfAdsId)
                    }
                    _result.adsId = _tmpAdsId
                    val _tmpAdsName: String
                    if (_stmt.isNull(_columnIndexOfAdsName)) {
                        _tmpAdsName = ""
                    } else {
                        _tmpAdsName = _stmt.getText(_columnIndexOfAdsName)
                    }
                    _result.adsName = _tmpAdsName
                    val _tmpPlacementName1: String
                    if (_stmt.isNull(_columnIndexOfPlacementName)) {
                        _tmpPlacementName1 = ""
                    } else {
                        _tmpPlacementName1 = _stmt.getText(_columnIndexOfPlacementName)
                    }
                    _result.placementName = _tmpPlacementName1
                } else {
                    _result = null
                }
                return@run _result
            } finally {
                _stmt.close()
            }
        }
        // Kind 25 stores the LiveAdsLoadedId rows that kind 24 looks up.
        25 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as LiveAdsLoadedIdDao_Impl).insertionAdapter.insert(
                _connection,
                argument as LiveAdsLoadedId
            )
            return@run null
        }
        // Kind 26 stores one ManageRequest row. It is the last kind with a branch, and any kind
        // without a branch reaches the else and throws.
        26 -> run {
            val _connection = p1 as SQLiteConnection
            (owner as ManageRequestDao_Impl).insertionAdapter.insert(
                _connection,
                argument as ManageRequest
            )
            return@run null
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
