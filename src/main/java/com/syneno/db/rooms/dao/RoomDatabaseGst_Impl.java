/*
 * Extends RoomDatabaseGst with what Room needs to run it: DAO getters, the tracked table list,
 * table clearing, the open delegate, and the answers about migrations and converters. Every getter
 * uses the same double-checked locking scheme. It first reads a volatile field without a lock. It
 * then enters a synchronized block on this database, checks the field again, and builds the DAO
 * with this instance as its RoomDatabase. createInvalidationTracker and clearAllTables work from
 * the same 36 table names. The setup methods report no auto-migrations, no migration specs and no
 * injected type converters.
 */
package com.syneno.db.rooms.dao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelroro.RoomSchemaDelegate;

/**
 * Hands out one lazily built DAO per interface, shared by every caller of this database instance.
 * SkuDao, HomeMaterialDao, MusicDataDao, ProOrderDao and OrderTrackDao have no cached field or
 * getter in this class.
 */
public final class RoomDatabaseGst_Impl extends RoomDatabaseGst {
   public static final int VERSION = 0;
   /**
    * Each cached DAO field is volatile, so a thread that reads it outside the lock sees a fully
    * constructed object. The fields start null, and the getters set each one at most once.
    */
   public volatile AdsBackupIdsDao_Impl _adsBackupIdsDao;
   public volatile AdsBackupRequestDao_Impl _adsBackupRequestDao;
   public volatile AdsOfflineDao_Impl _adsOfflineDao;
   public volatile AppSettingsDao_Impl _appSettingsDao;
   public volatile BackgroundsDao_Impl _backgroundsDao;
   public volatile CategoryDataTableDao_Impl _categoryDataTableDao;
   public volatile CategoryTableDao_Impl _categoryTableDao;
   public volatile CollageModelDao_Impl _collageModelDao;
   public volatile CustomAdvertisementDao_Impl _customAdvertisementDao;
   public volatile CustomTagsDao_Impl _customTagsDao;
   public volatile DoodleDao_Impl _doodleDao;
   public volatile DripBackgroundsDao_Impl _dripBackgroundsDao;
   public volatile FilterDao_Impl _filterDao;
   public volatile FontDao_Impl _fontDao;
   public volatile FramesDao_Impl _framesDao;
   public volatile FramesLatestDao_Impl _framesLatestDao;
   public volatile GameDataDao_Impl _gameDataDao;
   public volatile GlassShapeDao_Impl _glassShapeDao;
   public volatile GlassStickerDao_Impl _glassStickerDao;
   public volatile HomeBannerDao_Impl _homeBannerDao;
   public volatile LiveAdsDao_Impl _liveAdsDao;
   public volatile LiveAdsLoadedIdDao_Impl _liveAdsLoadedIdDao;
   public volatile ManageRequestDao_Impl _manageRequestDao;
   public volatile RainBowDao_Impl _rainBowDao;
   public volatile SaveMaterialDao_Impl _saveMaterialDao;
   public volatile StickerDao_Impl _stickerDao;
   public volatile StoryMenuDao_Impl _storyMenuDao;
   public volatile TageHomeResTableDao_Impl _tageHomeResTableDao;
   public volatile TagsHomeDao_Impl _tagsHomeDao;
   public volatile TemplateBackgroundDao_Impl _templateBackgroundDao;
   public volatile TemplateDataDao_Impl _templateDataDao;

   /**
    * Does no setup of its own, so every DAO field stays null until its getter first runs.
    */
   public RoomDatabaseGst_Impl() {
      super();
   }

   @Override
   public final CategoryTableDao getCategoryTableDao() {
      // Fast path: after the first build, each call costs one volatile read and takes no lock.
      if (this._categoryTableDao != null) {
         return this._categoryTableDao;
      } else {
         CategoryTableDao_Impl impl;
         // All 31 getters lock the same monitor, this database object, so first-time builds of
         // different DAOs wait on one another.
         synchronized (this) {
            // Re-checked under the lock. If threads A and B both saw null above, A builds and
            // stores the DAO, then B finds it set here and skips construction, so both return one
            // shared instance.
            if (this._categoryTableDao == null) {
               this._categoryTableDao = new CategoryTableDao_Impl(this);
            }
            // The field is copied into a local while the lock is held, and the method returns that
            // local.
            impl = this._categoryTableDao;
         }
         return impl;
      }
   }

