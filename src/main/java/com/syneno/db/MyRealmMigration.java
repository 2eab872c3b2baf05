/*
 * Upgrades a Realm schema in numbered steps, one for each old version from 3 to 7, adding object
 * types and fields. The local oldVersion works as a cursor: each step from 3 to 6 ends by raising
 * it by one, so the next check runs in the same call. newVersion is never read. The version 6 step
 * depends on what the version 5 step leaves behind, and equals and hashCode make all instances
 * interchangeable.
 */
package com.syneno.db;

import androidx.annotation.Nullable;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MyRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The schema is read once, and every step below edits this same object.
        RealmSchema realmSchema = realm.p;
        // Each step runs in turn from oldVersion upward. A jump across several versions applies
        // every step in between, and any other oldVersion changes nothing.
        if (oldVersion == 3) {
            // ID is the primary key and ENABLE is an Integer, while the other columns are Strings.
            realmSchema.b("TB_ADVERTISEMENT")
                    .addField("ID", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("ADDDESCD", String.class)
                    .addField("ADDTITLE", String.class)
                    .addField("CUSTOMMULTI", String.class)
                    .addField("BANNER", String.class)
                    .addField("COLOR", String.class)
                    .addField("DATE", String.class)
                    .addField("DESIGNPAGE", String.class)
                    .addField("DOWNLOAD", String.class)
                    .addField("ENABLE", Integer.class)
                    .addField("ICON", String.class)
                    .addField("INSTALL", String.class)
                    .addField("RATING", String.class)
                    .addField("REVIEW", String.class);

            // A second type is added in the same step, with ID as the primary key and order as an
            // Integer.
            realmSchema.b("TB_TAGS")
                    .addField("ID", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("attr", String.class)
                    .addField("ids", String.class)
                    .addField("order", Integer.class);

            // Without this increment, a file at version 3 would stop after this step and never get
            // TB_HOME or the later types.
            oldVersion++;
        }
        if (oldVersion == 4) {

            realmSchema.b("TB_HOME")
                    .addField("ID", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("HOME_POS", Integer.class)
                    .addField("TITLE", String.class)
                    .addField("THUMBNAIL", String.class)
                    .addField("IMAGES_DATA", String.class)
                    .addField("DATE", String.class)
                    .addField("AT_HOME", String.class)
                    .addField("CATEGORY", String.class)
                    .addField("POSITION", Integer.class)
                    .addField("IS_FREE", Integer.class)
                    .addField("ENABLE", Integer.class);

            oldVersion++;
        }
        // Example: starting at 5, this step runs and the counter becomes 6, so the version 6 and
        // version 7 steps follow in the same call.
        if (oldVersion == 5) {

            realmSchema.b("TB_GAME_DATA")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("banner", String.class)
                    .addField("image", String.class)
                    .addField("title", String.class)
                    .addField("link", String.class)
                    .addField("enable", Integer.class)
                    .addField("isMenu", Integer.class)
                    .addField("isBottomMenu", Integer.class)
                    .addField("date", String.class);

            oldVersion++;
        }
        if (oldVersion == 6) {

            // Adds "version" to the TB_GAME_DATA table from the version 5 step, or defines the
            // table with the same columns plus "version" when it is absent.
            if (realmSchema.get("TB_GAME_DATA") != null) {
                // This branch is taken when this call already ran the version 5 step, or when a
                // file at version 6 holds the type.
                realmSchema.get("TB_GAME_DATA").addField("version", String.class);
            } else {
                // It has the same columns as the version 5 step plus version, so both paths end
                // with the same set of fields.
                realmSchema.b("TB_GAME_DATA")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("banner", String.class)
                        .addField("image", String.class)
                        .addField("title", String.class)
                        .addField("link", String.class)
                        .addField("version", String.class)
                        .addField("enable", Integer.class)
                        .addField("isMenu", Integer.class)
                        .addField("isBottomMenu", Integer.class)
                        .addField("date", String.class);
            }
            oldVersion++;
        }
        if (oldVersion == 7) {
            // Both schemas are kept in locals because the list field below needs the child type to
            // exist first.
            RealmObjectSchema liveAdsMaster = realmSchema.b("TB_LIVE_ADS_MASTER")
                    .addField("placementName", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("count", Integer.class)
                    .addField("enable", Integer.class);

            RealmObjectSchema liveAdsChild = realmSchema.b("TB_LIVE_ADS_CHILD")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("adsName", String.class)
                    .addField("enable", Integer.class)
                    .addField("adsId", String.class);
            // Gives each master object a list of child objects under liveAdsChild.
            liveAdsMaster.addRealmListField("liveAdsChild", liveAdsChild);

            // This type has id as its primary key and no list field linking it to the two types
            // above.
            realmSchema.b("TB_LIVE_ADS_LOADED_ID")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("adsId", String.class)
                    .addField("adsName", String.class)
                    .addField("placementName", String.class);
        }
    }


    @Override
    public boolean equals(@Nullable Object object) {
        // Any two migration objects compare equal, since the class holds no state.
        return object instanceof MyRealmMigration;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which ignores instance identity.
        return 37;
    }
}
