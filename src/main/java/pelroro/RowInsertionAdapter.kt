/*
 * Room insert adapters for three tables whose rows include columns written through converters. The
 * SQL text comes from the adapter's kind, while bind picks the column layout from the entity's
 * runtime type, so kind and entity type must name the same table for the placeholders to line up.
 * bindConvertedRow is shared with the update adapter, which relies on the column count it returns.
 */
package pelroro

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.dao.CollageModelDao_Impl
import com.syneno.db.rooms.dao.FramesLatestDao_Impl
import com.syneno.db.rooms.dao.LiveAdsDao_Impl

/**
 * INSERT OR REPLACE adapter of the tables whose rows need the DAO's converters: [kind] 0
 * CollageModel, 2 FramesLatest, 3 LiveAdsMaster.
 */
class RowInsertionAdapter(private val dao: Any, private val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * Kind 1, like any value other than 0 and 2, selects the LiveAdsMaster statement.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `CollageModel` (`idOnline`,`id`,`position`,`radius`,`margin`,`border`,`borderColor`,`backgroundColor`,`backgroundImage`,`imageCount`,`thumb`,`clearIndex`,`concave`,`free`,`premium`,`useLine`,`enable`,`maskPair`,`shapeList`,`downloaded`,`padding`,`paddingShow`,`radiusShow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `FramesLatest` (`id`,`title`,`thumbnail`,`position`,`enable`,`frameImages`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `LiveAdsMaster` (`placementName`,`count`,`enable`,`liveAdsChild`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Converters are taken from the DAO this adapter was built with, so the JSON columns use
        // that DAO's converters instance.
        bindConvertedRow(statement, entity, daoConverters(dao))
    }
}

/**
 * Any other DAO object gets a newly made Converters on each call.
 */
internal fun daoConverters(dao: Any): Converters = when (dao) {
    is CollageModelDao_Impl -> dao.converters
    is FramesLatestDao_Impl -> dao.converters
    is LiveAdsDao_Impl -> dao.converters
    else -> Converters()
}

/** Binds every column of the row in schema order; returns the number of columns bound. */
internal fun bindConvertedRow(statement: SQLiteStatement, entity: Any, converters: Converters): Int = when (entity) {
    is CollageModel -> {
        // Placeholder indexes are 1-based and follow the INSERT column list; moving a column means
        // changing both, and the UPDATE text as well.
        statement.bindText(1, entity.idOnline)
        statement.bindLong(2, entity.id.toLong())
        statement.bindLong(3, entity.position.toLong())
        statement.bindLong(4, entity.radius.toLong())
        statement.bindLong(5, entity.margin.toLong())
        statement.bindLong(6, entity.border.toLong())
        statement.bindText(7, entity.borderColor)
        statement.bindText(8, entity.backgroundColor)
        statement.bindText(9, entity.backgroundImage)
        statement.bindLong(10, entity.imageCount.toLong())
        statement.bindText(11, entity.thumb)
        statement.bindLong(12, entity.clearIndex.toLong())
        // bindBoolean stores each flag as an integer, 1 for true and 0 for false.
        statement.bindBoolean(13, entity.concave)
        statement.bindBoolean(14, entity.free)
        statement.bindBoolean(15, entity.premium)
        statement.bindBoolean(16, entity.useLine)
        statement.bindBoolean(17, entity.enable)
        // maskPair and shapeList are stored as text produced by the converters, not as separate
        // tables.
        statement.bindText(18, converters.toJsonMaskImages(entity.maskPair))
        statement.bindText(19, converters.toJsonPoint(entity.shapeList))
        statement.bindBoolean(20, entity.downloaded)
        statement.bindLong(21, entity.padding.toLong())
        statement.bindBoolean(22, entity.paddingShow)
        statement.bindBoolean(23, entity.radiusShow)
        // The returned count is the last placeholder used, 23 here, so the update adapter binds
        // its WHERE key at 24.
        23
    }
    is FramesLatest -> {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.thumbnail)
        statement.bindLong(4, entity.position.toLong())
        statement.bindLong(5, entity.enable.toLong())
        statement.bindText(6, converters.fromFramesLatestImages(entity.frameImages))
        6
    }
    else -> {
        // Anything that is neither a CollageModel nor a FramesLatest must be a LiveAdsMaster;
        // otherwise this cast throws ClassCastException before any column is bound.
        entity as LiveAdsMaster
        statement.bindText(1, entity.placementName)
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.enable.toLong())
        statement.bindText(4, converters.fromLiveAdsChild(entity.liveAdsChild))
        4
    }
}