   /**
    * Uses the same scheme as getCategoryTableDao: once _collageModelDao is set, no call here takes
    * the lock again.
    */
   @Override
   public final CollageModelDao getCollageModelDao() {
      if (this._collageModelDao != null) {
         return this._collageModelDao;
      } else {
         CollageModelDao_Impl impl;
         synchronized (this) {
            if (this._collageModelDao == null) {
               this._collageModelDao = new CollageModelDao_Impl(this);
            }
            impl = this._collageModelDao;
         }
         return impl;
      }
   }

   /**
    * Returns the cached CustomAdvertisementDao_Impl under its interface type, so callers cannot
    * reach the implementation's public fields without a cast.
    */
   @Override
   public final CustomAdvertisementDao getCustomAdvertisementDao() {
      if (this._customAdvertisementDao != null) {
         return this._customAdvertisementDao;
      } else {
         CustomAdvertisementDao_Impl impl;
         synchronized (this) {
            if (this._customAdvertisementDao == null) {
               this._customAdvertisementDao = new CustomAdvertisementDao_Impl(this);
            }
            impl = this._customAdvertisementDao;
         }
         return impl;
      }
   }

   /**
    * The constructor receives this instance, so the Doodle DAO runs its work against the same
    * database whose monitor guards its creation.
    */
   @Override
   public final DoodleDao getDoodleDao() {
      if (this._doodleDao != null) {
         return this._doodleDao;
      } else {
         DoodleDao_Impl impl;
         synchronized (this) {
            if (this._doodleDao == null) {
               this._doodleDao = new DoodleDao_Impl(this);
            }
            impl = this._doodleDao;
         }
         return impl;
      }
   }

   /**
    * Returns the same DripBackgroundsDao_Impl on every call once it is built; a second database
    * instance keeps its own separate copy.
    */
   @Override
   public final DripBackgroundsDao getDripBackgroundsDao() {
      if (this._dripBackgroundsDao != null) {
         return this._dripBackgroundsDao;
      } else {
         DripBackgroundsDao_Impl impl;
         synchronized (this) {
            if (this._dripBackgroundsDao == null) {
               this._dripBackgroundsDao = new DripBackgroundsDao_Impl(this);
            }
            impl = this._dripBackgroundsDao;
         }
         return impl;
      }
   }

   /**
    * Nothing is built until the first call, so a database used only for other tables never
    * constructs FilterDao_Impl.
    */
   @Override
   public final FilterDao getFilterDao() {
      if (this._filterDao != null) {
         return this._filterDao;
      } else {
         FilterDao_Impl impl;
         synchronized (this) {
            if (this._filterDao == null) {
               this._filterDao = new FilterDao_Impl(this);
            }
            impl = this._filterDao;
         }
         return impl;
      }
   }

   /**
    * Both null checks matter here: without the inner one, two racing threads could each build and
    * store their own FontDao_Impl.
    */
   @Override
   public final FontDao getFontDao() {
      if (this._fontDao != null) {
         return this._fontDao;
      } else {
         FontDao_Impl impl;
         synchronized (this) {
            if (this._fontDao == null) {
               this._fontDao = new FontDao_Impl(this);
            }
            impl = this._fontDao;
         }
         return impl;
      }
   }

   /**
    * Frames and FramesLatest are cached in separate fields, so each getter builds and returns its
    * own DAO independently.
    */
   @Override
   public final FramesDao getFramesDao() {
      if (this._framesDao != null) {
         return this._framesDao;
      } else {
         FramesDao_Impl impl;
         synchronized (this) {
            if (this._framesDao == null) {
               this._framesDao = new FramesDao_Impl(this);
            }
            impl = this._framesDao;
         }
         return impl;
      }
   }

   /**
    * The local impl holds the value seen under the lock, rather than reading the volatile field
    * again after unlocking.
    */
   @Override
   public final FramesLatestDao getFramesLatestDao() {
      if (this._framesLatestDao != null) {
         return this._framesLatestDao;
      } else {
         FramesLatestDao_Impl impl;
         synchronized (this) {
            if (this._framesLatestDao == null) {
               this._framesLatestDao = new FramesLatestDao_Impl(this);
            }
            impl = this._framesLatestDao;
         }
         return impl;
      }
   }

