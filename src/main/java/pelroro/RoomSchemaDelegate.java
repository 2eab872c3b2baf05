/*
 * Defines a fixed SQLite schema for Room's open process. It builds the 36 entity tables and the
 * hash table on a new file, drops the same 36 on request, and checks an opened file table by table
 * against column descriptions built in code. Each hook works only on the SQLiteConnection it is
 * given. The one field is the database reference, and only onOpen() uses it. The version number
 * and identity hash go to the base class, and the creation step writes the same hash into
 * room_master_table. Validation stops at the first table that differs and returns the expected and
 * found descriptions side by side. A full pass returns success with no message.
 */
package pelroro;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.syneno.db.rooms.dao.RoomDatabaseGst_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the full schema in three places that must agree. createAllTables() creates 36 entity tables plus
 * room_master_table, dropAllTables() drops the same 36, and onValidateSchema() describes the same 36 column by column. A
 * table or column added, renamed or retyped in one place and not the others makes onValidateSchema() report a
 * mismatch. It can also leave a table that dropAllTables() never removes.
 */
public final class RoomSchemaDelegate extends RoomOpenDelegate {
        /**
         * Final and assigned only in the constructor. The only step here that uses it is the
         * migration2To3 call in onOpen().
         */
        public final RoomDatabaseGst_Impl database;

        /**
         * Receives the object whose migration2To3 onOpen() will call on each open. The connection
         * is not touched here. The version and both hashes are literals, so every instance reports
         * the same schema identity to the base class, whatever file it is later opened against.
         */
        public RoomSchemaDelegate(RoomDatabaseGst_Impl database) {
            // The first hash must be exactly the same string that createAllTables() writes into
            // room_master_table as identity_hash. Both hold the same literal now; editing one
            // without the other leaves the stored hash and this delegate out of step. The leading
            // 6 is the schema version argument of RoomOpenDelegate's constructor. The second hash
            // is a separate value and is not written anywhere in this class.
            super(6, "feda3319e9aae16b14342b0b836cd10f", "831451f28c372e7f35939435e4126fb0");
            // The reference is stored as given and is dereferenced only in onOpen(). A null passed
            // here therefore fails there with a NullPointerException, not at construction.
            this.database = database;
        }

