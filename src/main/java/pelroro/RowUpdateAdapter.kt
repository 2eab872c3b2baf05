/*
 * Room update adapters that reuse the insert column binding and then add the primary key for the
 * WHERE clause. The SQL comes from kind while the bound layout comes from the entity type, so both
 * must name the same table.
 */
package pelroro

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.LiveAdsMaster

/**
 * UPDATE adapter, by primary key, of the tables written by [RowInsertionAdapter]: [kind] 0
 * CollageModel, 1 FramesLatest, 2 LiveAdsMaster.
 */
class RowUpdateAdapter(private val dao: Any, private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Here kind 1 is FramesLatest, unlike the insert adapter, where FramesLatest is kind 2.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `CollageModel` SET `idOnline` = ?,`id` = ?,`position` = ?,`radius` = ?,`margin` = ?,`border` = ?,`borderColor` = ?,`backgroundColor` = ?,`backgroundImage` = ?,`imageCount` = ?,`thumb` = ?,`clearIndex` = ?,`concave` = ?,`free` = ?,`premium` = ?,`useLine` = ?,`enable` = ?,`maskPair` = ?,`shapeList` = ?,`downloaded` = ?,`padding` = ?,`paddingShow` = ?,`radiusShow` = ? WHERE `idOnline` = ?"
        1 -> "UPDATE OR ABORT `FramesLatest` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`enable` = ?,`frameImages` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `LiveAdsMaster` SET `placementName` = ?,`count` = ?,`enable` = ?,`liveAdsChild` = ? WHERE `placementName` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        // Binds every SET column first; the returned count tells where the key placeholder is.
        val columns = bindConvertedRow(statement, entity, daoConverters(dao))
        val key = when (entity) {
            is CollageModel -> entity.idOnline
            is FramesLatest -> entity.id
            else -> (entity as LiveAdsMaster).placementName
        }
        // The key lands one past the last column: 24 for CollageModel, 7 for FramesLatest (6
        // columns), 5 for LiveAdsMaster (4 columns).
        statement.bindText(columns + 1, key)
    }
}
