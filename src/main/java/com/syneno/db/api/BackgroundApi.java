/*
 * Runs one query on TB_BACKGROUNDS, ordered by POSITION ascending with an ENABLE condition of 1,
 * and returns its results.
 */
package com.syneno.db.api;

import androidx.annotation.NonNull;

import com.syneno.db.table.TB_BACKGROUNDS;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class BackgroundApi {

    public static RealmResults<TB_BACKGROUNDS> queryBackgrounds(@NonNull Realm realm) {
        // Stays null when any step throws, so callers must handle a null result.
        RealmResults results = null;
        try {
            realm.g();
            results = new RealmQuery(realm, TB_BACKGROUNDS.class)
                    .sort("POSITION", Sort.ASCENDING)
                    .a("ENABLE", 1)
                    .c();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }
}