   /**
    * If the GameDataDao_Impl constructor throws, the field stays null and the lock is released, so
    * the next call tries the build again.
    */
   @Override
   public final GameDataDao getGameDataDao() {
      if (this._gameDataDao != null) {
         return this._gameDataDao;
      } else {
         GameDataDao_Impl impl;
         synchronized (this) {
            if (this._gameDataDao == null) {
               this._gameDataDao = new GameDataDao_Impl(this);
            }
            impl = this._gameDataDao;
         }
         return impl;
      }
   }

   /**
    * Returns a non-null DAO whenever construction succeeds, so callers need no null check of their
    * own.
    */
   @Override
   public final GlassShapeDao getGlassShapeDao() {
      if (this._glassShapeDao != null) {
         return this._glassShapeDao;
      } else {
         GlassShapeDao_Impl impl;
         synchronized (this) {
            if (this._glassShapeDao == null) {
               this._glassShapeDao = new GlassShapeDao_Impl(this);
            }
            impl = this._glassShapeDao;
         }
         return impl;
      }
   }

   /**
    * Each getter refers to its own field in four places; a getter copied from this one needs all
    * four renamed, or it returns another DAO.
    */
   @Override
   public final GlassStickerDao getGlassStickerDao() {
      if (this._glassStickerDao != null) {
         return this._glassStickerDao;
      } else {
         GlassStickerDao_Impl impl;
         synchronized (this) {
            if (this._glassStickerDao == null) {
               this._glassStickerDao = new GlassStickerDao_Impl(this);
            }
            impl = this._glassStickerDao;
         }
         return impl;
      }
   }

   /**
    * Without volatile on _homeBannerDao, the unlocked read above could see the reference before
    * the constructor's writes are visible.
    */
   @Override
   public final HomeBannerDao getHomeBannerDao() {
      if (this._homeBannerDao != null) {
         return this._homeBannerDao;
      } else {
         HomeBannerDao_Impl impl;
         synchronized (this) {
            if (this._homeBannerDao == null) {
               this._homeBannerDao = new HomeBannerDao_Impl(this);
            }
            impl = this._homeBannerDao;
         }
         return impl;
      }
   }

   /**
    * Built with this database on the first request and reused for all later calls from any thread.
    */
   @Override
   public final LiveAdsDao getLiveAdsDao() {
      if (this._liveAdsDao != null) {
         return this._liveAdsDao;
      } else {
         LiveAdsDao_Impl impl;
         synchronized (this) {
            if (this._liveAdsDao == null) {
               this._liveAdsDao = new LiveAdsDao_Impl(this);
            }
            impl = this._liveAdsDao;
         }
         return impl;
      }
   }

   /**
    * Same scheme, cached in _liveAdsLoadedIdDao, which is separate from the _liveAdsDao field
    * above.
    */
   @Override
   public final LiveAdsLoadedIdDao getLiveAdsLoadedIdDao() {
      if (this._liveAdsLoadedIdDao != null) {
         return this._liveAdsLoadedIdDao;
      } else {
         LiveAdsLoadedIdDao_Impl impl;
         synchronized (this) {
            if (this._liveAdsLoadedIdDao == null) {
               this._liveAdsLoadedIdDao = new LiveAdsLoadedIdDao_Impl(this);
            }
            impl = this._liveAdsLoadedIdDao;
         }
         return impl;
      }
   }

   /**
    * Built on first use under the database lock and returned without locking after that.
    */
   @Override
   public final ManageRequestDao getManageRequestDao() {
      if (this._manageRequestDao != null) {
         return this._manageRequestDao;
      } else {
         ManageRequestDao_Impl impl;
         synchronized (this) {
            if (this._manageRequestDao == null) {
               this._manageRequestDao = new ManageRequestDao_Impl(this);
            }
            impl = this._manageRequestDao;
         }
         return impl;
      }
   }

   /**
    * RainBowDao_Impl's constructor only stores the database and creates its insert binder, so
    * building it under the lock does no database work.
    */
   @Override
   public final RainBowDao getRainBowDao() {
      if (this._rainBowDao != null) {
         return this._rainBowDao;
      } else {
         RainBowDao_Impl impl;
         synchronized (this) {
            if (this._rainBowDao == null) {
               this._rainBowDao = new RainBowDao_Impl(this);
            }
            impl = this._rainBowDao;
         }
         return impl;
      }
   }

