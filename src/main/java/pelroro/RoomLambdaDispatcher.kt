package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RainBowDao_Impl
import com.syneno.db.rooms.dao.SaveMaterialDao_Impl
import com.syneno.db.rooms.dao.StickerDao_Impl
import com.syneno.db.rooms.dao.TageHomeResTableDao_Impl
import com.syneno.db.rooms.dao.TemplateBackgroundDao_Impl
import com.syneno.db.rooms.dao.TemplateDataDao_Impl
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.template.pojo.TemplateData

/**
 * Behaviour depends on kind: target and argument are fixed when the object is built, and input
 * comes with each call. Each kind casts to fixed types, so a mismatched pairing fails with
 * ClassCastException only when invoked. Any other kind throws IllegalArgumentException.
 */
class RoomLambdaDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0-3, 5 and 8 pass one entity to the DAO's statement factory on the given
            // connection, and kind 9 passes a whole list. All of them return null.
            0  -> { (target as RainBowDao_Impl).statementFactory.insert(input as SQLiteConnection, argument as RainBow); null }
            1  -> { (target as SaveMaterialDao_Impl).statementFactory.insert(input as SQLiteConnection, argument as SaveMaterial); null }
            2  -> { (target as StickerDao_Impl).statementFactory.insert(input as SQLiteConnection, argument as Sticker); null }
            3  -> { (target as TageHomeResTableDao_Impl).statementFactory.insert(input as SQLiteConnection, argument as TageHomeResTable); null }
            5  -> { (target as TemplateBackgroundDao_Impl).__insertAdapterOfTemplateBackground.insert(input as SQLiteConnection, argument as TemplateBackground); null }
            8  -> { (target as TemplateDataDao_Impl).__insertAdapterOfTemplateData.insert(input as SQLiteConnection, argument as TemplateData); null }
            9  -> { (target as TemplateDataDao_Impl).__insertAdapterOfTemplateData.insert(input as SQLiteConnection, argument as ArrayList<TemplateData>); null }

            4 -> {
                val me = target as TemplateBackgroundDao_Impl
                // Returns the first matching row, or null when nothing matches. The finally block
                // closes the statement even if binding or reading throws.
                val statement = (input as SQLiteConnection).prepare("SELECT * FROM TemplateBackground where id=?")
                try {
                    // A null id binds SQL NULL, and "id=NULL" never matches, so the result is
                    // null.
                    if (argument == null) statement.bindNull(1) else statement.bindText(1, argument as String)
                    // Column indexes are looked up by name before stepping, so the table's column
                    // order does not matter.
                    val cId = getColumnIndexOrThrow(statement, "id")
                    val cTitle = getColumnIndexOrThrow(statement, "title")
                    val cThumb = getColumnIndexOrThrow(statement, "thumbnail")
                    val cPos = getColumnIndexOrThrow(statement, "position")
                    val cImages = getColumnIndexOrThrow(statement, "images")
                    val cEnable = getColumnIndexOrThrow(statement, "enable")
                    val cFree = getColumnIndexOrThrow(statement, "free")
                    val cPremium = getColumnIndexOrThrow(statement, "premium")
                    var row: TemplateBackground? = null
                    if (statement.step()) {
                        val id = if (statement.isNull(cId)) "" else statement.getText(cId)
                        val title = if (statement.isNull(cTitle)) "" else statement.getText(cTitle)
                        val thumbnail = if (statement.isNull(cThumb)) "" else statement.getText(cThumb)
                        // These integer columns are read without a null check, and the Long is
                        // narrowed to Int.
                        val position = statement.getLong(cPos).toInt()
                        // A NULL images column reaches the converter as "".
                        val images = me.__converters.fromJsonAssetImages(
                            if (statement.isNull(cImages)) "" else statement.getText(cImages)
                        )
                        val enable = statement.getLong(cEnable).toInt()
                        val free = statement.getLong(cFree).toInt()
                        val premium = statement.getLong(cPremium).toInt()
                        row = TemplateBackground(id, title, thumbnail, position, images, enable, free, premium)
                    }
                    row
                } finally { statement.close() }
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
