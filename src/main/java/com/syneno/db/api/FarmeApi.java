/*
 * Queries TB_FRAMES, ordered by POSITION ascending with an ENABLE condition of 1.
 */
package com.syneno.db.api;

import androidx.annotation.NonNull;

import com.syneno.db.table.TB_FRAMES;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class FarmeApi {

    public static RealmResults<TB_FRAMES> queryFrames(@NonNull Realm realm) {
        RealmResults results = null;
        try {
            realm.g();
            results = new RealmQuery(realm, TB_FRAMES.class)
                    .sort("POSITION", Sort.ASCENDING)
                    .a("ENABLE", 1)
                    .c();
        } catch (Exception ignored) {
        }
        // Returns null when the query threw, because the exception is dropped without logging, so
        // callers must check for it.
        return results;
    }
}
