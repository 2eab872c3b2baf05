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
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `CollageModel` (`idOnline`,`id`,`position`,`radius`,`margin`,`border`,`borderColor`,`backgroundColor`,`backgroundImage`,`imageCount`,`thumb`,`clearIndex`,`concave`,`free`,`premium`,`useLine`,`enable`,`maskPair`,`shapeList`,`downloaded`,`padding`,`paddingShow`,`radiusShow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `FramesLatest` (`id`,`title`,`thumbnail`,`position`,`enable`,`frameImages`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `LiveAdsMaster` (`placementName`,`count`,`enable`,`liveAdsChild`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        bindConvertedRow(statement, entity, daoConverters(dao))
    }
}

internal fun daoConverters(dao: Any): Converters = when (dao) {
    is CollageModelDao_Impl -> dao.converters
    is FramesLatestDao_Impl -> dao.converters
    is LiveAdsDao_Impl -> dao.converters
    else -> Converters()
}

/** Binds every column of the row in schema order; returns the number of columns bound. */
internal fun bindConvertedRow(s: SQLiteStatement, entity: Any, converters: Converters): Int = when (entity) {
    is CollageModel -> {
        s.bindText(1, entity.idOnline)
        s.bindLong(2, entity.id.toLong())
        s.bindLong(3, entity.position.toLong())
        s.bindLong(4, entity.radius.toLong())
        s.bindLong(5, entity.margin.toLong())
        s.bindLong(6, entity.border.toLong())
        s.bindText(7, entity.borderColor)
        s.bindText(8, entity.backgroundColor)
        s.bindText(9, entity.backgroundImage)
        s.bindLong(10, entity.imageCount.toLong())
        s.bindText(11, entity.thumb)
        s.bindLong(12, entity.clearIndex.toLong())
        s.bindBoolean(13, entity.concave)
        s.bindBoolean(14, entity.free)
        s.bindBoolean(15, entity.premium)
        s.bindBoolean(16, entity.useLine)
        s.bindBoolean(17, entity.enable)
        s.bindText(18, converters.toJsonMaskImages(entity.maskPair))
        s.bindText(19, converters.toJsonPoint(entity.shapeList))
        s.bindBoolean(20, entity.downloaded)
        s.bindLong(21, entity.padding.toLong())
        s.bindBoolean(22, entity.paddingShow)
        s.bindBoolean(23, entity.radiusShow)
        23
    }
    is FramesLatest -> {
        s.bindText(1, entity.id)
        s.bindText(2, entity.title)
        s.bindText(3, entity.thumbnail)
        s.bindLong(4, entity.position.toLong())
        s.bindLong(5, entity.enable.toLong())
        s.bindText(6, converters.fromFramesLatestImages(entity.frameImages))
        6
    }
    else -> {
        entity as LiveAdsMaster
        s.bindText(1, entity.placementName)
        s.bindLong(2, entity.count.toLong())
        s.bindLong(3, entity.enable.toLong())
        s.bindText(4, converters.fromLiveAdsChild(entity.liveAdsChild))
        4
    }
}
