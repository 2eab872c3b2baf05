/*
 * Defines the Room database over the listed entity tables and gives callers a static-style way to
 * reach each DAO. Room generates the subclass that implements the abstract DAO getters. The
 * companion keeps the single instance in a volatile field, builds it under a lock on first use,
 * and forwards each of its getters to that instance. A call therefore goes from a companion getter
 * through getDatabase() to the instance getter and on to the generated DAO. The first call needs
 * the application instance to be set already, and queries run on whichever thread calls them.
 */
package com.syneno.db.rooms.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.SQLiteConnection
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.db.rooms.AdsBackupIds
import com.syneno.db.rooms.AdsBackupRequest
import com.syneno.db.rooms.AdsOffline
import com.syneno.db.rooms.AppSettings
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.Converters
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.db.rooms.CustomTags
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.DripBackgrounds
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.Frames
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.GameData
import com.syneno.db.rooms.GlassShape
import com.syneno.db.rooms.GlassSticker
import com.syneno.db.rooms.HomeBanner
import com.syneno.db.rooms.HomeMaterial
import com.syneno.db.rooms.LiveAdsLoadedId
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.ManageRequest
import com.syneno.db.rooms.MusicSaveData
import com.syneno.db.rooms.OrderTrack
import com.syneno.db.rooms.ProOrder
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sku
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.StoryMenu
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.template.pojo.TemplateData

/**
 * The app's one Room database (schema version 6, see RoomSchemaDelegate). It is built on first
 * use from the application set in VApp.onCreate and then shared. Kotlin reaches a DAO as
 * `RoomDatabaseGst.getAppSettingsDao()`, Java as `RoomDatabaseGst.Companion.getAppSettingsDao()`.
 */
@Database(
    entities = [AdsOffline::class, AdsBackupRequest::class, AdsBackupIds::class, Doodle::class, RainBow::class,
        CollageModel::class, StoryMenu::class, AppSettings::class, Backgrounds::class, Frames::class, Sku::class,
        LiveAdsMaster::class, GlassSticker::class, GlassShape::class, Sticker::class, HomeMaterial::class,
        GameData::class, MusicSaveData::class, CustomTags::class, CustomAdvertisement::class, LiveAdsLoadedId::class,
        SaveMaterial::class, CategoryTable::class, CategoryDataTable::class, TagsHomeTable::class,
        DripBackgrounds::class, TageHomeResTable::class, ProOrder::class, OrderTrack::class, FramesLatest::class,
        TemplateData::class, TemplateBackground::class, ManageRequest::class, Font::class, Filter::class,
        HomeBanner::class],
    version = 6
)
/**
 * Applies Converters to every entity and DAO of this database, for field types that Room cannot
 * store in a column by itself.
 */
@TypeConverters(Converters::class)
abstract class RoomDatabaseGst : RoomDatabase() {
    /**
     * Implemented by Room's generated subclass; each returns a DAO bound to this database
     * instance, and the companion forwarders below wrap these one to one, under the same names.
     */
    abstract fun getAdsBackupIdsDao(): AdsBackupIdsDao
    abstract fun getAdsBackupRequestDao(): AdsBackupRequestDao
    abstract fun getAdsOfflineDao(): AdsOfflineDao
    abstract fun getAppSettingsDao(): AppSettingsDao
    abstract fun getBackgroundsDao(): BackgroundsDao
    abstract fun getCategoryDataTableDao(): CategoryDataTableDao
    abstract fun getCategoryTableDao(): CategoryTableDao
    abstract fun getCollageModelDao(): CollageModelDao
    abstract fun getCustomAdvertisementDao(): CustomAdvertisementDao
    abstract fun getCustomTagsDao(): CustomTagsDao
    abstract fun getDoodleDao(): DoodleDao
    abstract fun getDripBackgroundsDao(): DripBackgroundsDao
    abstract fun getFilterDao(): FilterDao
    abstract fun getFontDao(): FontDao
    abstract fun getFramesDao(): FramesDao
    abstract fun getFramesLatestDao(): FramesLatestDao
    abstract fun getGameDataDao(): GameDataDao
    abstract fun getGlassShapeDao(): GlassShapeDao
    abstract fun getGlassStickerDao(): GlassStickerDao
    abstract fun getHomeBannerDao(): HomeBannerDao
    abstract fun getLiveAdsDao(): LiveAdsDao
    abstract fun getLiveAdsLoadedIdDao(): LiveAdsLoadedIdDao
    abstract fun getManageRequestDao(): ManageRequestDao
    abstract fun getRainBowDao(): RainBowDao
    abstract fun getSaveMaterialDao(): SaveMaterialDao
    abstract fun getStickerDao(): StickerDao
    abstract fun getStoryMenuDao(): StoryMenuDao
    abstract fun getTageHomeResTableDao(): TageHomeResTableDao
    abstract fun getTagsHomeDao(): TagsHomeDao
    abstract fun getTemplateBackgroundDao(): TemplateBackgroundDao
    abstract fun getTemplateDataDao(): TemplateDataDao

