/*
 * Writes and reads AppSettings through Room. insert runs RoomDispatchLambda code 3 writable in a
 * transaction, and getValue turns a version number into a String through GetValueCallable.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.AppSettings;

import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.GetValueCallable;
import pelroro.MultiEntityUpdateAdapter;

public final class AppSettingsDao_Impl implements AppSettingsDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public AppSettingsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(3);
        new MultiEntityUpdateAdapter(0);
    }

    @Override
    public final void insert(AppSettings appSettings) {
        // Passing this lets the task reach insertionAdapter, the EntityInsertBinder built with
        // code 3.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(3, this, appSettings);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final String getValue(int version) {
        // Unlike the plain reads in AdsBackupIdsDao, this read passes true for both flags. The 0
        // is a fixed second argument next to version.
        GetValueCallable getValueCallable = new GetValueCallable(version, 0);
        // A non-null result that is not a String makes the cast throw ClassCastException.
        return (String) DBUtil.performBlocking(this.database, true, true, getValueCallable);
    }
}
