/*
 * Persists CollageModel objects through Room, with a blocking path and a coroutine path side by
 * side. Blocking methods run their task with DBUtil.performBlocking and cast the result.
 * Suspending methods hand the same kind of task plus the caller's Continuation to
 * DBUtil.performSuspending and return its Object untouched. The insertion and update adapters are
 * built with this DAO, so any task handed this can use them and the Converters instance.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.bramerel.collagelist.pojo.CollageModel;
import com.syneno.db.rooms.Converters;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import pelroro.RoomQueryFunction;
import pelroro.DeleteByTypeCallable;
import pelroro.RoomDispatchLambda;
import pelroro.GetAllByTypeCallable;
import pelroro.InsertModelCallable;
import pelroro.RowInsertionAdapter;
import pelroro.RowUpdateAdapter;

/**
 * Room DAO for CollageModel. Its blocking methods use DBUtil.performBlocking and return the value; the
 * Continuation-taking methods use DBUtil.performSuspending and return Object.
 */
public final class CollageModelDao_Impl implements CollageModelDao {
    public final RoomDatabase database;

    public final RowInsertionAdapter insertionAdapter;

    public final RowUpdateAdapter updateAdapter;

    /**
     * Field initializers run before the constructor body, so converters already exists when the
     * adapters below receive this.
     */
    public final Converters converters = new Converters();

    public CollageModelDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RowInsertionAdapter(this, 0);
        this.updateAdapter = new RowUpdateAdapter(this, 0);
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(5);
        // The returned Object follows the Continuation convention: it is either the finished
        // result or the suspension marker, which the coroutine machinery resolves later.
        return DBUtil.performSuspending(this.database, true, true, databaseQueryFunction, continuation);
    }

    @Override
    public final Object deleteByType(int type, Continuation continuation) {
        DeleteByTypeCallable deleteByTypeCallable = new DeleteByTypeCallable(type);
        return DBUtil.performSuspending(this.database, true, false, deleteByTypeCallable, continuation);
    }

    @Override
    public final CollageModel getById(String id) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(9, this, id);
        return (CollageModel) DBUtil.performBlocking(this.database, true, false, dispatchLambda);
    }

    @Override
    public final List getAllByType(int type) {
        // GetAllByTypeCallable gets this DAO alongside the int type, while DeleteByTypeCallable
        // gets only the type.
        GetAllByTypeCallable getAllByTypeCallable = new GetAllByTypeCallable(this, type);
        return (List) DBUtil.performBlocking(this.database, true, false, getAllByTypeCallable);
    }

    @Override
    public final Object insertAll(ArrayList arrayList, Continuation continuation) {
        // The whole list goes to one task in one performSuspending call, which runs it writable in
        // a transaction.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(10, this, arrayList);
        return DBUtil.performSuspending(this.database, false, true, dispatchLambda, continuation);
    }

    @Override
    public final Object updateModel(Continuation allCollageContinuation) {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(6);
        // updateModel's continuation goes in the same continuation slot of DBUtil.performSuspending as
        // the Continuation in the other suspending methods.
        return DBUtil.performSuspending(this.database, true, false, databaseQueryFunction, allCollageContinuation);
    }

    @Override
    public final void insert(CollageModel collageModel) {
        // insert and insertModel share InsertModelCallable and differ only in its last argument, 0
        // here and 1 in the suspending path.
        InsertModelCallable insertModelCallable = new InsertModelCallable(this, collageModel, 0);
        DBUtil.performBlocking(this.database, false, true, insertModelCallable);
    }

    @Override
    public final Object insertModel(CollageModel collageModel, Continuation continuation) {
        InsertModelCallable insertModelCallable = new InsertModelCallable(this, collageModel, 1);
        return DBUtil.performSuspending(this.database, false, true, insertModelCallable, continuation);
    }
}
