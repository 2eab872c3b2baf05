/*
 * Holds a mutable Realm file name shared through a companion object.
 */
package com.syneno.db

class RealmHelper {
    companion object {
        var realmFileName = "snapcial.realm"
    }
}