        /**
         * Issues 37 CREATE statements and one INSERT through SQLite.execSQL, in a fixed sequence,
         * and opens no transaction of its own. Any wrapping transaction comes from the caller. If
         * a statement throws, the statements after it do not run. Only the earlier ones stay
         * applied, unless the caller rolls them back, and in that case no hash row has been
         * written yet.
         */
        @Override
        public final void createAllTables(SQLiteConnection connection) {
            // Every CREATE uses IF NOT EXISTS, so running createAllTables() on a file that already has a table
            // of this name keeps the old table and its rows, even if its columns differ. Only g()
            // catches that kind of drift. Every column is NOT NULL with no DEFAULT, which is why
            // every Column in onValidateSchema() passes true and null. Here name is the key, and id is an
            // ordinary column that may repeat across rows.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AdsOffline` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`name`))");
            // Keyed by name like AdsOffline, so it holds at most one row per name. requestCount
            // and expireTime are NOT NULL with no default, so an insert that leaves either one out
            // fails on the constraint rather than storing zero.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AdsBackupRequest` (`name` TEXT NOT NULL, `requestCount` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`name`))");
            // Same key and counters as AdsBackupRequest, plus a TEXT id. Because name alone is the
            // key, two rows with the same name and different ids cannot both exist. The same id
            // may still appear under several names.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AdsBackupIds` (`name` TEXT NOT NULL, `id` TEXT NOT NULL, `requestCount` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, PRIMARY KEY(`name`))");
            // Keyed by a TEXT id, so '7' and '07' are different keys. Its snake_case flags is_free
            // and is_premium are shared only with RainBow below, and the other tables spell their
            // flags differently.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Doodle` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `source` TEXT NOT NULL, `enable` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `position` INTEGER NOT NULL, `doodleType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Shares id, enable, is_free, is_premium and position with Doodle but has none of its
            // title, thumbnail, source or doodleType columns. The three colour-code columns are
            // plain TEXT, so their format is not checked by the database.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RainBow` (`id` TEXT NOT NULL, `innerCode` TEXT NOT NULL, `middleCode` TEXT NOT NULL, `outerCode` TEXT NOT NULL, `enable` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The key is idOnline (TEXT), not id. Here id is an INTEGER with no uniqueness, so two
            // rows may share an id as long as their idOnline values differ. At 23 columns this is
            // the widest table in the schema, and its validation block has to list all 23 with the
            // same types.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CollageModel` (`idOnline` TEXT NOT NULL, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `radius` INTEGER NOT NULL, `margin` INTEGER NOT NULL, `border` INTEGER NOT NULL, `borderColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `backgroundImage` TEXT NOT NULL, `imageCount` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `clearIndex` INTEGER NOT NULL, `concave` INTEGER NOT NULL, `free` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `useLine` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `maskPair` TEXT NOT NULL, `shapeList` TEXT NOT NULL, `downloaded` INTEGER NOT NULL, `padding` INTEGER NOT NULL, `paddingShow` INTEGER NOT NULL, `radiusShow` INTEGER NOT NULL, PRIMARY KEY(`idOnline`))");
            // Uses thumb and image rather than the thumbnail and imagesList names of the
            // Frames-style tables. Its DDL and its validation entries therefore cannot be copied
            // from those tables without renaming.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StoryMenu` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumb` TEXT NOT NULL, `keywords` TEXT NOT NULL, `version` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The only one of the 36 entity tables whose key is an INTEGER. In SQLite a
            // single-column key declared with type INTEGER, even as a table constraint like this,
            // becomes an alias of the rowid. A row inserted with id 5 is stored at rowid 5, and
            // lookups by id go through the rowid directly.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AppSettings` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Starts with the same ten columns as Frames, in the same order, then appends premium
            // and singleMode, giving 12. Its validation block therefore checks the Frames columns
            // plus these two, sized 12.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Backgrounds` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `imagesList` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `date` TEXT NOT NULL, `atHome` TEXT NOT NULL, `category` TEXT NOT NULL, `premium` INTEGER NOT NULL, `singleMode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // GlassSticker and GlassShape repeat this ten-column DDL word for word. A change meant
            // for all three has to be made three times here and three times in onValidateSchema(),
            // or the tables left out fail validation on files created after the change.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Frames` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `imagesList` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `date` TEXT NOT NULL, `atHome` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // 18 columns, all TEXT except enable and bannerEnable. validity is TEXT here, while
            // ProOrder stores a column of the same name as INTEGER. Code that moves a validity
            // value between the two tables has to convert it.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Sku` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `titleColor` TEXT NOT NULL, `content1` TEXT NOT NULL, `content2` TEXT NOT NULL, `content3` TEXT NOT NULL, `contentColor` TEXT NOT NULL, `btnText` TEXT NOT NULL, `btnColor` TEXT NOT NULL, `btnTextColor` TEXT NOT NULL, `image` TEXT NOT NULL, `banner` TEXT NOT NULL, `sku` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, `validity` TEXT NOT NULL, `enable` INTEGER NOT NULL, `date` TEXT NOT NULL, `bannerEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Keyed by placementName, so there is at most one row per placement. LiveAdsLoadedId
            // also has a placementName column, but there it is not a key and may repeat. No
            // foreign key links the two, so deleting a row here leaves matching LiveAdsLoadedId
            // rows in place.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LiveAdsMaster` (`placementName` TEXT NOT NULL, `count` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `liveAdsChild` TEXT NOT NULL, PRIMARY KEY(`placementName`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GlassSticker` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `imagesList` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `date` TEXT NOT NULL, `atHome` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GlassShape` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `imagesList` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `date` TEXT NOT NULL, `atHome` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Sticker` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `imagesList` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `date` TEXT NOT NULL, `atHome` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // singleMaterialId and categoryId are plain TEXT with no foreign key. They can hold
            // values that match no row in any other table, and the database will not reject them.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HomeMaterial` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `mode` TEXT NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `bannerImage` TEXT NOT NULL, `position` INTEGER NOT NULL, `singleMaterialId` TEXT NOT NULL, `enable` INTEGER NOT NULL, `date` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // menu and bottomMenu are separate INTEGER columns, both NOT NULL with no default. An
            // insert must supply both, even when only one of them is meant to be set.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GameData` (`id` TEXT NOT NULL, `banner` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `version` TEXT NOT NULL, `enable` INTEGER NOT NULL, `menu` INTEGER NOT NULL, `bottomMenu` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // All five columns are TEXT, so nothing in this table is stored with INTEGER affinity.
            // The column name mfile is spelled exactly as written, and the validation entry must
            // use the same spelling.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MusicSaveData` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `mfile` TEXT NOT NULL, `banner` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The column `order` is an SQL keyword. The backticks are what let this CREATE accept
            // it, so any hand-written query on this table has to quote it the same way, or it
            // fails to parse.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CustomTags` (`id` TEXT NOT NULL, `attr` TEXT NOT NULL, `ids` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Of its 14 columns only enable is INTEGER. rating, review, install and download are
            // TEXT, so sorting or comparing them goes by text: '10' sorts before '9'.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CustomAdvertisement` (`id` TEXT NOT NULL, `addDesc` TEXT NOT NULL, `addTitle` TEXT NOT NULL, `customMulti` TEXT NOT NULL, `banner` TEXT NOT NULL, `color` TEXT NOT NULL, `date` TEXT NOT NULL, `designPage` TEXT NOT NULL, `download` TEXT NOT NULL, `enable` INTEGER NOT NULL, `icon` TEXT NOT NULL, `install` TEXT NOT NULL, `rating` TEXT NOT NULL, `review` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Keyed by id. adsId, adsName and placementName can repeat across rows, so one
            // placement can hold several loaded entries here while LiveAdsMaster holds one row for
            // it.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LiveAdsLoadedId` (`id` TEXT NOT NULL, `adsId` TEXT NOT NULL, `adsName` TEXT NOT NULL, `placementName` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // SaveMaterial stores date as INTEGER, while every other table with a date column
            // stores it as TEXT. onValidateSchema() expects INTEGER for this table only, so copying the column
            // definition from a sibling table would break validation.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SaveMaterial` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // country and categoryType are INTEGER, and spiral_bg_list is snake_case among
            // camelCase neighbours. The validation entry must use that exact spelling, because the
            // column description read back from the file carries the name as declared.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CategoryTable` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `country` INTEGER NOT NULL, `categoryType` INTEGER NOT NULL, `spiral_bg_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // frontimage has a lowercase i while backImage has a capital I. Each name has to be
            // kept exactly in both the DDL and the validation map, because the names are compared
            // as written.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CategoryDataTable` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `ratio` TEXT NOT NULL, `ratioHome` TEXT NOT NULL, `thumb` TEXT NOT NULL, `thumbHome` TEXT NOT NULL, `frontimage` TEXT NOT NULL, `backImage` TEXT NOT NULL, `background` TEXT NOT NULL, `position` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `date` TEXT NOT NULL, `proPremium` INTEGER NOT NULL, `textName` TEXT NOT NULL, `fontName` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Holds two separate orderings, position and discoverPosition, both INTEGER and NOT
            // NULL. A row must carry a value for each, even if it is shown in only one list.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TagsHomeTable` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `discoverPosition` INTEGER NOT NULL, `filter` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Has premium but no enable or free column, unlike most content tables here. A query
            // that filters on enable cannot be pointed at this table unchanged.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DripBackgrounds` (`id` TEXT NOT NULL, `dripImage` TEXT NOT NULL, `dripThumb` TEXT NOT NULL, `color` TEXT NOT NULL, `position` INTEGER NOT NULL, `premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Uses homeRatio where CategoryDataTable uses ratioHome, and subCategory where
            // TemplateData uses sub_category. The three tables look alike, but their column names
            // cannot be swapped between them.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TageHomeResTable` (`id` TEXT NOT NULL, `tags` TEXT NOT NULL, `assetsId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `date` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `ratio` TEXT NOT NULL, `homeRatio` TEXT NOT NULL, `menuType` TEXT NOT NULL, `showTag` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `proPremium` INTEGER NOT NULL, `subCategory` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Keyed by purchaseToken, so orderId is an ordinary column and two rows could carry
            // the same orderId under different tokens. purchaseTime, purchaseState,
            // consumptionState and validity are INTEGER, and productId is TEXT.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProOrder` (`purchaseToken` TEXT NOT NULL, `orderId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `consumptionState` INTEGER NOT NULL, `productId` TEXT NOT NULL, `validity` INTEGER NOT NULL, PRIMARY KEY(`purchaseToken`))");
            // time is INTEGER while data and gender are TEXT. A time value bound as a string would
            // be stored under INTEGER affinity, so it is converted if it looks numeric.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderTrack` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Keeps its image set in frameImages, not imagesList, and has no free, date, atHome or
            // category column. It is not a variant of the Frames layout despite the shared prefix
            // of columns.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `FramesLatest` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `frameImages` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // date, createdDate and updatedDate are all TEXT, so they sort as text, not as
            // numbers. sub_category is snake_case, unlike subCategory in TageHomeResTable.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TemplateData` (`id` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `sub_category` TEXT NOT NULL, `enable` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `purchasePremium` INTEGER NOT NULL, `totDownloaded` INTEGER NOT NULL, `totSaved` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `date` TEXT NOT NULL, `templateJson` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `updatedDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // Names its image column images, where Frames-style tables use imagesList. It keeps
            // both free and premium, so its validation block has eight entries.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TemplateBackground` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `position` INTEGER NOT NULL, `images` TEXT NOT NULL, `enable` INTEGER NOT NULL, `free` INTEGER NOT NULL, `premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // The smallest shape in the schema besides AppSettings: a TEXT key and one INTEGER
            // timestamp, with one row per id.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ManageRequest` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Font` (`id` TEXT NOT NULL, `file` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `date` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `fontFamily` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Keyed by id, so category can repeat across rows and several filters can belong to
            // one category. filters holds TEXT, so any list it stands for is stored as a single
            // string.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Filter` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `banner` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `colorCode` TEXT NOT NULL, `textColorCode` TEXT NOT NULL, `filters` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The last entity table. The statements after it touch only room_master_table, so a
            // failure here leaves that table uncreated and no hash stored.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HomeBanner` (`id` TEXT NOT NULL, `banner` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `position` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `subId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // This statement runs after every entity table, so the hash row is written only after
            // all 36 CREATE statements before it have been issued. room_master_table is the one
            // table here without backticked names. It is also the one table dropAllTables() never drops, so
            // its row stays in place across a call to b().
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE against the fixed id 42 keeps room_master_table at one row.
            // Running createAllTables() again overwrites the stored hash rather than adding a second row. The
            // literal must match the first hash passed to super in the constructor, so schema
            // changes have to update both places together.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'feda3319e9aae16b14342b0b836cd10f')");
        }

