/*
 * Writes one TemplateBackground or TemplateData row. createQuery picks the INSERT OR REPLACE
 * statement from kind, and bind fills its numbered placeholders from the entity, using the DAO's
 * converters to turn list or model fields into JSON text.
 */
package pelroro

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.syneno.db.rooms.dao.TemplateBackgroundDao_Impl
import com.syneno.db.rooms.dao.TemplateDataDao_Impl
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.template.pojo.TemplateData

/**
 * INSERT OR REPLACE adapter of the template tables: [kind] 4 TemplateBackground, 5 TemplateData.
 * The DAO gives the converters for the JSON columns.
 */
class RoomAdapter(private val dao: Any, private val kind: Int) : EntityInsertAdapter<Any>() {
    /**
     * Only kind 4 selects the TemplateBackground statement. Any other kind, not just 5, gets the
     * 15-column TemplateData statement.
     */
    override fun createQuery(): String = if (kind == 4) {
        "INSERT OR REPLACE INTO `TemplateBackground` (`id`,`title`,`thumbnail`,`position`,`images`,`enable`,`free`,`premium`) VALUES (?,?,?,?,?,?,?,?)"
    } else {
        "INSERT OR REPLACE INTO `TemplateData` (`id`,`thumbnail`,`title`,`categoryId`,`sub_category`,`enable`,`premium`,`purchasePremium`,`totDownloaded`,`totSaved`,`imageCount`,`date`,`templateJson`,`createdDate`,`updatedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * bind decides by the entity's runtime type, not by kind, so the kind, the DAO and the entity
     * have to agree. A mismatch fails one of the casts with ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        if (entity is TemplateBackground) {
            val converters = (dao as TemplateBackgroundDao_Impl).__converters
            statement.bindText(1, entity.id)
            // Placeholders are 1-based and follow the column list of the statement. Here title is
            // 2 and thumbnail is 3, the reverse of the TemplateData order.
            statement.bindText(2, entity.title)
            statement.bindText(3, entity.thumbnail)
            // Numeric fields are widened with toLong, because statements bind integers only as
            // Long.
            statement.bindLong(4, entity.position.toLong())
            statement.bindText(5, converters.toJsonAssetImages(entity.images))
            statement.bindLong(6, entity.enable.toLong())
            statement.bindLong(7, entity.free.toLong())
            statement.bindLong(8, entity.premium.toLong())
        } else {
            entity as TemplateData
            val converters = (dao as TemplateDataDao_Impl).__converters
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.thumbnail)
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.categoryId)
            statement.bindText(5, entity.subCategory)
            statement.bindLong(6, entity.enable.toLong())
            statement.bindLong(7, entity.premium.toLong())
            statement.bindLong(8, entity.purchasePremium.toLong())
            statement.bindLong(9, entity.totDownloaded.toLong())
            statement.bindLong(10, entity.totSaved.toLong())
            statement.bindLong(11, entity.imageCount.toLong())
            statement.bindText(12, entity.date)
            statement.bindText(13, converters.toJsonTemplateModel(entity.templateJson))
            statement.bindText(14, entity.createdDate)
            statement.bindText(15, entity.updatedDate)
        }
    }
}
