/*
 * Builds and fills the SQL statements that Room's update and delete helpers run for sixteen
 * tables, with one table per adapter instance. The index fixed in the constructor drives two
 * parallel switches. createQuery returns the statement text, and bind copies one entity's fields
 * into that statement's placeholders in the same column order. Room prepares the text from
 * createQuery and then passes entities to bind, so the two switches must agree index by index or
 * values land in the wrong columns. Fifteen branches emit UPDATE OR ABORT statements that rewrite
 * every column and match the row on its id, while index 7 deletes a FramesLatest row by id.
 */
package pelroro;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.AppSettings;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.db.rooms.CategoryDataTable;
import com.syneno.db.rooms.CategoryTable;
import com.syneno.db.rooms.CustomAdvertisement;
import com.syneno.db.rooms.DripBackgrounds;
import com.syneno.db.rooms.Frames;
import com.syneno.db.rooms.FramesLatest;
import com.syneno.db.rooms.GameData;
import com.syneno.db.rooms.GlassShape;
import com.syneno.db.rooms.GlassSticker;
import com.syneno.db.rooms.LiveAdsLoadedId;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.Sticker;
import com.syneno.db.rooms.TageHomeResTable;
import com.syneno.db.rooms.TagsHomeTable;

/**
 * Update adapter for several Room entities (a delete adapter for FramesLatest),
 * the entity being chosen by the index given at construction.
 */
