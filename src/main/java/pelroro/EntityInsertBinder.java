/*
 * Maps a numeric kind, chosen at construction, to one table. createQuery yields an INSERT OR
 * REPLACE statement with one ? placeholder per listed column, and bind casts the entity passed in
 * and fills those placeholders by 1-based position. Both methods switch on the same final kind, so
 * an instance always pairs one table's SQL with that table's bindings. Kinds 0 to 21 each pick a
 * specific entity, and every other int, negative or larger, falls to the TagsHomeTable branch in
 * both methods. Text getters that return null are written as SQL NULL, numeric getters go through
 * bindLong, and the three boolean getters become 1 or 0.
 */
package pelroro;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.AdsBackupIds;
import com.syneno.db.rooms.AdsBackupRequest;
import com.syneno.db.rooms.AdsOffline;
import com.syneno.db.rooms.AppSettings;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.db.rooms.CategoryDataTable;
import com.syneno.db.rooms.CategoryTable;
import com.syneno.db.rooms.CustomAdvertisement;
import com.syneno.db.rooms.Doodle;
import com.syneno.db.rooms.DripBackgrounds;
import com.syneno.db.rooms.Font;
import com.syneno.db.rooms.Frames;
import com.syneno.db.rooms.GameData;
import com.syneno.db.rooms.GlassShape;
import com.syneno.db.rooms.GlassSticker;
import com.syneno.db.rooms.HomeBanner;
import com.syneno.db.rooms.LiveAdsLoadedId;
import com.syneno.db.rooms.ManageRequest;
import com.syneno.db.rooms.RainBow;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.Sticker;
import com.syneno.db.rooms.TageHomeResTable;
import com.syneno.db.rooms.TagsHomeTable;

/**
 * Insert adapter shared by several Room entities; {@link #kind} selects the table whose
 * "INSERT OR REPLACE" statement is built and bound.
 */
public final class EntityInsertBinder extends EntityInsertAdapter {

    /**
     * Table selector, fixed for the life of the adapter and read by both createQuery and bind. If
     * a case number changes in one switch but not the other, SQL for one table is paired with
     * bindings for another.
     */
    public final int kind;