        /**
         * Opens no transaction of its own. No table here declares a foreign key, so the order of
         * the drops has no effect on whether they succeed.
         */
        @Override
        public final void dropAllTables(SQLiteConnection connection) {
            // Drops the same 36 tables createAllTables() creates, in the same order, and leaves
            // room_master_table alone. IF EXISTS lets this run when some of the tables are already
            // gone. A table added to createAllTables() needs a matching DROP here, or it survives this method.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AdsOffline`");
            // Like every DROP in this method, this runs whether or not the earlier drops found
            // their table, so a file missing some tables still has the rest removed.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AdsBackupRequest`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AdsBackupIds`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Doodle`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RainBow`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CollageModel`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StoryMenu`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AppSettings`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Backgrounds`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Frames`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Sku`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LiveAdsMaster`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GlassSticker`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GlassShape`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Sticker`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HomeMaterial`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GameData`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MusicSaveData`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CustomTags`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CustomAdvertisement`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LiveAdsLoadedId`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SaveMaterial`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CategoryTable`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CategoryDataTable`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TagsHomeTable`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DripBackgrounds`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TageHomeResTable`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProOrder`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderTrack`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `FramesLatest`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TemplateData`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TemplateBackground`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ManageRequest`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Font`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Filter`");
            // After this last drop, the file keeps room_master_table and any table not named in
            // this list. A later createAllTables() then creates the 36 tables again, empty,
            // because IF NOT EXISTS no longer finds them.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HomeBanner`");
        }

        /**
         * The body is empty, so creating a new file adds no step of its own beyond what
         * createAllTables() wrote, and no rows are seeded from here.
         */
        @Override
        public final void onCreate(SQLiteConnection connection) {
        }

        /**
         * Runs every time the database is opened, not just after an upgrade. migration2To3 is
         * therefore called on every open, whatever version the file started at, so any work it
         * does must hold up when repeated on an already current file.
         */
        @Override
        public final void onOpen(SQLiteConnection connection) {
            int i = RoomDatabaseGst_Impl.VERSION;
            // This is the only work onOpen() does. Anything onOpen() is expected to do for this schema
            // happens inside migration2To3 on the database given to the constructor.
            database.migration2To3(connection);
        }

        /**
         * The body is empty, so nothing extra happens here after a migration finishes. Any
         * follow-up work has to live in the migrations themselves or in onOpen().
         */
        @Override
        public final void onPostMigrate(SQLiteConnection connection) {
        }

        /**
         * Runs before migrations. createAllTables() creates no triggers, so on a file built only
         * by that method the call finds none of the content-sync triggers it looks for.
         */
        @Override
        public final void onPreMigrate(SQLiteConnection connection) {
            // Removes the full-text-search sync triggers Room may have created, before any
            // migration changes the tables they watch.
            DBUtil.dropFtsSyncTriggers(connection);
        }