    /** Run by RoomSchemaDelegate.onOpen: starts tracking table changes on the opened connection. */
    fun migration2To3(connection: SQLiteConnection) {
        // Nothing in the schema is altered here; the open connection is only handed to Room's
        // internal change tracking, which Room's observable queries rely on.
        internalInitInvalidationTracker(connection)
    }

    /**
     * Holds the database shared across the process; each forwarder below goes through
     * getDatabase(), so none of them can reach a DAO before the database is built.
     */
    companion object {
        /**
         * Volatile, so a thread that reads a non-null value outside the lock sees the fully built
         * database that another thread published.
         */
        @Volatile
        private var database: RoomDatabaseGst? = null

        /** The shared database; the first call builds it from the application context. */
        fun getDatabase(): RoomDatabaseGst {
            // Double-checked locking: the fast path returns the built instance without taking the
            // lock. Locking on the companion makes concurrent first calls build at most one
            // database, because a thread that enters second rechecks the field and finds it set.
            return database ?: synchronized(this) {
                // The !! throws NullPointerException if the application instance is still null at
                // the first call. The name is the database file on the device, so changing it
                // opens a new, empty file. allowMainThreadQueries stops Room from rejecting
                // queries run on the UI thread. No migrations are added to the builder, so Room
                // throws when it opens an existing file of a different schema version.
                database ?: Room.databaseBuilder(instance!!.applicationContext, RoomDatabaseGst::class.java, "RoomDatabaseGst")
                    .allowMainThreadQueries()
                    .build()
                    .also { database = it }
            }
        }

        /**
         * Each forwarder calls getDatabase() again; after the first call that is only a volatile
         * read, so callers need not keep the DAO.
         */
        fun getAdsBackupIdsDao(): AdsBackupIdsDao = getDatabase().getAdsBackupIdsDao()
        fun getAdsBackupRequestDao(): AdsBackupRequestDao = getDatabase().getAdsBackupRequestDao()
        fun getAdsOfflineDao(): AdsOfflineDao = getDatabase().getAdsOfflineDao()
        fun getAppSettingsDao(): AppSettingsDao = getDatabase().getAppSettingsDao()
        fun getBackgroundsDao(): BackgroundsDao = getDatabase().getBackgroundsDao()
        fun getCategoryDataTableDao(): CategoryDataTableDao = getDatabase().getCategoryDataTableDao()
        fun getCategoryTableDao(): CategoryTableDao = getDatabase().getCategoryTableDao()
        fun getCollageModelDao(): CollageModelDao = getDatabase().getCollageModelDao()
        fun getCustomAdvertisementDao(): CustomAdvertisementDao = getDatabase().getCustomAdvertisementDao()
        fun getCustomTagsDao(): CustomTagsDao = getDatabase().getCustomTagsDao()
        fun getDoodleDao(): DoodleDao = getDatabase().getDoodleDao()
        fun getDripBackgroundsDao(): DripBackgroundsDao = getDatabase().getDripBackgroundsDao()
        fun getFilterDao(): FilterDao = getDatabase().getFilterDao()
        fun getFontDao(): FontDao = getDatabase().getFontDao()
        fun getFramesDao(): FramesDao = getDatabase().getFramesDao()
        fun getFramesLatestDao(): FramesLatestDao = getDatabase().getFramesLatestDao()
        fun getGameDataDao(): GameDataDao = getDatabase().getGameDataDao()
        fun getGlassShapeDao(): GlassShapeDao = getDatabase().getGlassShapeDao()
        fun getGlassStickerDao(): GlassStickerDao = getDatabase().getGlassStickerDao()
        fun getHomeBannerDao(): HomeBannerDao = getDatabase().getHomeBannerDao()
        fun getLiveAdsDao(): LiveAdsDao = getDatabase().getLiveAdsDao()
        fun getLiveAdsLoadedIdDao(): LiveAdsLoadedIdDao = getDatabase().getLiveAdsLoadedIdDao()
        fun getManageRequestDao(): ManageRequestDao = getDatabase().getManageRequestDao()
        fun getRainBowDao(): RainBowDao = getDatabase().getRainBowDao()
        fun getSaveMaterialDao(): SaveMaterialDao = getDatabase().getSaveMaterialDao()
        fun getStickerDao(): StickerDao = getDatabase().getStickerDao()
        fun getStoryMenuDao(): StoryMenuDao = getDatabase().getStoryMenuDao()
        fun getTageHomeResTableDao(): TageHomeResTableDao = getDatabase().getTageHomeResTableDao()
        fun getTagsHomeDao(): TagsHomeDao = getDatabase().getTagsHomeDao()
        fun getTemplateBackgroundDao(): TemplateBackgroundDao = getDatabase().getTemplateBackgroundDao()
        fun getTemplateDataDao(): TemplateDataDao = getDatabase().getTemplateDataDao()
    }
}