    /**
     * There is no range check: any int is accepted, and values outside 0 to 21 select the
     * TagsHomeTable branch instead of failing.
     */
    public EntityInsertBinder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns one fixed string per kind and keeps no state. The column order in each string
     * defines the parameter indices bind must use; for kind 3, AppSettings, index 1 is id and
     * index 2 is data.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
        case 0:
            // With OR REPLACE, SQLite resolves a PRIMARY KEY or UNIQUE clash by deleting the
            // existing row before inserting. Writing an entity whose key already exists therefore
            // overwrites that row instead of raising a constraint error. The same conflict rule
            // applies to every statement in this switch.
            return "INSERT OR REPLACE INTO `AdsBackupIds` (`name`,`id`,`requestCount`,`expireTime`) VALUES (?,?,?,?)";
        case 1:
            return "INSERT OR REPLACE INTO `AdsBackupRequest` (`name`,`requestCount`,`expireTime`) VALUES (?,?,?)";
        case 2:
            return "INSERT OR REPLACE INTO `AdsOffline` (`name`,`id`,`enable`) VALUES (?,?,?)";
        case 3:
            return "INSERT OR REPLACE INTO `AppSettings` (`id`,`data`) VALUES (?,?)";
        case 4:
            // Twelve placeholders. The last one, singleMode, is the only column of this table that
            // bind case 4 fills from a boolean, stored as 1 or 0.
            return "INSERT OR REPLACE INTO `Backgrounds` (`id`,`title`,`thumbnail`,`position`,`imagesList`,`enable`,`free`,`date`,`atHome`,`category`,`premium`,`singleMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        case 5:
            // Sixteen columns, tied with TageHomeResTable as the widest list here. Adding or
            // reordering a column requires shifting every later index in bind case 5 to match.
            return "INSERT OR REPLACE INTO `CategoryDataTable` (`id`,`categoryId`,`ratio`,`ratioHome`,`thumb`,`thumbHome`,`frontimage`,`backImage`,`background`,`position`,`premium`,`enable`,`date`,`proPremium`,`textName`,`fontName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        case 6:
            return "INSERT OR REPLACE INTO `CategoryTable` (`id`,`title`,`position`,`enable`,`country`,`categoryType`,`spiral_bg_list`) VALUES (?,?,?,?,?,?,?)";
        case 7:
            return "INSERT OR REPLACE INTO `CustomAdvertisement` (`id`,`addDesc`,`addTitle`,`customMulti`,`banner`,`color`,`date`,`designPage`,`download`,`enable`,`icon`,`install`,`rating`,`review`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        case 8:
            return "INSERT OR REPLACE INTO `Doodle` (`id`,`title`,`thumbnail`,`source`,`enable`,`is_free`,`is_premium`,`position`,`doodleType`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 9:
            return "INSERT OR REPLACE INTO `DripBackgrounds` (`id`,`dripImage`,`dripThumb`,`color`,`position`,`premium`) VALUES (?,?,?,?,?,?)";
        case 10:
            return "INSERT OR REPLACE INTO `Font` (`id`,`file`,`position`,`enable`,`isFree`,`date`,`thumbnail`,`fontFamily`,`isPremium`) VALUES (?,?,?,?,?,?,?,?,?)";
        case 11:
            // Frames, GlassShape and GlassSticker share an identical ten-column list. Their bind
            // cases 11, 13 and 14 call the same getters in the same order.
            return "INSERT OR REPLACE INTO `Frames` (`id`,`title`,`thumbnail`,`position`,`imagesList`,`enable`,`free`,`date`,`atHome`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        case 12:
            return "INSERT OR REPLACE INTO `GameData` (`id`,`banner`,`image`,`title`,`link`,`version`,`enable`,`menu`,`bottomMenu`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        case 13:
            return "INSERT OR REPLACE INTO `GlassShape` (`id`,`title`,`thumbnail`,`position`,`imagesList`,`enable`,`free`,`date`,`atHome`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        case 14:
            return "INSERT OR REPLACE INTO `GlassSticker` (`id`,`title`,`thumbnail`,`position`,`imagesList`,`enable`,`free`,`date`,`atHome`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        case 15:
            return "INSERT OR REPLACE INTO `HomeBanner` (`id`,`banner`,`categoryId`,`categoryName`,`position`,`enable`,`subId`) VALUES (?,?,?,?,?,?,?)";
        case 16:
            return "INSERT OR REPLACE INTO `LiveAdsLoadedId` (`id`,`adsId`,`adsName`,`placementName`) VALUES (?,?,?,?)";
        case 17:
            return "INSERT OR REPLACE INTO `ManageRequest` (`id`,`timestamp`) VALUES (?,?)";
        case 18:
            return "INSERT OR REPLACE INTO `RainBow` (`id`,`innerCode`,`middleCode`,`outerCode`,`enable`,`is_free`,`is_premium`,`position`) VALUES (?,?,?,?,?,?,?,?)";
        case 19:
            return "INSERT OR REPLACE INTO `SaveMaterial` (`id`,`type`,`date`) VALUES (?,?,?)";
        case 20:
            // Compared with Frames, GlassShape and GlassSticker, Sticker adds a premium column in
            // eighth place. This pushes date, atHome and category to indices 9 to 11 in bind case
            // 20.
            return "INSERT OR REPLACE INTO `Sticker` (`id`,`title`,`thumbnail`,`position`,`imagesList`,`enable`,`free`,`premium`,`date`,`atHome`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        case 21:
            // Sixteen placeholders. Two of them, premium and proPremium, are filled from booleans
            // by bind case 21.
            return "INSERT OR REPLACE INTO `TageHomeResTable` (`id`,`tags`,`assetsId`,`categoryId`,`date`,`enable`,`free`,`title`,`thumbnail`,`ratio`,`homeRatio`,`menuType`,`showTag`,`premium`,`proPremium`,`subCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Catch-all branch: besides TagsHomeTable's own kind, any kind not matched above lands
        // here. The default branch of bind mirrors this.
        default:
            return "INSERT OR REPLACE INTO `TagsHomeTable` (`id`,`title`,`position`,`discoverPosition`,`filter`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Casts object to the entity class chosen by kind, so an instance of another class raises
     * ClassCastException before anything is bound. Each branch binds every placeholder of the
     * matching createQuery string exactly once, from index 1 upward. Text getters are null-checked
     * so a null becomes bindNull, while numeric getters go straight to bindLong without any check.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        // Same selector and case numbers as createQuery. Each branch below must stay one-to-one
        // with the SQL string of the same kind.
        switch (kind) {
        // Four parameters. name and id are text and may become NULL, while requestCount and
        // expireTime are always bound as integers. For example, name null, an id string,
        // requestCount 3 and expireTime 500 bind NULL, the id text, 3 and 500 at indices 1 to 4.
        case 0: {
            AdsBackupIds adsBackupIds = (AdsBackupIds) object;
            if (adsBackupIds.getName() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, adsBackupIds.getName());
            }
            if (adsBackupIds.getId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, adsBackupIds.getId());
            }
            statement.bindLong(3, adsBackupIds.getRequestCount()
            );
            statement.bindLong(4, adsBackupIds.getExpireTime()
            );
            break;
        }
        // There is no id column here. name may become NULL, while requestCount and expireTime are
        // bound unconditionally as integers at indices 2 and 3.
        case 1: {
            AdsBackupRequest adsBackupRequest = (AdsBackupRequest) object;
            if (adsBackupRequest.getName() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, adsBackupRequest.getName());
            }
            statement.bindLong(2, adsBackupRequest.getRequestCount()
            );
            statement.bindLong(3, adsBackupRequest.getExpireTime()
            );
            break;
        }
        // enable is bound as a number with no null check, so only name and id can be stored as
        // NULL.
        case 2: {
            AdsOffline adsOffline = (AdsOffline) object;
            if (adsOffline.getName() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, adsOffline.getName());
            }
            if (adsOffline.getId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, adsOffline.getId());
            }
            statement.bindLong(3, adsOffline.getEnable()
            );
            break;
        }
        // AppSettings is the only table in this adapter whose id is bound with bindLong; every
        // other id here is bound as text. data is the only value that can become NULL.
        case 3: {
            AppSettings appSettings = (AppSettings) object;
            statement.bindLong(1, appSettings.getId()
            );
            if (appSettings.getData() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, appSettings.getData());
            }
            break;
        }
        // Text columns are null-checked one by one. position, enable, free and premium are
        // numeric, and singleMode at index 12 is converted from a boolean.
        case 4: {
            Backgrounds backgrounds = (Backgrounds) object;
            if (backgrounds.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, backgrounds.getId());
            }
            if (backgrounds.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, backgrounds.getTitle());
            }
            if (backgrounds.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, backgrounds.getThumbnail());
            }
            statement.bindLong(4, backgrounds.getPosition()
            );
            if (backgrounds.getImagesList() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, backgrounds.getImagesList());
            }
            statement.bindLong(6, backgrounds.getEnable()
            );
            statement.bindLong(7, backgrounds.getFree()
            );
            if (backgrounds.getDate() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, backgrounds.getDate());
            }
            if (backgrounds.getAtHome() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, backgrounds.getAtHome());
            }
            if (backgrounds.getCategory() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, backgrounds.getCategory());
            }
            statement.bindLong(11, backgrounds.getPremium()
            );
            // There is no boolean bind call, so true becomes 1L and false 0L. Code reading this
            // column must treat it as an integer flag.
            statement.bindLong(12, backgrounds.getSingleMode() ? 1L : 0L);
            break;
        }
        // Sixteen bindings. Nine text values fill indices 1 to 9, then numeric position, premium
        // and enable fill 10 to 12. date is text at 13, proPremium is numeric at 14, and textName
        // and fontName are text at 15 and 16.
        case 5: {
            CategoryDataTable categoryDataTable = (CategoryDataTable) object;
            if (categoryDataTable.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, categoryDataTable.getId());
            }
            if (categoryDataTable.getCategoryId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, categoryDataTable.getCategoryId());
            }
            if (categoryDataTable.getRatio() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, categoryDataTable.getRatio());
            }
            if (categoryDataTable.getRatioHome() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, categoryDataTable.getRatioHome());
            }
            if (categoryDataTable.getThumb() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, categoryDataTable.getThumb());
            }
            if (categoryDataTable.getThumbHome() == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, categoryDataTable.getThumbHome());
            }
            if (categoryDataTable.getFrontimage() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, categoryDataTable.getFrontimage());
            }
            if (categoryDataTable.getBackImage() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, categoryDataTable.getBackImage());
            }
            if (categoryDataTable.getBackground() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, categoryDataTable.getBackground());
            }
            statement.bindLong(10, categoryDataTable.getPosition()
            );
            statement.bindLong(11, categoryDataTable.getPremium()
            );
            statement.bindLong(12, categoryDataTable.getEnable()
            );
            if (categoryDataTable.getDate() == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, categoryDataTable.getDate());
            }
            statement.bindLong(14, categoryDataTable.getProPremium()
            );
            if (categoryDataTable.getTextName() == null) {
                statement.bindNull(15);
            } else {
                statement.bindText(15, categoryDataTable.getTextName());
            }
            if (categoryDataTable.getFontName() == null) {
                statement.bindNull(16);
            } else {
                statement.bindText(16, categoryDataTable.getFontName());
            }
            break;
        }
        // country and categoryType are bound as integers at indices 5 and 6. spiral_bg_list, the
        // last column, is text and may be NULL.
        case 6: {
            CategoryTable categoryTable = (CategoryTable) object;
            if (categoryTable.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, categoryTable.getId());
            }
            if (categoryTable.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, categoryTable.getTitle());
            }
            statement.bindLong(3, categoryTable.getPosition()
            );
            statement.bindLong(4, categoryTable.getEnable()
            );
            statement.bindLong(5, categoryTable.getCountry()
            );
            statement.bindLong(6, categoryTable.getCategoryType()
            );
            if (categoryTable.getSpiral_bg_list() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, categoryTable.getSpiral_bg_list());
            }
            break;
        }
        // Every column except enable at index 10 is text and null-checked. If all text getters
        // return null, the row gets NULL in thirteen columns and a number only in enable.
        case 7: {
            CustomAdvertisement customAdvertisement = (CustomAdvertisement) object;
            if (customAdvertisement.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, customAdvertisement.getId());
            }
            if (customAdvertisement.getAddDesc() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, customAdvertisement.getAddDesc());
            }
            if (customAdvertisement.getAddTitle() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, customAdvertisement.getAddTitle());
            }
            if (customAdvertisement.getCustomMulti() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, customAdvertisement.getCustomMulti());
            }
            if (customAdvertisement.getBanner() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, customAdvertisement.getBanner());
            }
            if (customAdvertisement.getColor() == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, customAdvertisement.getColor());
            }
            if (customAdvertisement.getDate() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, customAdvertisement.getDate());
            }
            if (customAdvertisement.getDesignPage() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, customAdvertisement.getDesignPage());
            }
            if (customAdvertisement.getDownload() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, customAdvertisement.getDownload());
            }
            statement.bindLong(10, customAdvertisement.getEnable()
            );
            if (customAdvertisement.getIcon() == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, customAdvertisement.getIcon());
            }
            if (customAdvertisement.getInstall() == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, customAdvertisement.getInstall());
            }
            if (customAdvertisement.getRating() == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, customAdvertisement.getRating());
            }
            if (customAdvertisement.getReview() == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, customAdvertisement.getReview());
            }
            break;
        }
        // is_free() and is_premium() are passed straight to bindLong at indices 6 and 7, not
        // converted from booleans. doodleType closes the list at index 9.
        case 8: {
            Doodle doodle = (Doodle) object;
            if (doodle.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, doodle.getId());
            }
            if (doodle.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, doodle.getTitle());
            }
            if (doodle.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, doodle.getThumbnail());
            }
            if (doodle.getSource() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, doodle.getSource());
            }
            statement.bindLong(5, doodle.getEnable()
            );
            statement.bindLong(6, doodle.is_free()
            );
            statement.bindLong(7, doodle.is_premium()
            );
            statement.bindLong(8, doodle.getPosition()
            );
            statement.bindLong(9, doodle.getDoodleType()
            );
            break;
        }
        // color is stored as text at index 4 and may be NULL. It is followed by the numeric
        // position and premium.
        case 9: {
            DripBackgrounds dripBackgrounds = (DripBackgrounds) object;
            if (dripBackgrounds.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, dripBackgrounds.getId());
            }
            if (dripBackgrounds.getDripImage() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, dripBackgrounds.getDripImage());
            }
            if (dripBackgrounds.getDripThumb() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, dripBackgrounds.getDripThumb());
            }
            if (dripBackgrounds.getColor() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, dripBackgrounds.getColor());
            }
            statement.bindLong(5, dripBackgrounds.getPosition()
            );
            statement.bindLong(6, dripBackgrounds.getPremium()
            );
            break;
        }
        // isFree() and isPremium() go directly through bindLong at indices 5 and 9. They are
        // therefore numeric values, not booleans converted with a ternary as in cases 4 and 21.
        case 10: {
            Font font = (Font) object;
            if (font.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, font.getId());
            }
            if (font.getFile() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, font.getFile());
            }
            statement.bindLong(3, font.getPosition()
            );
            statement.bindLong(4, font.getEnable()
            );
            statement.bindLong(5, font.isFree()
            );
            if (font.getDate() == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, font.getDate());
            }
            if (font.getThumbnail() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, font.getThumbnail());
            }
            if (font.getFontFamily() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, font.getFontFamily());
            }
            statement.bindLong(9, font.isPremium()
            );
            break;
        }
        // Binding order shared with cases 13 and 14: three text values, numeric position, text
        // imagesList, numeric enable and free, then text date, atHome and category.
        case 11: {
            Frames frames = (Frames) object;
            if (frames.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, frames.getId());
            }
            if (frames.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, frames.getTitle());
            }
            if (frames.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, frames.getThumbnail());
            }
            statement.bindLong(4, frames.getPosition()
            );
            if (frames.getImagesList() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, frames.getImagesList());
            }
            statement.bindLong(6, frames.getEnable()
            );
            statement.bindLong(7, frames.getFree()
            );
            if (frames.getDate() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, frames.getDate());
            }
            if (frames.getAtHome() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, frames.getAtHome());
            }
            if (frames.getCategory() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, frames.getCategory());
            }
            break;
        }
        // Six text columns come first, then numeric enable, menu and bottomMenu at indices 7 to 9.
        // date is bound as text last, at index 10.
        case 12: {
            GameData gameData = (GameData) object;
            if (gameData.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, gameData.getId());
            }
            if (gameData.getBanner() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, gameData.getBanner());
            }
            if (gameData.getImage() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, gameData.getImage());
            }
            if (gameData.getTitle() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, gameData.getTitle());
            }
            if (gameData.getLink() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, gameData.getLink());
            }
            if (gameData.getVersion() == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, gameData.getVersion());
            }
            statement.bindLong(7, gameData.getEnable()
            );
            statement.bindLong(8, gameData.getMenu()
            );
            statement.bindLong(9, gameData.getBottomMenu()
            );
            if (gameData.getDate() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, gameData.getDate());
            }
            break;
        }
        // Ten bindings that match the GlassShape column list. A column change in createQuery case
        // 13 must be repeated here.
        case 13: {
            GlassShape glassShape = (GlassShape) object;
            if (glassShape.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, glassShape.getId());
            }
            if (glassShape.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, glassShape.getTitle());
            }
            if (glassShape.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, glassShape.getThumbnail());
            }
            statement.bindLong(4, glassShape.getPosition()
            );
            if (glassShape.getImagesList() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, glassShape.getImagesList());
            }
            statement.bindLong(6, glassShape.getEnable()
            );
            statement.bindLong(7, glassShape.getFree()
            );
            if (glassShape.getDate() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, glassShape.getDate());
            }
            if (glassShape.getAtHome() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, glassShape.getAtHome());
            }
            if (glassShape.getCategory() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, glassShape.getCategory());
            }
            break;
        }
        // Same shape as case 13, but the cast is to GlassSticker. The two kinds cannot be swapped
        // even though their SQL differs only in the table name.
        case 14: {
            GlassSticker glassSticker = (GlassSticker) object;
            if (glassSticker.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, glassSticker.getId());
            }
            if (glassSticker.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, glassSticker.getTitle());
            }
            if (glassSticker.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, glassSticker.getThumbnail());
            }
            statement.bindLong(4, glassSticker.getPosition()
            );
            if (glassSticker.getImagesList() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, glassSticker.getImagesList());
            }
            statement.bindLong(6, glassSticker.getEnable()
            );
            statement.bindLong(7, glassSticker.getFree()
            );
            if (glassSticker.getDate() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, glassSticker.getDate());
            }
            if (glassSticker.getAtHome() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, glassSticker.getAtHome());
            }
            if (glassSticker.getCategory() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, glassSticker.getCategory());
            }
            break;
        }
        // subId follows the numeric position and enable, so it binds at index 7 rather than next
        // to categoryId.
        case 15: {
            HomeBanner homeBanner = (HomeBanner) object;
            if (homeBanner.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, homeBanner.getId());
            }
            if (homeBanner.getBanner() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, homeBanner.getBanner());
            }
            if (homeBanner.getCategoryId() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, homeBanner.getCategoryId());
            }
            if (homeBanner.getCategoryName() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, homeBanner.getCategoryName());
            }
            statement.bindLong(5, homeBanner.getPosition()
            );
            statement.bindLong(6, homeBanner.getEnable()
            );
            if (homeBanner.getSubId() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, homeBanner.getSubId());
            }
            break;
        }
        // All four columns are text, so any of them, id included, can be bound as NULL.
        case 16: {
            LiveAdsLoadedId liveAdsLoadedId = (LiveAdsLoadedId) object;
            if (liveAdsLoadedId.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, liveAdsLoadedId.getId());
            }
            if (liveAdsLoadedId.getAdsId() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, liveAdsLoadedId.getAdsId());
            }
            if (liveAdsLoadedId.getAdsName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, liveAdsLoadedId.getAdsName());
            }
            if (liveAdsLoadedId.getPlacementName() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, liveAdsLoadedId.getPlacementName());
            }
            break;
        }
        // For an entity with a null id and timestamp 1000, this binds NULL at index 1 and 1000 at
        // index 2. timestamp is numeric and is never null-checked.
        case 17: {
            ManageRequest manageRequest = (ManageRequest) object;
            if (manageRequest.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, manageRequest.getId());
            }
            statement.bindLong(2, manageRequest.getTimestamp()
            );
            break;
        }
        // The getters getFree and getPremium fill the is_free and is_premium columns at indices 6
        // and 7. The column names differ from the getter names, so the mapping follows index, not
        // name.
        case 18: {
            RainBow rainBow = (RainBow) object;
            if (rainBow.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, rainBow.getId());
            }
            if (rainBow.getInnerCode() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, rainBow.getInnerCode());
            }
            if (rainBow.getMiddleCode() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, rainBow.getMiddleCode());
            }
            if (rainBow.getOuterCode() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, rainBow.getOuterCode());
            }
            statement.bindLong(5, rainBow.getEnable()
            );
            statement.bindLong(6, rainBow.getFree()
            );
            statement.bindLong(7, rainBow.getPremium()
            );
            statement.bindLong(8, rainBow.getPosition()
            );
            break;
        }
        // type is text, but date is bound as an integer here, unlike Font, GameData and others in
        // this adapter that bind date as text.
        case 19: {
            SaveMaterial saveMaterial = (SaveMaterial) object;
            if (saveMaterial.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, saveMaterial.getId());
            }
            if (saveMaterial.getType() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, saveMaterial.getType());
            }
            statement.bindLong(3, saveMaterial.getDate()
            );
            break;
        }
        // Eleven bindings. The numeric premium at index 8 sits between free and date, matching the
        // Sticker column list.
        case 20: {
            Sticker sticker = (Sticker) object;
            if (sticker.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, sticker.getId());
            }
            if (sticker.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, sticker.getTitle());
            }
            if (sticker.getThumbnail() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, sticker.getThumbnail());
            }
            statement.bindLong(4, sticker.getPosition()
            );
            if (sticker.getImagesList() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, sticker.getImagesList());
            }
            statement.bindLong(6, sticker.getEnable()
            );
            statement.bindLong(7, sticker.getFree()
            );
            statement.bindLong(8, sticker.getPremium()
            );
            if (sticker.getDate() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, sticker.getDate());
            }
            if (sticker.getAtHome() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, sticker.getAtHome());
            }
            if (sticker.getCategory() == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, sticker.getCategory());
            }
            break;
        }
        // Mixes three value kinds: null-checked text, the numeric enable, free and showTag, and
        // the booleans premium and proPremium turned into 1 or 0 at indices 14 and 15.
        case 21: {
            TageHomeResTable tageHomeResTable = (TageHomeResTable) object;
            if (tageHomeResTable.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, tageHomeResTable.getId());
            }
            if (tageHomeResTable.getTags() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, tageHomeResTable.getTags());
            }
            if (tageHomeResTable.getAssetsId() == null) {
                statement.bindNull(3);
            } else {
                statement.bindText(3, tageHomeResTable.getAssetsId());
            }
            if (tageHomeResTable.getCategoryId() == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, tageHomeResTable.getCategoryId());
            }
            if (tageHomeResTable.getDate() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, tageHomeResTable.getDate());
            }
            statement.bindLong(6, tageHomeResTable.getEnable()
            );
            statement.bindLong(7, tageHomeResTable.getFree()
            );
            if (tageHomeResTable.getTitle() == null) {
                statement.bindNull(8);
            } else {
                statement.bindText(8, tageHomeResTable.getTitle());
            }
            if (tageHomeResTable.getThumbnail() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, tageHomeResTable.getThumbnail());
            }
            if (tageHomeResTable.getRatio() == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, tageHomeResTable.getRatio());
            }
            if (tageHomeResTable.getHomeRatio() == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, tageHomeResTable.getHomeRatio());
            }
            if (tageHomeResTable.getMenuType() == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, tageHomeResTable.getMenuType());
            }
            statement.bindLong(13, tageHomeResTable.getShowTag()
            );
            // An entity with premium true and proPremium false stores 1 at index 14 and 0 at index
            // 15.
            statement.bindLong(14, tageHomeResTable.getPremium() ? 1L : 0L);
            statement.bindLong(15, tageHomeResTable.getProPremium() ? 1L : 0L);
            if (tageHomeResTable.getSubCategory() == null) {
                statement.bindNull(16);
            } else {
                statement.bindText(16, tageHomeResTable.getSubCategory());
            }
            break;
        }
        // Reached for kind 22 and for any other unmatched value, matching the default SQL. An
        // object that is not a TagsHomeTable fails the cast here.
        default: {
            TagsHomeTable tagsHomeTable = (TagsHomeTable) object;
            if (tagsHomeTable.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, tagsHomeTable.getId());
            }
            if (tagsHomeTable.getTitle() == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, tagsHomeTable.getTitle());
            }
            statement.bindLong(3, tagsHomeTable.getPosition()
            );
            // discoverPosition is numeric like position and is bound without a null check at index
            // 4, before the nullable text filter.
            statement.bindLong(4, tagsHomeTable.getDiscoverPosition()
            );
            if (tagsHomeTable.getFilter() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, tagsHomeTable.getFilter());
            }
            break;
        }
        }
    }
}