        /**
         * Checks the 36 tables in the same order createAllTables() creates them and returns at the
         * first difference. For example, a file that differs in both Sku and Font reports only
         * Sku, and Font is never read. room_master_table is not checked in this method.
         */
        @Override
        public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // Every block below follows one pattern. It builds a map of expected columns and empty
            // foreign-key and index sets, wraps them in a TableInfo under the table's name, and
            // compares that with what TableInfo.read returns for the same name on this connection.
            // The map is sized to the column count, 3 here. HashMap treats that number only as an
            // initial capacity, so a wrong count does not change the result, but keeping it equal
            // to the column count keeps the blocks easy to check.
            final HashMap<String, TableInfo.Column> _columnsAdsOffline = new HashMap<String, TableInfo.Column>(3);
            // Primary-key position 1 marks name as the single key column, matching PRIMARY
            // KEY(`name`). Position 0 on the other columns means they are not part of the key. A
            // key on (name, id) would need 2 on id.
            _columnsAdsOffline.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
            // id gets 0 even though it is called id, because this table is keyed on name. Setting
            // 1 here would describe a second key column that the DDL does not have, and validation
            // would fail.
            _columnsAdsOffline.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
            _columnsAdsOffline.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            // Both sets are empty because no CREATE statement in createAllTables() declares a foreign key or an
            // index. Adding either to a table's DDL means adding the matching entry here, so the
            // expected and found descriptions stay alike.
            final HashSet<TableInfo.ForeignKey> _foreignKeysAdsOffline = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAdsOffline = new HashSet<TableInfo.Index>(0);
            // The expected description holds only what this method supplies: the table name, three
            // columns and two empty sets. Anything present in the file but missing from here shows
            // up as a difference.
            final TableInfo _infoAdsOffline = new TableInfo("AdsOffline", _columnsAdsOffline, _foreignKeysAdsOffline, _indicesAdsOffline);
            // Reads the table's real layout from this connection. If the table is missing, the
            // result has none of the three expected columns, so the comparison below fails and the
            // message shows an empty found side.
            final TableInfo _existingAdsOffline = TableInfo.read(connection, "AdsOffline");
            // A single mismatch ends validation with a failed result. None of the 35 later tables
            // is read, so fixing one reported table can expose the next one on the following open.
            if (! _infoAdsOffline.equals(_existingAdsOffline)) {
                // Built only on failure. The text names the table, puts a class name in
                // parentheses, then prints the expected and found descriptions on separate lines
                // so both sides can be compared directly.
                return new RoomOpenDelegate.ValidationResult(false, "AdsOffline(com.syneno.db.rooms.AdsOffline).\n"
                        + " Expected:\n" + _infoAdsOffline + "\n"
                        + " Found:\n" + _existingAdsOffline);
            }
            // Mirrors the DDL: name is key position 1, and the two INTEGER counters are non-key
            // and NOT NULL. Three entries match the three declared columns.
            final HashMap<String, TableInfo.Column> _columnsAdsBackupRequest = new HashMap<String, TableInfo.Column>(3);
            _columnsAdsBackupRequest.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
            _columnsAdsBackupRequest.put("requestCount", new TableInfo.Column("requestCount", "INTEGER", true, 0, null, 1));
            _columnsAdsBackupRequest.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAdsBackupRequest = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAdsBackupRequest = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoAdsBackupRequest = new TableInfo("AdsBackupRequest", _columnsAdsBackupRequest, _foreignKeysAdsBackupRequest, _indicesAdsBackupRequest);
            final TableInfo _existingAdsBackupRequest = TableInfo.read(connection, "AdsBackupRequest");
            if (! _infoAdsBackupRequest.equals(_existingAdsBackupRequest)) {
                return new RoomOpenDelegate.ValidationResult(false, "AdsBackupRequest(com.syneno.db.rooms.AdsBackupRequest).\n"
                        + " Expected:\n" + _infoAdsBackupRequest + "\n"
                        + " Found:\n" + _existingAdsBackupRequest);
            }
            // Four entries for four columns. id is TEXT and not part of the key here, unlike in
            // most tables, where id is the key.
            final HashMap<String, TableInfo.Column> _columnsAdsBackupIds = new HashMap<String, TableInfo.Column>(4);
            _columnsAdsBackupIds.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
            _columnsAdsBackupIds.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
            _columnsAdsBackupIds.put("requestCount", new TableInfo.Column("requestCount", "INTEGER", true, 0, null, 1));
            _columnsAdsBackupIds.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAdsBackupIds = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAdsBackupIds = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoAdsBackupIds = new TableInfo("AdsBackupIds", _columnsAdsBackupIds, _foreignKeysAdsBackupIds, _indicesAdsBackupIds);
            final TableInfo _existingAdsBackupIds = TableInfo.read(connection, "AdsBackupIds");
            if (! _infoAdsBackupIds.equals(_existingAdsBackupIds)) {
                return new RoomOpenDelegate.ValidationResult(false, "AdsBackupIds(com.syneno.db.rooms.AdsBackupIds).\n"
                        + " Expected:\n" + _infoAdsBackupIds + "\n"
                        + " Found:\n" + _existingAdsBackupIds);
            }
            // Doodle spells its flags is_free and is_premium in snake case. Font uses isFree and
            // isPremium, and most other tables use plain free and premium. Each spelling must be
            // kept exactly as written in both createAllTables() and here, because the map key, the Column name
            // and the DDL name all have to agree.
            final HashMap<String, TableInfo.Column> _columnsDoodle = new HashMap<String, TableInfo.Column>(9);
            // Here id is the key, with position 1, unlike the three ad tables above, which are
            // keyed on name.
            _columnsDoodle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsDoodle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsDoodle.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsDoodle.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
            _columnsDoodle.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsDoodle.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, 1));
            _columnsDoodle.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
            _columnsDoodle.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsDoodle.put("doodleType", new TableInfo.Column("doodleType", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysDoodle = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesDoodle = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoDoodle = new TableInfo("Doodle", _columnsDoodle, _foreignKeysDoodle, _indicesDoodle);
            final TableInfo _existingDoodle = TableInfo.read(connection, "Doodle");
            if (! _infoDoodle.equals(_existingDoodle)) {
                return new RoomOpenDelegate.ValidationResult(false, "Doodle(com.syneno.db.rooms.Doodle).\n"
                        + " Expected:\n" + _infoDoodle + "\n"
                        + " Found:\n" + _existingDoodle);
            }
            // RainBow uses the same snake_case is_free and is_premium as Doodle, so these entries
            // must keep the underscores or the names will not match the file.
            final HashMap<String, TableInfo.Column> _columnsRainBow = new HashMap<String, TableInfo.Column>(8);
            _columnsRainBow.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsRainBow.put("innerCode", new TableInfo.Column("innerCode", "TEXT", true, 0, null, 1));
            _columnsRainBow.put("middleCode", new TableInfo.Column("middleCode", "TEXT", true, 0, null, 1));
            _columnsRainBow.put("outerCode", new TableInfo.Column("outerCode", "TEXT", true, 0, null, 1));
            _columnsRainBow.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsRainBow.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, 1));
            _columnsRainBow.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, 1));
            _columnsRainBow.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysRainBow = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesRainBow = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoRainBow = new TableInfo("RainBow", _columnsRainBow, _foreignKeysRainBow, _indicesRainBow);
            final TableInfo _existingRainBow = TableInfo.read(connection, "RainBow");
            if (! _infoRainBow.equals(_existingRainBow)) {
                return new RoomOpenDelegate.ValidationResult(false, "RainBow(com.syneno.db.rooms.RainBow).\n"
                        + " Expected:\n" + _infoRainBow + "\n"
                        + " Found:\n" + _existingRainBow);
            }
            // Sized 23 for the 23 columns of the widest table. Each entry's type must match the
            // DDL, including id as INTEGER and idOnline as TEXT.
            final HashMap<String, TableInfo.Column> _columnsCollageModel = new HashMap<String, TableInfo.Column>(23);
            _columnsCollageModel.put("idOnline", new TableInfo.Column("idOnline", "TEXT", true, 1, null, 1));
            // id is INTEGER with key position 0 here. Marking it 1 would contradict the DDL, which
            // keys the table on idOnline.
            _columnsCollageModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("margin", new TableInfo.Column("margin", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("border", new TableInfo.Column("border", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("borderColor", new TableInfo.Column("borderColor", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("clearIndex", new TableInfo.Column("clearIndex", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("concave", new TableInfo.Column("concave", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("useLine", new TableInfo.Column("useLine", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("maskPair", new TableInfo.Column("maskPair", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("shapeList", new TableInfo.Column("shapeList", "TEXT", true, 0, null, 1));
            _columnsCollageModel.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("padding", new TableInfo.Column("padding", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("paddingShow", new TableInfo.Column("paddingShow", "INTEGER", true, 0, null, 1));
            _columnsCollageModel.put("radiusShow", new TableInfo.Column("radiusShow", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCollageModel = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCollageModel = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCollageModel = new TableInfo("CollageModel", _columnsCollageModel, _foreignKeysCollageModel, _indicesCollageModel);
            final TableInfo _existingCollageModel = TableInfo.read(connection, "CollageModel");
            if (! _infoCollageModel.equals(_existingCollageModel)) {
                // The class named in this message sits in a different package from most blocks.
                // The text only labels the failure and has no part in the comparison.
                return new RoomOpenDelegate.ValidationResult(false, "CollageModel(com.bramerel.collagelist.pojo.CollageModel).\n"
                        + " Expected:\n" + _infoCollageModel + "\n"
                        + " Found:\n" + _existingCollageModel);
            }
            // StoryMenu keeps version as TEXT, not INTEGER. The expected type here has to stay
            // TEXT as long as createAllTables() declares it that way.
            final HashMap<String, TableInfo.Column> _columnsStoryMenu = new HashMap<String, TableInfo.Column>(8);
            _columnsStoryMenu.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsStoryMenu.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsStoryMenu.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
            _columnsStoryMenu.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, 1));
            _columnsStoryMenu.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
            _columnsStoryMenu.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsStoryMenu.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsStoryMenu.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysStoryMenu = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesStoryMenu = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoStoryMenu = new TableInfo("StoryMenu", _columnsStoryMenu, _foreignKeysStoryMenu, _indicesStoryMenu);
            final TableInfo _existingStoryMenu = TableInfo.read(connection, "StoryMenu");
            if (! _infoStoryMenu.equals(_existingStoryMenu)) {
                return new RoomOpenDelegate.ValidationResult(false, "StoryMenu(com.syneno.db.rooms.StoryMenu).\n"
                        + " Expected:\n" + _infoStoryMenu + "\n"
                        + " Found:\n" + _existingStoryMenu);
            }
            // The one entity whose key column is INTEGER. The expected type must stay INTEGER with
            // position 1, or a file created by createAllTables() fails this check.
            final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(2);
            _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsAppSettings.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoAppSettings = new TableInfo("AppSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
            final TableInfo _existingAppSettings = TableInfo.read(connection, "AppSettings");
            if (! _infoAppSettings.equals(_existingAppSettings)) {
                return new RoomOpenDelegate.ValidationResult(false, "AppSettings(com.syneno.db.rooms.AppSettings).\n"
                        + " Expected:\n" + _infoAppSettings + "\n"
                        + " Found:\n" + _existingAppSettings);
            }
            // Twelve entries: the ten Frames columns plus premium and singleMode, the two columns
            // Backgrounds adds.
            final HashMap<String, TableInfo.Column> _columnsBackgrounds = new HashMap<String, TableInfo.Column>(12);
            _columnsBackgrounds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsBackgrounds.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsBackgrounds.put("imagesList", new TableInfo.Column("imagesList", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsBackgrounds.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsBackgrounds.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("atHome", new TableInfo.Column("atHome", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            _columnsBackgrounds.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsBackgrounds.put("singleMode", new TableInfo.Column("singleMode", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesBackgrounds = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoBackgrounds = new TableInfo("Backgrounds", _columnsBackgrounds, _foreignKeysBackgrounds, _indicesBackgrounds);
            final TableInfo _existingBackgrounds = TableInfo.read(connection, "Backgrounds");
            if (! _infoBackgrounds.equals(_existingBackgrounds)) {
                return new RoomOpenDelegate.ValidationResult(false, "Backgrounds(com.syneno.db.rooms.Backgrounds).\n"
                        + " Expected:\n" + _infoBackgrounds + "\n"
                        + " Found:\n" + _existingBackgrounds);
            }
            // The reference ten-column layout. The GlassSticker and GlassShape blocks below must
            // stay equal to it entry for entry, differing only in the table name.
            final HashMap<String, TableInfo.Column> _columnsFrames = new HashMap<String, TableInfo.Column>(10);
            _columnsFrames.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsFrames.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsFrames.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsFrames.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsFrames.put("imagesList", new TableInfo.Column("imagesList", "TEXT", true, 0, null, 1));
            _columnsFrames.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsFrames.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsFrames.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsFrames.put("atHome", new TableInfo.Column("atHome", "TEXT", true, 0, null, 1));
            _columnsFrames.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFrames = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFrames = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoFrames = new TableInfo("Frames", _columnsFrames, _foreignKeysFrames, _indicesFrames);
            final TableInfo _existingFrames = TableInfo.read(connection, "Frames");
            if (! _infoFrames.equals(_existingFrames)) {
                return new RoomOpenDelegate.ValidationResult(false, "Frames(com.syneno.db.rooms.Frames).\n"
                        + " Expected:\n" + _infoFrames + "\n"
                        + " Found:\n" + _existingFrames);
            }
            // Sized 18 for the 18 columns. Only enable and bannerEnable are INTEGER, and every
            // other column is described as TEXT.
            final HashMap<String, TableInfo.Column> _columnsSku = new HashMap<String, TableInfo.Column>(18);
            _columnsSku.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsSku.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsSku.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0, null, 1));
            _columnsSku.put("content1", new TableInfo.Column("content1", "TEXT", true, 0, null, 1));
            _columnsSku.put("content2", new TableInfo.Column("content2", "TEXT", true, 0, null, 1));
            _columnsSku.put("content3", new TableInfo.Column("content3", "TEXT", true, 0, null, 1));
            _columnsSku.put("contentColor", new TableInfo.Column("contentColor", "TEXT", true, 0, null, 1));
            _columnsSku.put("btnText", new TableInfo.Column("btnText", "TEXT", true, 0, null, 1));
            _columnsSku.put("btnColor", new TableInfo.Column("btnColor", "TEXT", true, 0, null, 1));
            _columnsSku.put("btnTextColor", new TableInfo.Column("btnTextColor", "TEXT", true, 0, null, 1));
            _columnsSku.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            _columnsSku.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            _columnsSku.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
            _columnsSku.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, 1));
            // Expected as TEXT here, while the ProOrder block expects validity as INTEGER. Each
            // block follows its own table's DDL, not the column name.
            _columnsSku.put("validity", new TableInfo.Column("validity", "TEXT", true, 0, null, 1));
            _columnsSku.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsSku.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsSku.put("bannerEnable", new TableInfo.Column("bannerEnable", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSku = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSku = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSku = new TableInfo("Sku", _columnsSku, _foreignKeysSku, _indicesSku);
            final TableInfo _existingSku = TableInfo.read(connection, "Sku");
            if (! _infoSku.equals(_existingSku)) {
                return new RoomOpenDelegate.ValidationResult(false, "Sku(com.syneno.db.rooms.Sku).\n"
                        + " Expected:\n" + _infoSku + "\n"
                        + " Found:\n" + _existingSku);
            }
            // placementName is the key, with position 1. In the LiveAdsLoadedId block the same
            // name appears with position 0, because there it is an ordinary column.
            final HashMap<String, TableInfo.Column> _columnsLiveAdsMaster = new HashMap<String, TableInfo.Column>(4);
            _columnsLiveAdsMaster.put("placementName", new TableInfo.Column("placementName", "TEXT", true, 1, null, 1));
            _columnsLiveAdsMaster.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
            _columnsLiveAdsMaster.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsLiveAdsMaster.put("liveAdsChild", new TableInfo.Column("liveAdsChild", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysLiveAdsMaster = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesLiveAdsMaster = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoLiveAdsMaster = new TableInfo("LiveAdsMaster", _columnsLiveAdsMaster, _foreignKeysLiveAdsMaster, _indicesLiveAdsMaster);
            final TableInfo _existingLiveAdsMaster = TableInfo.read(connection, "LiveAdsMaster");
            if (! _infoLiveAdsMaster.equals(_existingLiveAdsMaster)) {
                return new RoomOpenDelegate.ValidationResult(false, "LiveAdsMaster(com.syneno.db.rooms.LiveAdsMaster).\n"
                        + " Expected:\n" + _infoLiveAdsMaster + "\n"
                        + " Found:\n" + _existingLiveAdsMaster);
            }
            // Identical to the Frames entries apart from the table name. A column added to one of
            // the three tables and not the others shows up as a mismatch only for the tables whose
            // DDL changed.
            final HashMap<String, TableInfo.Column> _columnsGlassSticker = new HashMap<String, TableInfo.Column>(10);
            _columnsGlassSticker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsGlassSticker.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsGlassSticker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsGlassSticker.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsGlassSticker.put("imagesList", new TableInfo.Column("imagesList", "TEXT", true, 0, null, 1));
            _columnsGlassSticker.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsGlassSticker.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsGlassSticker.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsGlassSticker.put("atHome", new TableInfo.Column("atHome", "TEXT", true, 0, null, 1));
            _columnsGlassSticker.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysGlassSticker = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesGlassSticker = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoGlassSticker = new TableInfo("GlassSticker", _columnsGlassSticker, _foreignKeysGlassSticker, _indicesGlassSticker);
            final TableInfo _existingGlassSticker = TableInfo.read(connection, "GlassSticker");
            if (! _infoGlassSticker.equals(_existingGlassSticker)) {
                return new RoomOpenDelegate.ValidationResult(false, "GlassSticker(com.syneno.db.rooms.GlassSticker).\n"
                        + " Expected:\n" + _infoGlassSticker + "\n"
                        + " Found:\n" + _existingGlassSticker);
            }
            // Same ten entries as Frames and GlassSticker. An edit to this block alone, without
            // the matching DDL change, fails validation on every file created by
            // createAllTables().
            final HashMap<String, TableInfo.Column> _columnsGlassShape = new HashMap<String, TableInfo.Column>(10);
            _columnsGlassShape.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsGlassShape.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsGlassShape.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsGlassShape.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsGlassShape.put("imagesList", new TableInfo.Column("imagesList", "TEXT", true, 0, null, 1));
            _columnsGlassShape.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsGlassShape.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsGlassShape.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsGlassShape.put("atHome", new TableInfo.Column("atHome", "TEXT", true, 0, null, 1));
            _columnsGlassShape.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysGlassShape = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesGlassShape = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoGlassShape = new TableInfo("GlassShape", _columnsGlassShape, _foreignKeysGlassShape, _indicesGlassShape);
            final TableInfo _existingGlassShape = TableInfo.read(connection, "GlassShape");
            if (! _infoGlassShape.equals(_existingGlassShape)) {
                return new RoomOpenDelegate.ValidationResult(false, "GlassShape(com.syneno.db.rooms.GlassShape).\n"
                        + " Expected:\n" + _infoGlassShape + "\n"
                        + " Found:\n" + _existingGlassShape);
            }
            // Sticker has 11 columns: the Frames layout plus premium, placed after free.
            // Validation does not depend on order within the map, but the DDL order in createAllTables() is the
            // order the table is created with.
            final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(11);
            _columnsSticker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsSticker.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsSticker.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsSticker.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsSticker.put("imagesList", new TableInfo.Column("imagesList", "TEXT", true, 0, null, 1));
            _columnsSticker.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsSticker.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsSticker.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsSticker.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsSticker.put("atHome", new TableInfo.Column("atHome", "TEXT", true, 0, null, 1));
            _columnsSticker.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSticker = new TableInfo("Sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
            final TableInfo _existingSticker = TableInfo.read(connection, "Sticker");
            if (! _infoSticker.equals(_existingSticker)) {
                return new RoomOpenDelegate.ValidationResult(false, "Sticker(com.syneno.db.rooms.Sticker).\n"
                        + " Expected:\n" + _infoSticker + "\n"
                        + " Found:\n" + _existingSticker);
            }
            // Eleven entries. singleMaterialId and categoryId are plain TEXT columns here, with no
            // foreign keys, which is why the foreign-key set stays empty.
            final HashMap<String, TableInfo.Column> _columnsHomeMaterial = new HashMap<String, TableInfo.Column>(11);
            _columnsHomeMaterial.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsHomeMaterial.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsHomeMaterial.put("singleMaterialId", new TableInfo.Column("singleMaterialId", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsHomeMaterial.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsHomeMaterial.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHomeMaterial = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHomeMaterial = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHomeMaterial = new TableInfo("HomeMaterial", _columnsHomeMaterial, _foreignKeysHomeMaterial, _indicesHomeMaterial);
            final TableInfo _existingHomeMaterial = TableInfo.read(connection, "HomeMaterial");
            if (! _infoHomeMaterial.equals(_existingHomeMaterial)) {
                return new RoomOpenDelegate.ValidationResult(false, "HomeMaterial(com.syneno.db.rooms.HomeMaterial).\n"
                        + " Expected:\n" + _infoHomeMaterial + "\n"
                        + " Found:\n" + _existingHomeMaterial);
            }
            // menu and bottomMenu are both expected as INTEGER, and version and date as TEXT,
            // matching the GameData DDL.
            final HashMap<String, TableInfo.Column> _columnsGameData = new HashMap<String, TableInfo.Column>(10);
            _columnsGameData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsGameData.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            _columnsGameData.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
            _columnsGameData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsGameData.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
            _columnsGameData.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
            _columnsGameData.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsGameData.put("menu", new TableInfo.Column("menu", "INTEGER", true, 0, null, 1));
            _columnsGameData.put("bottomMenu", new TableInfo.Column("bottomMenu", "INTEGER", true, 0, null, 1));
            _columnsGameData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysGameData = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesGameData = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoGameData = new TableInfo("GameData", _columnsGameData, _foreignKeysGameData, _indicesGameData);
            final TableInfo _existingGameData = TableInfo.read(connection, "GameData");
            if (! _infoGameData.equals(_existingGameData)) {
                return new RoomOpenDelegate.ValidationResult(false, "GameData(com.syneno.db.rooms.GameData).\n"
                        + " Expected:\n" + _infoGameData + "\n"
                        + " Found:\n" + _existingGameData);
            }
            // Five TEXT entries. An INTEGER anywhere here would fail against the all-TEXT DDL.
            final HashMap<String, TableInfo.Column> _columnsMusicSaveData = new HashMap<String, TableInfo.Column>(5);
            _columnsMusicSaveData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsMusicSaveData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsMusicSaveData.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
            _columnsMusicSaveData.put("mfile", new TableInfo.Column("mfile", "TEXT", true, 0, null, 1));
            _columnsMusicSaveData.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSaveData = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesMusicSaveData = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoMusicSaveData = new TableInfo("MusicSaveData", _columnsMusicSaveData, _foreignKeysMusicSaveData, _indicesMusicSaveData);
            final TableInfo _existingMusicSaveData = TableInfo.read(connection, "MusicSaveData");
            if (! _infoMusicSaveData.equals(_existingMusicSaveData)) {
                return new RoomOpenDelegate.ValidationResult(false, "MusicSaveData(com.syneno.db.rooms.MusicSaveData).\n"
                        + " Expected:\n" + _infoMusicSaveData + "\n"
                        + " Found:\n" + _existingMusicSaveData);
            }
            // Four entries, including the keyword-named column order, which is INTEGER and not
            // part of the key.
            final HashMap<String, TableInfo.Column> _columnsCustomTags = new HashMap<String, TableInfo.Column>(4);
            _columnsCustomTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsCustomTags.put("attr", new TableInfo.Column("attr", "TEXT", true, 0, null, 1));
            _columnsCustomTags.put("ids", new TableInfo.Column("ids", "TEXT", true, 0, null, 1));
            // The map key and the column name are plain order without backticks. The backticks
            // belong to SQL text only, and the name read back from the file has none.
            _columnsCustomTags.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTags = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCustomTags = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCustomTags = new TableInfo("CustomTags", _columnsCustomTags, _foreignKeysCustomTags, _indicesCustomTags);
            final TableInfo _existingCustomTags = TableInfo.read(connection, "CustomTags");
            if (! _infoCustomTags.equals(_existingCustomTags)) {
                return new RoomOpenDelegate.ValidationResult(false, "CustomTags(com.syneno.db.rooms.CustomTags).\n"
                        + " Expected:\n" + _infoCustomTags + "\n"
                        + " Found:\n" + _existingCustomTags);
            }
            // Fourteen entries, all TEXT except enable, in line with the CustomAdvertisement DDL.
            final HashMap<String, TableInfo.Column> _columnsCustomAdvertisement = new HashMap<String, TableInfo.Column>(14);
            _columnsCustomAdvertisement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsCustomAdvertisement.put("addDesc", new TableInfo.Column("addDesc", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("addTitle", new TableInfo.Column("addTitle", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("customMulti", new TableInfo.Column("customMulti", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("designPage", new TableInfo.Column("designPage", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("download", new TableInfo.Column("download", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsCustomAdvertisement.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("install", new TableInfo.Column("install", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, 1));
            _columnsCustomAdvertisement.put("review", new TableInfo.Column("review", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCustomAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCustomAdvertisement = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCustomAdvertisement = new TableInfo("CustomAdvertisement", _columnsCustomAdvertisement, _foreignKeysCustomAdvertisement, _indicesCustomAdvertisement);
            final TableInfo _existingCustomAdvertisement = TableInfo.read(connection, "CustomAdvertisement");
            if (! _infoCustomAdvertisement.equals(_existingCustomAdvertisement)) {
                return new RoomOpenDelegate.ValidationResult(false, "CustomAdvertisement(com.syneno.db.rooms.CustomAdvertisement).\n"
                        + " Expected:\n" + _infoCustomAdvertisement + "\n"
                        + " Found:\n" + _existingCustomAdvertisement);
            }
            // id is the key. placementName has position 0 here, so repeated placements are
            // expected in this table.
            final HashMap<String, TableInfo.Column> _columnsLiveAdsLoadedId = new HashMap<String, TableInfo.Column>(4);
            _columnsLiveAdsLoadedId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsLiveAdsLoadedId.put("adsId", new TableInfo.Column("adsId", "TEXT", true, 0, null, 1));
            _columnsLiveAdsLoadedId.put("adsName", new TableInfo.Column("adsName", "TEXT", true, 0, null, 1));
            _columnsLiveAdsLoadedId.put("placementName", new TableInfo.Column("placementName", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysLiveAdsLoadedId = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesLiveAdsLoadedId = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoLiveAdsLoadedId = new TableInfo("LiveAdsLoadedId", _columnsLiveAdsLoadedId, _foreignKeysLiveAdsLoadedId, _indicesLiveAdsLoadedId);
            final TableInfo _existingLiveAdsLoadedId = TableInfo.read(connection, "LiveAdsLoadedId");
            if (! _infoLiveAdsLoadedId.equals(_existingLiveAdsLoadedId)) {
                return new RoomOpenDelegate.ValidationResult(false, "LiveAdsLoadedId(com.syneno.db.rooms.LiveAdsLoadedId).\n"
                        + " Expected:\n" + _infoLiveAdsLoadedId + "\n"
                        + " Found:\n" + _existingLiveAdsLoadedId);
            }
            // Three entries. The expected types are TEXT for id and type and INTEGER for date.
            final HashMap<String, TableInfo.Column> _columnsSaveMaterial = new HashMap<String, TableInfo.Column>(3);
            _columnsSaveMaterial.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsSaveMaterial.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            _columnsSaveMaterial.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSaveMaterial = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSaveMaterial = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSaveMaterial = new TableInfo("SaveMaterial", _columnsSaveMaterial, _foreignKeysSaveMaterial, _indicesSaveMaterial);
            final TableInfo _existingSaveMaterial = TableInfo.read(connection, "SaveMaterial");
            if (! _infoSaveMaterial.equals(_existingSaveMaterial)) {
                return new RoomOpenDelegate.ValidationResult(false, "SaveMaterial(com.syneno.db.rooms.SaveMaterial).\n"
                        + " Expected:\n" + _infoSaveMaterial + "\n"
                        + " Found:\n" + _existingSaveMaterial);
            }
            // Seven entries, with country and categoryType as INTEGER and spiral_bg_list kept in
            // snake_case as declared.
            final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(7);
            _columnsCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsCategoryTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsCategoryTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsCategoryTable.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsCategoryTable.put("country", new TableInfo.Column("country", "INTEGER", true, 0, null, 1));
            _columnsCategoryTable.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, 1));
            _columnsCategoryTable.put("spiral_bg_list", new TableInfo.Column("spiral_bg_list", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCategoryTable = new TableInfo("CategoryTable", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
            final TableInfo _existingCategoryTable = TableInfo.read(connection, "CategoryTable");
            if (! _infoCategoryTable.equals(_existingCategoryTable)) {
                return new RoomOpenDelegate.ValidationResult(false, "CategoryTable(com.syneno.db.rooms.CategoryTable).\n"
                        + " Expected:\n" + _infoCategoryTable + "\n"
                        + " Found:\n" + _existingCategoryTable);
            }
            // Sixteen entries. premium and proPremium are separate INTEGER columns, and both must
            // be present.
            final HashMap<String, TableInfo.Column> _columnsCategoryDataTable = new HashMap<String, TableInfo.Column>(16);
            _columnsCategoryDataTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsCategoryDataTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("ratio", new TableInfo.Column("ratio", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("ratioHome", new TableInfo.Column("ratioHome", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("thumbHome", new TableInfo.Column("thumbHome", "TEXT", true, 0, null, 1));
            // Lowercase i in frontimage, exactly as in the DDL. Writing frontImage here would look
            // for a column the file does not have.
            _columnsCategoryDataTable.put("frontimage", new TableInfo.Column("frontimage", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("backImage", new TableInfo.Column("backImage", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsCategoryDataTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsCategoryDataTable.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsCategoryDataTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("proPremium", new TableInfo.Column("proPremium", "INTEGER", true, 0, null, 1));
            _columnsCategoryDataTable.put("textName", new TableInfo.Column("textName", "TEXT", true, 0, null, 1));
            _columnsCategoryDataTable.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryDataTable = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCategoryDataTable = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCategoryDataTable = new TableInfo("CategoryDataTable", _columnsCategoryDataTable, _foreignKeysCategoryDataTable, _indicesCategoryDataTable);
            final TableInfo _existingCategoryDataTable = TableInfo.read(connection, "CategoryDataTable");
            if (! _infoCategoryDataTable.equals(_existingCategoryDataTable)) {
                return new RoomOpenDelegate.ValidationResult(false, "CategoryDataTable(com.syneno.db.rooms.CategoryDataTable).\n"
                        + " Expected:\n" + _infoCategoryDataTable + "\n"
                        + " Found:\n" + _existingCategoryDataTable);
            }
            // Five entries. position and discoverPosition are both INTEGER, and filter is TEXT.
            final HashMap<String, TableInfo.Column> _columnsTagsHomeTable = new HashMap<String, TableInfo.Column>(5);
            _columnsTagsHomeTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsTagsHomeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTagsHomeTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsTagsHomeTable.put("discoverPosition", new TableInfo.Column("discoverPosition", "INTEGER", true, 0, null, 1));
            _columnsTagsHomeTable.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTagsHomeTable = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTagsHomeTable = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTagsHomeTable = new TableInfo("TagsHomeTable", _columnsTagsHomeTable, _foreignKeysTagsHomeTable, _indicesTagsHomeTable);
            final TableInfo _existingTagsHomeTable = TableInfo.read(connection, "TagsHomeTable");
            if (! _infoTagsHomeTable.equals(_existingTagsHomeTable)) {
                return new RoomOpenDelegate.ValidationResult(false, "TagsHomeTable(com.syneno.db.rooms.TagsHomeTable).\n"
                        + " Expected:\n" + _infoTagsHomeTable + "\n"
                        + " Found:\n" + _existingTagsHomeTable);
            }
            // Six entries, with no enable or free, matching the reduced DripBackgrounds layout.
            final HashMap<String, TableInfo.Column> _columnsDripBackgrounds = new HashMap<String, TableInfo.Column>(6);
            _columnsDripBackgrounds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsDripBackgrounds.put("dripImage", new TableInfo.Column("dripImage", "TEXT", true, 0, null, 1));
            _columnsDripBackgrounds.put("dripThumb", new TableInfo.Column("dripThumb", "TEXT", true, 0, null, 1));
            _columnsDripBackgrounds.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
            _columnsDripBackgrounds.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsDripBackgrounds.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysDripBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesDripBackgrounds = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoDripBackgrounds = new TableInfo("DripBackgrounds", _columnsDripBackgrounds, _foreignKeysDripBackgrounds, _indicesDripBackgrounds);
            final TableInfo _existingDripBackgrounds = TableInfo.read(connection, "DripBackgrounds");
            if (! _infoDripBackgrounds.equals(_existingDripBackgrounds)) {
                return new RoomOpenDelegate.ValidationResult(false, "DripBackgrounds(com.syneno.db.rooms.DripBackgrounds).\n"
                        + " Expected:\n" + _infoDripBackgrounds + "\n"
                        + " Found:\n" + _existingDripBackgrounds);
            }
            // Sixteen entries. homeRatio and subCategory are spelled as in this table's DDL, not
            // as the similar columns in CategoryDataTable or TemplateData.
            final HashMap<String, TableInfo.Column> _columnsTageHomeResTable = new HashMap<String, TableInfo.Column>(16);
            _columnsTageHomeResTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsTageHomeResTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("assetsId", new TableInfo.Column("assetsId", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsTageHomeResTable.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsTageHomeResTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("ratio", new TableInfo.Column("ratio", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("homeRatio", new TableInfo.Column("homeRatio", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("menuType", new TableInfo.Column("menuType", "TEXT", true, 0, null, 1));
            _columnsTageHomeResTable.put("showTag", new TableInfo.Column("showTag", "INTEGER", true, 0, null, 1));
            _columnsTageHomeResTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsTageHomeResTable.put("proPremium", new TableInfo.Column("proPremium", "INTEGER", true, 0, null, 1));
            _columnsTageHomeResTable.put("subCategory", new TableInfo.Column("subCategory", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTageHomeResTable = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTageHomeResTable = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTageHomeResTable = new TableInfo("TageHomeResTable", _columnsTageHomeResTable, _foreignKeysTageHomeResTable, _indicesTageHomeResTable);
            final TableInfo _existingTageHomeResTable = TableInfo.read(connection, "TageHomeResTable");
            if (! _infoTageHomeResTable.equals(_existingTageHomeResTable)) {
                return new RoomOpenDelegate.ValidationResult(false, "TageHomeResTable(com.syneno.db.rooms.TageHomeResTable).\n"
                        + " Expected:\n" + _infoTageHomeResTable + "\n"
                        + " Found:\n" + _existingTageHomeResTable);
            }
            // Seven entries, keyed on purchaseToken rather than an id column.
            final HashMap<String, TableInfo.Column> _columnsProOrder = new HashMap<String, TableInfo.Column>(7);
            // purchaseToken has key position 1. orderId below has 0, so the schema does not
            // enforce uniqueness on it.
            _columnsProOrder.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
            _columnsProOrder.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
            _columnsProOrder.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
            _columnsProOrder.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
            _columnsProOrder.put("consumptionState", new TableInfo.Column("consumptionState", "INTEGER", true, 0, null, 1));
            _columnsProOrder.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
            _columnsProOrder.put("validity", new TableInfo.Column("validity", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysProOrder = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesProOrder = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoProOrder = new TableInfo("ProOrder", _columnsProOrder, _foreignKeysProOrder, _indicesProOrder);
            final TableInfo _existingProOrder = TableInfo.read(connection, "ProOrder");
            if (! _infoProOrder.equals(_existingProOrder)) {
                return new RoomOpenDelegate.ValidationResult(false, "ProOrder(com.syneno.db.rooms.ProOrder).\n"
                        + " Expected:\n" + _infoProOrder + "\n"
                        + " Found:\n" + _existingProOrder);
            }
            // Four entries, with time as INTEGER and the rest TEXT.
            final HashMap<String, TableInfo.Column> _columnsOrderTrack = new HashMap<String, TableInfo.Column>(4);
            _columnsOrderTrack.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsOrderTrack.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            _columnsOrderTrack.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            _columnsOrderTrack.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysOrderTrack = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesOrderTrack = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoOrderTrack = new TableInfo("OrderTrack", _columnsOrderTrack, _foreignKeysOrderTrack, _indicesOrderTrack);
            final TableInfo _existingOrderTrack = TableInfo.read(connection, "OrderTrack");
            if (! _infoOrderTrack.equals(_existingOrderTrack)) {
                return new RoomOpenDelegate.ValidationResult(false, "OrderTrack(com.syneno.db.rooms.OrderTrack).\n"
                        + " Expected:\n" + _infoOrderTrack + "\n"
                        + " Found:\n" + _existingOrderTrack);
            }
            // Six entries, including frameImages rather than imagesList.
            final HashMap<String, TableInfo.Column> _columnsFramesLatest = new HashMap<String, TableInfo.Column>(6);
            _columnsFramesLatest.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsFramesLatest.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsFramesLatest.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsFramesLatest.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsFramesLatest.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsFramesLatest.put("frameImages", new TableInfo.Column("frameImages", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFramesLatest = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFramesLatest = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoFramesLatest = new TableInfo("FramesLatest", _columnsFramesLatest, _foreignKeysFramesLatest, _indicesFramesLatest);
            final TableInfo _existingFramesLatest = TableInfo.read(connection, "FramesLatest");
            if (! _infoFramesLatest.equals(_existingFramesLatest)) {
                return new RoomOpenDelegate.ValidationResult(false, "FramesLatest(com.syneno.db.rooms.FramesLatest).\n"
                        + " Expected:\n" + _infoFramesLatest + "\n"
                        + " Found:\n" + _existingFramesLatest);
            }
            // Fifteen entries. The three date-like columns are all expected as TEXT.
            final HashMap<String, TableInfo.Column> _columnsTemplateData = new HashMap<String, TableInfo.Column>(15);
            _columnsTemplateData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsTemplateData.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            // sub_category keeps its underscore, matching TemplateData's DDL and differing from
            // subCategory elsewhere.
            _columnsTemplateData.put("sub_category", new TableInfo.Column("sub_category", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("purchasePremium", new TableInfo.Column("purchasePremium", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("totDownloaded", new TableInfo.Column("totDownloaded", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("totSaved", new TableInfo.Column("totSaved", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0, null, 1));
            _columnsTemplateData.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("templateJson", new TableInfo.Column("templateJson", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
            _columnsTemplateData.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateData = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTemplateData = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTemplateData = new TableInfo("TemplateData", _columnsTemplateData, _foreignKeysTemplateData, _indicesTemplateData);
            final TableInfo _existingTemplateData = TableInfo.read(connection, "TemplateData");
            if (! _infoTemplateData.equals(_existingTemplateData)) {
                // Another message whose class path differs from the common one. It changes only
                // the failure text.
                return new RoomOpenDelegate.ValidationResult(false, "TemplateData(com.syneno.snapcial.template.pojo.TemplateData).\n"
                        + " Expected:\n" + _infoTemplateData + "\n"
                        + " Found:\n" + _existingTemplateData);
            }
            // Eight entries, with images rather than imagesList and both free and premium present.
            final HashMap<String, TableInfo.Column> _columnsTemplateBackground = new HashMap<String, TableInfo.Column>(8);
            _columnsTemplateBackground.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsTemplateBackground.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            _columnsTemplateBackground.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsTemplateBackground.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsTemplateBackground.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
            _columnsTemplateBackground.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsTemplateBackground.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
            _columnsTemplateBackground.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateBackground = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTemplateBackground = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTemplateBackground = new TableInfo("TemplateBackground", _columnsTemplateBackground, _foreignKeysTemplateBackground, _indicesTemplateBackground);
            final TableInfo _existingTemplateBackground = TableInfo.read(connection, "TemplateBackground");
            if (! _infoTemplateBackground.equals(_existingTemplateBackground)) {
                return new RoomOpenDelegate.ValidationResult(false, "TemplateBackground(com.syneno.snapcial.template.pojo.TemplateBackground).\n"
                        + " Expected:\n" + _infoTemplateBackground + "\n"
                        + " Found:\n" + _existingTemplateBackground);
            }
            // Two entries: the TEXT key and an INTEGER timestamp.
            final HashMap<String, TableInfo.Column> _columnsManageRequest = new HashMap<String, TableInfo.Column>(2);
            _columnsManageRequest.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsManageRequest.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysManageRequest = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesManageRequest = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoManageRequest = new TableInfo("ManageRequest", _columnsManageRequest, _foreignKeysManageRequest, _indicesManageRequest);
            final TableInfo _existingManageRequest = TableInfo.read(connection, "ManageRequest");
            if (! _infoManageRequest.equals(_existingManageRequest)) {
                return new RoomOpenDelegate.ValidationResult(false, "ManageRequest(com.syneno.db.rooms.ManageRequest).\n"
                        + " Expected:\n" + _infoManageRequest + "\n"
                        + " Found:\n" + _existingManageRequest);
            }
            // Nine entries, with isFree and isPremium in this table's own spelling and date as
            // TEXT.
            final HashMap<String, TableInfo.Column> _columnsFont = new HashMap<String, TableInfo.Column>(9);
            _columnsFont.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsFont.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
            _columnsFont.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsFont.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsFont.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
            _columnsFont.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
            _columnsFont.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
            _columnsFont.put("fontFamily", new TableInfo.Column("fontFamily", "TEXT", true, 0, null, 1));
            _columnsFont.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFont = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFont = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoFont = new TableInfo("Font", _columnsFont, _foreignKeysFont, _indicesFont);
            final TableInfo _existingFont = TableInfo.read(connection, "Font");
            if (! _infoFont.equals(_existingFont)) {
                return new RoomOpenDelegate.ValidationResult(false, "Font(com.syneno.db.rooms.Font).\n"
                        + " Expected:\n" + _infoFont + "\n"
                        + " Found:\n" + _existingFont);
            }
            // Eight entries. filters is TEXT, and category is not part of the key.
            final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(8);
            _columnsFilter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsFilter.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
            _columnsFilter.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            _columnsFilter.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsFilter.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsFilter.put("colorCode", new TableInfo.Column("colorCode", "TEXT", true, 0, null, 1));
            _columnsFilter.put("textColorCode", new TableInfo.Column("textColorCode", "TEXT", true, 0, null, 1));
            _columnsFilter.put("filters", new TableInfo.Column("filters", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoFilter = new TableInfo("Filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
            final TableInfo _existingFilter = TableInfo.read(connection, "Filter");
            if (! _infoFilter.equals(_existingFilter)) {
                return new RoomOpenDelegate.ValidationResult(false, "Filter(com.syneno.db.rooms.Filter).\n"
                        + " Expected:\n" + _infoFilter + "\n"
                        + " Found:\n" + _existingFilter);
            }
            // The last block checked. Reaching it means the 35 tables before it all matched.
            final HashMap<String, TableInfo.Column> _columnsHomeBanner = new HashMap<String, TableInfo.Column>(7);
            _columnsHomeBanner.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsHomeBanner.put("banner", new TableInfo.Column("banner", "TEXT", true, 0, null, 1));
            _columnsHomeBanner.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
            _columnsHomeBanner.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
            _columnsHomeBanner.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
            _columnsHomeBanner.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
            _columnsHomeBanner.put("subId", new TableInfo.Column("subId", "TEXT", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHomeBanner = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHomeBanner = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHomeBanner = new TableInfo("HomeBanner", _columnsHomeBanner, _foreignKeysHomeBanner, _indicesHomeBanner);
            final TableInfo _existingHomeBanner = TableInfo.read(connection, "HomeBanner");
            if (! _infoHomeBanner.equals(_existingHomeBanner)) {
                return new RoomOpenDelegate.ValidationResult(false, "HomeBanner(com.syneno.db.rooms.HomeBanner).\n"
                        + " Expected:\n" + _infoHomeBanner + "\n"
                        + " Found:\n" + _existingHomeBanner);
            }
            // Reached only after all 36 comparisons pass. The null message goes with success.
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
}