public final class MultiEntityUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * Selects the table for both createQuery and bind. Values 0 to 14 pick their own branch, and
     * every other value, negative or larger, falls to the TagsHomeTable default in both switches.
     * Because the field is final, the statement text and the bindings of one adapter always refer
     * to the same table.
     */
    public final int entityIndex;

    /**
     * Accepts any int without checking it, so an unlisted index such as 15 or -1 silently selects
     * TagsHomeTable instead of failing. Callers must pass the index whose entity class they will
     * later hand to bind.
     */
    public MultiEntityUpdateAdapter(int index) {
        this.entityIndex = index;
    }

    /**
     * Each UPDATE lists every column of its table as a placeholder and adds one more for the WHERE
     * id match, so a table with n columns needs n + 1 bound values. For example, AppSettings has 2
     * columns and 3 placeholders.
     */
    @Override
    public final String createQuery() {
        // The OR ABORT conflict clause makes SQLite stop the current statement and undo its
        // changes if it breaks a constraint such as a unique key. Earlier statements in the same
        // transaction keep their effect.
        switch (this.entityIndex) {
            case 0:
                // This is the only table here whose id bind treats as a number through bindLong;
                // every other branch binds its id as text.
                return "UPDATE OR ABORT `AppSettings` SET `id` = ?,`data` = ? WHERE `id` = ?";
            case 1:
                // Twelve columns plus the id match give 13 placeholders. singleMode is the twelfth
                // column and is stored as 0 or 1 by bind.
                return "UPDATE OR ABORT `Backgrounds` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`imagesList` = ?,`enable` = ?,`free` = ?,`date` = ?,`atHome` = ?,`category` = ?,`premium` = ?,`singleMode` = ? WHERE `id` = ?";
            case 2:
                // Sixteen columns plus the WHERE id make 17 placeholders, the same count as
                // TageHomeResTable.
                return "UPDATE OR ABORT `CategoryDataTable` SET `id` = ?,`categoryId` = ?,`ratio` = ?,`ratioHome` = ?,`thumb` = ?,`thumbHome` = ?,`frontimage` = ?,`backImage` = ?,`background` = ?,`position` = ?,`premium` = ?,`enable` = ?,`date` = ?,`proPremium` = ?,`textName` = ?,`fontName` = ? WHERE `id` = ?";
            case 3:
                // Seven columns plus the id match give 8 placeholders.
                return "UPDATE OR ABORT `CategoryTable` SET `id` = ?,`title` = ?,`position` = ?,`enable` = ?,`country` = ?,`categoryType` = ?,`spiral_bg_list` = ? WHERE `id` = ?";
            case 4:
                // Fourteen columns plus the id match give 15 placeholders.
                return "UPDATE OR ABORT `CustomAdvertisement` SET `id` = ?,`addDesc` = ?,`addTitle` = ?,`customMulti` = ?,`banner` = ?,`color` = ?,`date` = ?,`designPage` = ?,`download` = ?,`enable` = ?,`icon` = ?,`install` = ?,`rating` = ?,`review` = ? WHERE `id` = ?";
            case 5:
                // Six columns plus the id match give 7 placeholders.
                return "UPDATE OR ABORT `DripBackgrounds` SET `id` = ?,`dripImage` = ?,`dripThumb` = ?,`color` = ?,`position` = ?,`premium` = ? WHERE `id` = ?";
            case 6:
                // Frames, GlassShape and GlassSticker share these ten columns in this order, so
                // each needs 11 placeholders. Backgrounds has the same ten columns plus premium
                // and singleMode.
                return "UPDATE OR ABORT `Frames` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`imagesList` = ?,`enable` = ?,`free` = ?,`date` = ?,`atHome` = ?,`category` = ? WHERE `id` = ?";
            case 7:
                // Index 7 is the only delete. It has a single placeholder, the id, so bind fills
                // position 1 only and ignores every other FramesLatest field.
                return "DELETE FROM `FramesLatest` WHERE `id` = ?";
            case 8:
                // Ten columns plus the id match give 11 placeholders.
                return "UPDATE OR ABORT `GameData` SET `id` = ?,`banner` = ?,`image` = ?,`title` = ?,`link` = ?,`version` = ?,`enable` = ?,`menu` = ?,`bottomMenu` = ?,`date` = ? WHERE `id` = ?";
            case 9:
                // Same column list and order as Frames, so bind uses the same position layout.
                return "UPDATE OR ABORT `GlassShape` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`imagesList` = ?,`enable` = ?,`free` = ?,`date` = ?,`atHome` = ?,`category` = ? WHERE `id` = ?";
            case 10:
                // Same column list and order as Frames and GlassShape.
                return "UPDATE OR ABORT `GlassSticker` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`imagesList` = ?,`enable` = ?,`free` = ?,`date` = ?,`atHome` = ?,`category` = ? WHERE `id` = ?";
            case 11:
                // Four columns plus the id match give 5 placeholders.
                return "UPDATE OR ABORT `LiveAdsLoadedId` SET `id` = ?,`adsId` = ?,`adsName` = ?,`placementName` = ? WHERE `id` = ?";
            case 12:
                // Three columns plus the id match give 4 placeholders. Here date is bound as a
                // number, not as text.
                return "UPDATE OR ABORT `SaveMaterial` SET `id` = ?,`type` = ?,`date` = ? WHERE `id` = ?";
            case 13:
                // Eleven columns plus the id match give 12 placeholders. premium sits between free
                // and date here, while Backgrounds puts it after category, so the bind order of
                // the two tables differs.
                return "UPDATE OR ABORT `Sticker` SET `id` = ?,`title` = ?,`thumbnail` = ?,`position` = ?,`imagesList` = ?,`enable` = ?,`free` = ?,`premium` = ?,`date` = ?,`atHome` = ?,`category` = ? WHERE `id` = ?";
            case 14:
                // Sixteen columns plus the id match give 17 placeholders. premium and proPremium
                // are filled from booleans as 0 or 1.
                return "UPDATE OR ABORT `TageHomeResTable` SET `id` = ?,`tags` = ?,`assetsId` = ?,`categoryId` = ?,`date` = ?,`enable` = ?,`free` = ?,`title` = ?,`thumbnail` = ?,`ratio` = ?,`homeRatio` = ?,`menuType` = ?,`showTag` = ?,`premium` = ?,`proPremium` = ?,`subCategory` = ? WHERE `id` = ?";
            // This branch is reached for any index outside 0 to 14, including 15 and negative
            // values.
            default:
                // Five columns plus the id match give 6 placeholders.
                return "UPDATE OR ABORT `TagsHomeTable` SET `id` = ?,`title` = ?,`position` = ?,`discoverPosition` = ?,`filter` = ? WHERE `id` = ?";
        }
    }

    /**
     * Casts the entity to the class that matches entityIndex, so an object of another class raises
     * ClassCastException before anything is bound. Placeholders are 1-based and are filled in
     * exactly the column order of the createQuery string for the same index. Nullable getters are
     * checked first and bound as SQL NULL, so a missing value becomes NULL in its column rather
     * than text.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Every branch finishes by binding the id a second time into the last placeholder, which
        // is the WHERE `id` = ? of the UPDATE. If that id is null, the SQL comparison with NULL is
        // never true, so no row is changed.
        switch (this.entityIndex) {
            case 0:
                // AppSettings reads its id with getId() and binds it with bindLong without a null
                // check. The same id fills both position 1 and the WHERE position 3.
                AppSettings appSettings = (AppSettings) entity;
                statement.bindLong(1, appSettings.getId());
                // A null data value becomes SQL NULL in the data column.
                if (appSettings.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, appSettings.getData());
                }
                // Position 3 is the WHERE id. Repeating the value from position 1 keeps the key
                // unchanged while data is rewritten.
                statement.bindLong(3, appSettings.getId());
                return;
            case 1:
                // Backgrounds binds 13 values: 12 columns in createQuery order, then the id again
                // for the WHERE clause.
                Backgrounds backgrounds = (Backgrounds) entity;
                // The id goes to position 1 as the new key value. A null id is written as NULL
                // here and also binds NULL at position 13.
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
                // position, enable and free at positions 4, 6 and 7 go straight to bindLong with
                // no null branch.
                statement.bindLong(4, backgrounds.getPosition());
                if (backgrounds.getImagesList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, backgrounds.getImagesList());
                }
                statement.bindLong(6, backgrounds.getEnable());
                statement.bindLong(7, backgrounds.getFree());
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
                // premium at position 11 is bound as an integer, unlike singleMode, which is
                // converted from a boolean on the next line.
                statement.bindLong(11, backgrounds.getPremium());
                // A boolean is mapped to SQLite's integer form: true binds 1 and false binds 0. A
                // single-mode background therefore stores singleMode = 1.
                statement.bindLong(12, (long) (backgrounds.getSingleMode() ? 1 : 0));
                // Position 13 is the WHERE id. It repeats position 1 so the row keeps its key, and
                // a null id matches no row.
                if (backgrounds.getId() == null) {
                    statement.bindNull(13);
                    return;
                } else {
                    statement.bindText(13, backgrounds.getId());
                    return;
                }
            case 2:
                // CategoryDataTable binds 17 values: 16 columns, then the id again.
                CategoryDataTable categoryDataTable = (CategoryDataTable) entity;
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
                // position, premium and enable fill positions 10 to 12 as integers. Here premium
                // and proPremium come from values passed straight to bindLong, while the
                // TageHomeResTable branch converts booleans.
                statement.bindLong(10, categoryDataTable.getPosition());
                statement.bindLong(11, categoryDataTable.getPremium());
                statement.bindLong(12, categoryDataTable.getEnable());
                if (categoryDataTable.getDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, categoryDataTable.getDate());
                }
                // proPremium must stay at position 14, between date and textName, to match the
                // column list. Moving it would shift textName and fontName.
                statement.bindLong(14, categoryDataTable.getProPremium());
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
                // Position 17 is the WHERE id. A null id leaves every row untouched.
                if (categoryDataTable.getId() == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindText(17, categoryDataTable.getId());
                    return;
                }
            case 3:
                // CategoryTable binds 8 values. Positions 3 to 6 (position, enable, country,
                // categoryType) are integers, and the rest are text or NULL.
                CategoryTable categoryTable = (CategoryTable) entity;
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
                statement.bindLong(3, categoryTable.getPosition());
                statement.bindLong(4, categoryTable.getEnable());
                statement.bindLong(5, categoryTable.getCountry());
                statement.bindLong(6, categoryTable.getCategoryType());
                // spiral_bg_list is the seventh column and is bound as text or NULL.
                if (categoryTable.getSpiral_bg_list() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, categoryTable.getSpiral_bg_list());
                }
                // Position 8 is the WHERE id and repeats position 1.
                if (categoryTable.getId() == null) {
                    statement.bindNull(8);
                    return;
                } else {
                    statement.bindText(8, categoryTable.getId());
                    return;
                }
            case 4:
                // CustomAdvertisement binds 15 values: 14 columns, then the id. enable at position
                // 10 is the only integer, and every other field is nullable text.
                CustomAdvertisement customAdvertisement = (CustomAdvertisement) entity;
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
                // enable sits between download at 9 and icon at 11. Moving it would shift every
                // later column out of line with the SQL.
                statement.bindLong(10, customAdvertisement.getEnable());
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
                // Position 15 is the WHERE id and repeats position 1.
                if (customAdvertisement.getId() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindText(15, customAdvertisement.getId());
                    return;
                }
            case 5:
                // DripBackgrounds binds 7 values. Text or NULL goes in positions 1 to 4, with
                // position and premium as integers at 5 and 6.
                DripBackgrounds dripBackgrounds = (DripBackgrounds) entity;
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
                statement.bindLong(5, dripBackgrounds.getPosition());
                statement.bindLong(6, dripBackgrounds.getPremium());
                // Position 7 is the WHERE id. A null id updates nothing.
                if (dripBackgrounds.getId() == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindText(7, dripBackgrounds.getId());
                    return;
                }
            case 6:
                // Frames binds 11 values in the same layout as the GlassShape and GlassSticker
                // branches: integers at 4, 6 and 7, text or NULL elsewhere, and the id again at
                // 11.
                Frames frames = (Frames) entity;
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
                statement.bindLong(4, frames.getPosition());
                if (frames.getImagesList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, frames.getImagesList());
                }
                statement.bindLong(6, frames.getEnable());
                statement.bindLong(7, frames.getFree());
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
                // Position 11 is the WHERE id and repeats position 1.
                if (frames.getId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindText(11, frames.getId());
                    return;
                }
            case 7:
                // FramesLatest needs only its id for the delete. A null id binds NULL, which
                // matches no row, so nothing is deleted.
                FramesLatest framesLatest = (FramesLatest) entity;
                if (framesLatest.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindText(1, framesLatest.getId());
                    return;
                }
            case 8:
                // GameData binds 11 values. enable, menu and bottomMenu are integers at 7, 8 and
                // 9, and date is text at 10.
                GameData gameData = (GameData) entity;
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
                statement.bindLong(7, gameData.getEnable());
                statement.bindLong(8, gameData.getMenu());
                statement.bindLong(9, gameData.getBottomMenu());
                if (gameData.getDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, gameData.getDate());
                }
                // Position 11 is the WHERE id and repeats position 1.
                if (gameData.getId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindText(11, gameData.getId());
                    return;
                }
            case 9:
                // GlassShape uses the same position layout as Frames: integers at 4, 6 and 7, and
                // the id again at 11.
                GlassShape glassShape = (GlassShape) entity;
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
                statement.bindLong(4, glassShape.getPosition());
                if (glassShape.getImagesList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, glassShape.getImagesList());
                }
                statement.bindLong(6, glassShape.getEnable());
                statement.bindLong(7, glassShape.getFree());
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
                // Position 11 is the WHERE id. A null id matches no row.
                if (glassShape.getId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindText(11, glassShape.getId());
                    return;
                }
            case 10:
                // GlassSticker uses the same position layout as Frames and GlassShape.
                GlassSticker glassSticker = (GlassSticker) entity;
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
                statement.bindLong(4, glassSticker.getPosition());
                if (glassSticker.getImagesList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, glassSticker.getImagesList());
                }
                statement.bindLong(6, glassSticker.getEnable());
                statement.bindLong(7, glassSticker.getFree());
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
                // Position 11 is the WHERE id and repeats position 1.
                if (glassSticker.getId() == null) {
                    statement.bindNull(11);
                    return;
                } else {
                    statement.bindText(11, glassSticker.getId());
                    return;
                }
            case 11:
                // LiveAdsLoadedId binds 5 values. All four columns are nullable text, followed by
                // the id again.
                LiveAdsLoadedId liveAdsLoadedId = (LiveAdsLoadedId) entity;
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
                // Position 5 is the WHERE id and repeats position 1.
                if (liveAdsLoadedId.getId() == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindText(5, liveAdsLoadedId.getId());
                    return;
                }
            case 12:
                // SaveMaterial binds 4 values: id, type, date, then the id again.
                SaveMaterial saveMaterial = (SaveMaterial) entity;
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
                // Here date is bound with bindLong, unlike the text dates of the other tables, so
                // it is stored as an integer and has no null branch.
                statement.bindLong(3, saveMaterial.getDate());
                // Position 4 is the WHERE id and repeats position 1.
                if (saveMaterial.getId() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindText(4, saveMaterial.getId());
                    return;
                }
            case 13:
                // Sticker binds 12 values: 11 columns, then the id.
                Sticker sticker = (Sticker) entity;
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
                statement.bindLong(4, sticker.getPosition());
                if (sticker.getImagesList() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, sticker.getImagesList());
                }
                statement.bindLong(6, sticker.getEnable());
                statement.bindLong(7, sticker.getFree());
                // premium is bound at 8, right after free and before date, matching Sticker's
                // column order. Backgrounds binds premium at 11, after category.
                statement.bindLong(8, sticker.getPremium());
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
                // Position 12 is the WHERE id and repeats position 1.
                if (sticker.getId() == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindText(12, sticker.getId());
                    return;
                }
            case 14:
                // TageHomeResTable binds 17 values: 16 columns, then the id.
                TageHomeResTable tageHomeResTable = (TageHomeResTable) entity;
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
                // enable and free fill positions 6 and 7 as integers, between date and title.
                statement.bindLong(6, tageHomeResTable.getEnable());
                statement.bindLong(7, tageHomeResTable.getFree());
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
                // showTag is an integer at position 13.
                statement.bindLong(13, tageHomeResTable.getShowTag());
                // Booleans become 1 or 0. For example, premium true with proPremium false binds 1
                // at position 14 and 0 at position 15.
                statement.bindLong(14, (long) (tageHomeResTable.getPremium() ? 1 : 0));
                statement.bindLong(15, (long) (tageHomeResTable.getProPremium() ? 1 : 0));
                if (tageHomeResTable.getSubCategory() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, tageHomeResTable.getSubCategory());
                }
                // Position 17 is the WHERE id and repeats position 1.
                if (tageHomeResTable.getId() == null) {
                    statement.bindNull(17);
                    return;
                } else {
                    statement.bindText(17, tageHomeResTable.getId());
                    return;
                }
            default:
                // Any index outside 0 to 14 arrives here and casts the entity to TagsHomeTable.
                // The branch binds 6 values, with position and discoverPosition as integers at 3
                // and 4.
                TagsHomeTable tagsHomeTable = (TagsHomeTable) entity;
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
                statement.bindLong(3, tagsHomeTable.getPosition());
                statement.bindLong(4, tagsHomeTable.getDiscoverPosition());
                if (tagsHomeTable.getFilter() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, tagsHomeTable.getFilter());
                }
                // Position 6 is the WHERE id. A null id matches no row.
                if (tagsHomeTable.getId() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindText(6, tagsHomeTable.getId());
                    return;
                }
        }
    }
}
