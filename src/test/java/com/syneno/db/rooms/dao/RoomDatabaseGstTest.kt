/*
 * Tests the app's Room database through the instance VApp's process opens, emptying every table
 * before each test so the counts and orders checked depend only on that test's own writes. Each
 * test writes settings or rows through a DAO, then reads them back to check replacement by id,
 * query order and filtering, the schema's validation and identity hash, and the JSON converter's
 * round trip. The last test opens the older SQLite helper directly.
 */
package com.syneno.db.rooms.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.room.util.toSQLiteConnection
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.SaveMaterial
import com.syneno.home_screen_old.DatabaseHelper
import com.syneno.snapcial.template.pojo.LayoutTextModel
import com.syneno.saveAppSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelroro.RoomSchemaDelegate

/** The app's Room database as VApp's process opens it (the runner creates VApp from the manifest). */
@RunWith(RobolectricTestRunner::class)
class RoomDatabaseGstTest {

    @Before
    fun clear() = RoomDatabaseGst.getDatabase().clearAllTables()

    @Test
    fun appSettingsAreWrittenAndReadBackById() {
        assertNull(RoomDatabaseGst.getAppSettingsDao().getValue(133))
        // The second write of id 133 replaces the first "true", so getValue reads one value per
        // id: "false".
        saveAppSetting(133, "true")
        saveAppSetting(115, "en")
        saveAppSetting(133, "false")
        assertEquals("false", RoomDatabaseGst.getAppSettingsDao().getValue(133))
        assertEquals("en", RoomDatabaseGst.getAppSettingsDao().getValue(115))
    }

    @Test
    fun createdSchemaPassesRoomsValidation() {
        val db = RoomDatabaseGst.getDatabase()
        val connection = toSQLiteConnection(db.openHelper.writableDatabase)
        // onValidateSchema compares the tables found on this connection with the ones Room
        // expects; expectedFoundMsg shows both when they differ.
        val result = RoomSchemaDelegate(db as RoomDatabaseGst_Impl).onValidateSchema(connection)
        assertTrue(result.expectedFoundMsg, result.isValid)
        // Room keeps its schema's identity hash in row 42 of room_master_table; any change to an
        // entity's definition changes this value.
        val hash = db.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table WHERE id = 42")
        hash.use { assertTrue(it.moveToFirst()); assertEquals("feda3319e9aae16b14342b0b836cd10f", it.getString(0)) }
    }

    @Test
    fun backgroundsListPutsSavedOnesFirstThenPositionAndSkipsDisabled() {
        val dao = RoomDatabaseGst.getBackgroundsDao()
        listOf("a" to 1, "b" to 2, "c" to 3, "off" to 0).forEach { (id, position) ->
            dao.insert(Backgrounds().apply { this.id = id; this.position = position; enable = if (id == "off") 0 else 1 })
        }
        RoomDatabaseGst.getSaveMaterialDao().insert(SaveMaterial().apply { id = "c"; type = "background" })
        // "c" comes first because a SaveMaterial row exists for it, despite position 3; "a" (1)
        // and "b" (2) follow by position, and "off" is dropped because enable is 0.
        assertEquals(listOf("c", "a", "b"), dao.getData().map { it.id })
        assertEquals("c", RoomDatabaseGst.getSaveMaterialDao().getData("c"))
        assertNull(RoomDatabaseGst.getSaveMaterialDao().getData("a"))
    }

    @Test
    fun storeCollageListIsOrderedByPhotoCountThenPosition() = runBlocking {
        val dao = RoomDatabaseGst.getCollageModelDao()
        dao.insertAll(arrayListOf(
            CollageModel(idOnline = "x", imageCount = 3, position = 1, premium = true),
            CollageModel(idOnline = "y", imageCount = 2, position = 5),
            CollageModel(idOnline = "z", imageCount = 2, position = 4),
        ))
        // A second "y" does not add a row: the list below still holds "y" only once.
        dao.insert(CollageModel(idOnline = "y", imageCount = 2, position = 9))
        val thumbs = dao.updateModel()
        // Ordered by imageCount, then position: z (2, 4), then y (2, 5 or 9), then x (3, 1).
        assertEquals(listOf("z", "y", "x"), thumbs.map { it.idOnline })
        assertTrue(thumbs.last().premium)
        assertEquals(listOf("z", "y"), dao.getAllByType(2).map { it.idOnline })
    }

    @Test
    fun layoutTextsReadBackAsTheListTheyWereStoredAs() {
        val texts = arrayListOf(LayoutTextModel(id = 1, text = "Hello"), LayoutTextModel(id = 2, text = "World"))
        // Typed as Any so that assertEquals compares the two lists with equals.
        val back: Any = Converters().fromJsonLayoutTextModel(Converters().toJsonLayoutTextModel(texts))
        assertEquals(texts, back)
    }

    @Test
    fun oldHomeDownloadsDatabaseOpensWithItsTables() {
        val db = object : DatabaseHelper() {}.writableDatabase
        db.insert("glass_sticker", null, ContentValues().apply { put("id", "g1"); put("dir_name", "glass") })
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "glass_sticker"))
    }
}
