/*
 * Stores and queries TemplateData through Room's blocking DBUtil.performBlocking, with every call
 * inside a transaction. Single and batch writes go through RoomLambdaDispatcher. TemplateDataQuery
 * is built with the id and code 1 for getDataList or code 0 for getData, and TemplateTypeQuery
 * filters by an int type.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Converters;
import com.syneno.snapcial.template.pojo.TemplateData;

import java.util.ArrayList;
import java.util.List;

import pelroro.RoomLambdaDispatcher;
import pelroro.RoomAdapter;
import pelroro.TemplateDataQuery;
import pelroro.TemplateTypeQuery;

public final class TemplateDataDao_Impl implements TemplateDataDao {
   public final RoomDatabase __db;
   public final RoomAdapter __insertAdapterOfTemplateData;
   public final Converters __converters = new Converters();

   public TemplateDataDao_Impl(RoomDatabase db) {
      super();
      this.__db = db;
      this.__insertAdapterOfTemplateData = new RoomAdapter(this, 5);
   }

   @Override
   public final void insert(TemplateData data) {
      DBUtil.performBlocking(this.__db, false, true, new RoomLambdaDispatcher(8, this, data));
   }

   @Override
   public final void insertAll(ArrayList list) {
      // insertAll hands the whole ArrayList to one dispatcher call, so the batch runs in a single
      // transaction.
      DBUtil.performBlocking(this.__db, false, true, new RoomLambdaDispatcher(9, this, list));
   }

   @Override
   public final List getDataList(String id) {
      return (List)DBUtil.performBlocking(this.__db, true, true, new TemplateDataQuery(this, id, 1));
   }

   @Override
   public final List getByType(int type) {
      // Runs read-only inside a transaction, passing the int type and this DAO straight to
      // TemplateTypeQuery.
      return (List)DBUtil.performBlocking(this.__db, true, true, new TemplateTypeQuery(this, type));
   }

   @Override
   public final TemplateData getData(String id) {
      return (TemplateData)DBUtil.performBlocking(this.__db, true, true, new TemplateDataQuery(this, id, 0));
   }
}