   /**
    * SaveMaterialDao_Impl's constructor also creates a MultiEntityUpdateAdapter, and caching the
    * DAO here means that happens once per database instance.
    */
   @Override
   public final SaveMaterialDao getSaveMaterialDao() {
      if (this._saveMaterialDao != null) {
         return this._saveMaterialDao;
      } else {
         SaveMaterialDao_Impl impl;
         synchronized (this) {
            if (this._saveMaterialDao == null) {
               this._saveMaterialDao = new SaveMaterialDao_Impl(this);
            }
            impl = this._saveMaterialDao;
         }
         return impl;
      }
   }

   /**
    * Like the SaveMaterial DAO, this construction creates an insert binder and an update adapter,
    * done once under the lock.
    */
   @Override
   public final StickerDao getStickerDao() {
      if (this._stickerDao != null) {
         return this._stickerDao;
      } else {
         StickerDao_Impl impl;
         synchronized (this) {
            if (this._stickerDao == null) {
               this._stickerDao = new StickerDao_Impl(this);
            }
            impl = this._stickerDao;
         }
         return impl;
      }
   }

   /**
    * TageHomeResTableDao_Impl is built with this database and then shared, so its delete and
    * inserts all go through the same instance.
    */
   @Override
   public final TageHomeResTableDao getTageHomeResTableDao() {
      if (this._tageHomeResTableDao != null) {
         return this._tageHomeResTableDao;
      } else {
         TageHomeResTableDao_Impl impl;
         synchronized (this) {
            if (this._tageHomeResTableDao == null) {
               this._tageHomeResTableDao = new TageHomeResTableDao_Impl(this);
            }
            impl = this._tageHomeResTableDao;
         }
         return impl;
      }
   }

   /**
    * TagsHomeDao_Impl keeps its insert binder and update adapter in fields, so both are built once
    * here along with the DAO.
    */
   @Override
   public final TagsHomeDao getTagsHomeDao() {
      if (this._tagsHomeDao != null) {
         return this._tagsHomeDao;
      } else {
         TagsHomeDao_Impl impl;
         synchronized (this) {
            if (this._tagsHomeDao == null) {
               this._tagsHomeDao = new TagsHomeDao_Impl(this);
            }
            impl = this._tagsHomeDao;
         }
         return impl;
      }
   }

   /**
    * TemplateBackgroundDao_Impl builds a RoomAdapter holding the new DAO itself, all while this
    * lock is held.
    */
   @Override
   public final TemplateBackgroundDao getTemplateBackgroundDao() {
      if (this._templateBackgroundDao != null) {
         return this._templateBackgroundDao;
      } else {
         TemplateBackgroundDao_Impl impl;
         synchronized (this) {
            if (this._templateBackgroundDao == null) {
               this._templateBackgroundDao = new TemplateBackgroundDao_Impl(this);
            }
            impl = this._templateBackgroundDao;
         }
         return impl;
      }
   }

