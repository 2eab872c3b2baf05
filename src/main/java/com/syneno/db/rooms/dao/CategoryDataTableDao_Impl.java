/*
 * Reads and writes CategoryDataTable rows through Room. Lookups by id, key or category and a paged
 * read each wrap their argument in a pelroro task and run it with DBUtil.performBlocking. insert
 * runs writable in a transaction, most reads run read-only inside a transaction, and getAllByKey
 * alone reads without one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.CategoryDataTable;

import java.util.List;

import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.GetPageCallable;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class CategoryDataTableDao_Impl implements CategoryDataTableDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public CategoryDataTableDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(5);
        new MultiEntityUpdateAdapter(2);
    }

    @Override
    public final List getData(String id) {
        // getData, getAllByKey, getAllByCategory and getById all use RoomQueryTask and are told
        // apart only by codes 10, 11, 12 and 9.
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 10);
        return (List) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List getAllByCategory(String categoryEdge) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(categoryEdge, 12);
        return (List) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final CategoryDataTable getById(String pkgId) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(pkgId, 9);
        // A null result passes the CategoryDataTable cast unchanged, while a result of another
        // type throws ClassCastException.
        return (CategoryDataTable) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List getAllByKey(String key) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(key, 11);
        return (List) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final List getPage(int offset, int limit, String categoryEdge) {
        // The arguments are reordered: categoryEdge goes first, then offset and limit in their original order.
        // Swapping offset and limit changes the query.
        GetPageCallable getPageCallable = new GetPageCallable(categoryEdge, offset, limit);
        return (List) DBUtil.performBlocking(this.database, true, true, getPageCallable);
    }

    @Override
    public final void insert(CategoryDataTable categoryDataTable) {
        // The task gets this DAO, which carries the EntityInsertBinder built with code 5.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(6, this, categoryDataTable);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
