/*
 * Reads and writes TemplateBackground through Room's blocking DBUtil.performBlocking, routing both
 * calls through RoomLambdaDispatcher with this DAO. The constructor creates a Converters instance
 * and a RoomAdapter holding this DAO, so both exist before either method runs.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Converters;
import com.syneno.snapcial.template.pojo.TemplateBackground;

import pelroro.RoomLambdaDispatcher;
import pelroro.RoomAdapter;

public final class TemplateBackgroundDao_Impl implements TemplateBackgroundDao {
   public final RoomDatabase __db;
   public final RoomAdapter __insertAdapterOfTemplateBackground;
   public final Converters __converters = new Converters();

   public TemplateBackgroundDao_Impl(RoomDatabase db) {
      super();
      this.__db = db;
      this.__insertAdapterOfTemplateBackground = new RoomAdapter(this, 4);
   }

   @Override
   public final TemplateBackground getBackground(String id) {
      // Runs read-only inside a transaction, with the id handed to RoomLambdaDispatcher code 4. The
      // insert below uses code 5.
      return (TemplateBackground)DBUtil.performBlocking(this.__db, true, true, new RoomLambdaDispatcher(4, this, id));
   }

   @Override
   public final void insert(TemplateBackground background) {
      // Runs as a writable transaction, and the row goes to the dispatcher along with this DAO.
      DBUtil.performBlocking(this.__db, false, true, new RoomLambdaDispatcher(5, this, background));
   }
}