   /**
    * TemplateDataDao_Impl creates its own Converters and a RoomAdapter referring to itself, so one
    * of each exists per database instance.
    */
   @Override
   public final TemplateDataDao getTemplateDataDao() {
      if (this._templateDataDao != null) {
         return this._templateDataDao;
      } else {
         TemplateDataDao_Impl impl;
         synchronized (this) {
            if (this._templateDataDao == null) {
               this._templateDataDao = new TemplateDataDao_Impl(this);
            }
            impl = this._templateDataDao;
         }
         return impl;
      }
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so no shadow tables and no views are registered.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTablesMap = new HashMap(0);
      // Names the same 36 tables in the same order as clearAllTables, so a table added to the
      // schema belongs in both lists. A table left out here is not tracked for changes.
      return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "AdsOffline", "AdsBackupRequest", "AdsBackupIds", "Doodle", "RainBow", "CollageModel", "StoryMenu", "AppSettings", "Backgrounds", "Frames", "Sku", "LiveAdsMaster", "GlassSticker", "GlassShape", "Sticker", "HomeMaterial", "GameData", "MusicSaveData", "CustomTags", "CustomAdvertisement", "LiveAdsLoadedId", "SaveMaterial", "CategoryTable", "CategoryDataTable", "TagsHomeTable", "DripBackgrounds", "TageHomeResTable", "ProOrder", "OrderTrack", "FramesLatest", "TemplateData", "TemplateBackground", "ManageRequest", "Font", "Filter", "HomeBanner");
   }

   @Override
   public final void clearAllTables() {
      // The false argument is performClear's foreign-key flag. Each listed table has its rows
      // deleted, and the schema itself is kept.
      performClear(false, "AdsOffline", "AdsBackupRequest", "AdsBackupIds", "Doodle", "RainBow", "CollageModel", "StoryMenu", "AppSettings", "Backgrounds", "Frames", "Sku", "LiveAdsMaster", "GlassSticker", "GlassShape", "Sticker", "HomeMaterial", "GameData", "MusicSaveData", "CustomTags", "CustomAdvertisement", "LiveAdsLoadedId", "SaveMaterial", "CategoryTable", "CategoryDataTable", "TagsHomeTable", "DripBackgrounds", "TageHomeResTable", "ProOrder", "OrderTrack", "FramesLatest", "TemplateData", "TemplateBackground", "ManageRequest", "Font", "Filter", "HomeBanner");
   }

   @Override
   public final RoomOpenDelegateMarker createOpenDelegate() {
      // Room uses the returned delegate when opening the database; the delegate is given this
      // instance.
      return new RoomSchemaDelegate(this);
   }

   @Override
   public final List getAutoMigrations(Map map) {
      // Reports no auto-migrations: the map argument is never read, and a new empty list is
      // returned on every call.
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // No auto-migration specs are required, which matches the empty migration list above.
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      // Maps each of the 36 DAO interfaces to an empty list, so Room injects no type converter
      // into any DAO. DAOs that convert values, such as StoryMenuDao_Impl, create their own
      // Converters.
      HashMap map = new HashMap();
      map.put(StoryMenuDao.class, Collections.emptyList());
      map.put(AppSettingsDao.class, Collections.emptyList());
      map.put(BackgroundsDao.class, Collections.emptyList());
      map.put(FramesDao.class, Collections.emptyList());
      map.put(SkuDao.class, Collections.emptyList());
      map.put(LiveAdsDao.class, Collections.emptyList());
      map.put(GlassShapeDao.class, Collections.emptyList());
      map.put(GlassStickerDao.class, Collections.emptyList());
      map.put(StickerDao.class, Collections.emptyList());
      map.put(HomeMaterialDao.class, Collections.emptyList());
      map.put(GameDataDao.class, Collections.emptyList());
      map.put(MusicDataDao.class, Collections.emptyList());
      map.put(CustomAdvertisementDao.class, Collections.emptyList());
      map.put(CustomTagsDao.class, Collections.emptyList());
      map.put(LiveAdsLoadedIdDao.class, Collections.emptyList());
      map.put(SaveMaterialDao.class, Collections.emptyList());
      map.put(CategoryTableDao.class, Collections.emptyList());
      map.put(CategoryDataTableDao.class, Collections.emptyList());
      map.put(TagsHomeDao.class, Collections.emptyList());
      map.put(DripBackgroundsDao.class, Collections.emptyList());
      map.put(TageHomeResTableDao.class, Collections.emptyList());
      map.put(ProOrderDao.class, Collections.emptyList());
      map.put(OrderTrackDao.class, Collections.emptyList());
      map.put(FramesLatestDao.class, Collections.emptyList());
      map.put(TemplateDataDao.class, Collections.emptyList());
      map.put(TemplateBackgroundDao.class, Collections.emptyList());
      map.put(ManageRequestDao.class, Collections.emptyList());
      map.put(FontDao.class, Collections.emptyList());
      map.put(DoodleDao.class, Collections.emptyList());
      map.put(RainBowDao.class, Collections.emptyList());
      map.put(FilterDao.class, Collections.emptyList());
      map.put(HomeBannerDao.class, Collections.emptyList());
      map.put(CollageModelDao.class, Collections.emptyList());
      map.put(AdsBackupIdsDao.class, Collections.emptyList());
      map.put(AdsBackupRequestDao.class, Collections.emptyList());
      map.put(AdsOfflineDao.class, Collections.emptyList());
      return map;
   }

   /**
    * Same locking scheme, cached in _adsBackupIdsDao.
    */
   @Override
   public final AdsBackupIdsDao getAdsBackupIdsDao() {
      if (this._adsBackupIdsDao != null) {
         return this._adsBackupIdsDao;
      } else {
         AdsBackupIdsDao_Impl impl;
         synchronized (this) {
            if (this._adsBackupIdsDao == null) {
               this._adsBackupIdsDao = new AdsBackupIdsDao_Impl(this);
            }
            impl = this._adsBackupIdsDao;
         }
         return impl;
      }
   }

   /**
    * Cached in _adsBackupRequestDao, separate from the backup-ids DAO even though both use the
    * same lock.
    */
   @Override
   public final AdsBackupRequestDao getAdsBackupRequestDao() {
      if (this._adsBackupRequestDao != null) {
         return this._adsBackupRequestDao;
      } else {
         AdsBackupRequestDao_Impl impl;
         synchronized (this) {
            if (this._adsBackupRequestDao == null) {
               this._adsBackupRequestDao = new AdsBackupRequestDao_Impl(this);
            }
            impl = this._adsBackupRequestDao;
         }
         return impl;
      }
   }

   /**
    * Builds AdsOfflineDao_Impl once per database instance, and later calls skip the synchronized
    * block.
    */
   @Override
   public final AdsOfflineDao getAdsOfflineDao() {
      if (this._adsOfflineDao != null) {
         return this._adsOfflineDao;
      } else {
         AdsOfflineDao_Impl impl;
         synchronized (this) {
            if (this._adsOfflineDao == null) {
               this._adsOfflineDao = new AdsOfflineDao_Impl(this);
            }
            impl = this._adsOfflineDao;
         }
         return impl;
      }
   }

   /**
    * Returns the shared AppSettingsDao_Impl; concurrent first calls still end with one instance.
    */
   @Override
   public final AppSettingsDao getAppSettingsDao() {
      if (this._appSettingsDao != null) {
         return this._appSettingsDao;
      } else {
         AppSettingsDao_Impl impl;
         synchronized (this) {
            if (this._appSettingsDao == null) {
               this._appSettingsDao = new AppSettingsDao_Impl(this);
            }
            impl = this._appSettingsDao;
         }
         return impl;
      }
   }

   /**
    * Same pattern, caching BackgroundsDao_Impl in _backgroundsDao.
    */
   @Override
   public final BackgroundsDao getBackgroundsDao() {
      if (this._backgroundsDao != null) {
         return this._backgroundsDao;
      } else {
         BackgroundsDao_Impl impl;
         synchronized (this) {
            if (this._backgroundsDao == null) {
               this._backgroundsDao = new BackgroundsDao_Impl(this);
            }
            impl = this._backgroundsDao;
         }
         return impl;
      }
   }

   /**
    * Separate from getCategoryTableDao: it has its own field and its own DAO class, but shares the
    * same lock.
    */
   @Override
   public final CategoryDataTableDao getCategoryDataTableDao() {
      if (this._categoryDataTableDao != null) {
         return this._categoryDataTableDao;
      } else {
         CategoryDataTableDao_Impl impl;
         synchronized (this) {
            if (this._categoryDataTableDao == null) {
               this._categoryDataTableDao = new CategoryDataTableDao_Impl(this);
            }
            impl = this._categoryDataTableDao;
         }
         return impl;
      }
   }

   /**
    * Builds CustomTagsDao_Impl lazily with this database and caches it for all threads.
    */
   @Override
   public final CustomTagsDao getCustomTagsDao() {
      if (this._customTagsDao != null) {
         return this._customTagsDao;
      } else {
         CustomTagsDao_Impl impl;
         synchronized (this) {
            if (this._customTagsDao == null) {
               this._customTagsDao = new CustomTagsDao_Impl(this);
            }
            impl = this._customTagsDao;
         }
         return impl;
      }
   }

   /**
    * StoryMenuDao_Impl creates its own Converters when built, so caching it here means one
    * Converters per database instance.
    */
   @Override
   public final StoryMenuDao getStoryMenuDao() {
      if (this._storyMenuDao != null) {
         return this._storyMenuDao;
      } else {
         StoryMenuDao_Impl impl;
         synchronized (this) {
            if (this._storyMenuDao == null) {
               this._storyMenuDao = new StoryMenuDao_Impl(this);
            }
            impl = this._storyMenuDao;
         }
         return impl;
      }
   }
}
