/*
 * Keeps local records for downloaded content in an SQLite database named "snapcial.db". Three
 * tables map an id to a download date. Two more also store a directory name under an autoincrement
 * key. A response table stores whole response strings keyed by integer id. Every public method
 * opens its own handle through getWritableDatabase or getReadableDatabase and closes it before
 * returning. Date lookups return the last matching row's value, or null when there is none. An
 * upgrade drops every table and recreates it empty.
 */
package com.syneno.snapcial.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Schema version 7. Raising this number makes onUpgrade run on existing installs, which
        // discards all stored rows.
        super(context, "snapcial.db", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column has no key or uniqueness in these three tables, so the same id can appear
        // in several rows.
        String CREATE_USERS_TABLE = "CREATE TABLE sticker("
                + "id TEXT , download_date TEXT)";

        String CREATE_FRAMES_TABLE = "CREATE TABLE frames("
                + "id TEXT , download_date TEXT)";

        String CREATE_BG_TABLE = "CREATE TABLE background("
                + "id TEXT , download_date TEXT)";

        // id is an INTEGER primary key, so at most one row exists per id. A text id such as "5" is
        // stored as the integer 5, and binding "5" in a query still matches it under SQLite's
        // numeric affinity.
        String CREATE_RESPONSE_TABLE = "CREATE TABLE response("
                + "id INTEGER  PRIMARY KEY, store_response TEXT)";

        // id_android grows with each insert, which gives the insertion order that the directory
        // getters sort by.
        String CREATE_GLASS_TABLE = "CREATE TABLE glass_sticker("
                + "id_android INTEGER  PRIMARY KEY AUTOINCREMENT, id TEXT , download_date TEXT,dir_name TEXT )";

        String CREATE_SHAPE_TABLE = "CREATE TABLE shape_sticker("
                + "id_android INTEGER  PRIMARY KEY AUTOINCREMENT, id TEXT , download_date TEXT,dir_name TEXT )";

        db.execSQL(CREATE_USERS_TABLE);
        db.execSQL(CREATE_FRAMES_TABLE);
        db.execSQL(CREATE_BG_TABLE);
        db.execSQL(CREATE_RESPONSE_TABLE);
        db.execSQL(CREATE_GLASS_TABLE);
        db.execSQL(CREATE_SHAPE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS sticker");
        // There is no migration: every table is dropped whatever oldVersion and newVersion are,
        // then onCreate recreates them.
        db.execSQL("DROP TABLE IF EXISTS frames");
        db.execSQL("DROP TABLE IF EXISTS background");
        db.execSQL("DROP TABLE IF EXISTS response");
        db.execSQL("DROP TABLE IF EXISTS glass_sticker");
        db.execSQL("DROP TABLE IF EXISTS shape_sticker");

        // Create tables again
        onCreate(db);

    }

    /**
     * Adds a row without checking for an existing id, so two calls with the same id leave two
     * rows. SQLiteDatabase.insert reports failure by returning -1, and that result is not checked.
     */
    public void insertSticker(String id, String download_date) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("download_date", download_date);


        dbase.insert("sticker", null, values);

        // Each call closes the handle it opened, and the next call reopens it through the helper.
        dbase.close();
    }

    public void insertFrameDate(String id, String download_date) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("download_date", download_date);


        dbase.insert("frames", null, values);

        dbase.close();
    }

    public void insertBackgroundDate(String id, String download_date) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("download_date", download_date);


        dbase.insert("background", null, values);

        dbase.close();
    }

    public void insertGlassSticker(String id, String download_date, String dir_name) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("download_date", download_date);
        values.put("dir_name", dir_name);


        dbase.insert("glass_sticker", null, values);

        dbase.close();
    }

    /**
     * Only the exact string "true" chooses an update; any other value inserts, and a null flag
     * throws NullPointerException. An update with no matching row changes nothing. An insert whose
     * id already exists fails on the primary key, so callers must insert first and pass "true"
     * afterwards.
     */
    public void saveResponse(String id, String store_response,String update) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("store_response", store_response);
        if (update.equals("true"))
        {
            dbase.update("response", values, "id= ?", new String[]{id});
        }else {
            dbase.insert("response", null, values);
        }

        dbase.close();
    }


    public void insertShapeSticker(String id, String download_date, String dir_name) throws SQLiteException {

        SQLiteDatabase dbase = this.getWritableDatabase();


        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("download_date", download_date);
        values.put("dir_name", dir_name);


        dbase.insert("shape_sticker", null, values);

        dbase.close();
    }

    /**
     * Returns the store_response of the row with this id, or null when no row matches or any
     * exception is caught. Every matching row is visited and the last one wins, though the primary
     * key allows at most one.
     */
    public String getResponse(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT store_response FROM response WHERE id = ?",
                new String[]{id});
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("store_response"));
                } while (c.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();

        }catch (Exception e){
            e.printStackTrace();

        } finally {
            // Closing the cursor before the database runs on every path, including after a caught
            // exception.
            c.close();
            dbase.close();
        }
        return returnVal;
    }

    /**
     * Returns download_date of the last row with this id in cursor order, or null when none
     * matches. With duplicate ids, a different row from another insert may be the one returned.
     */
    public String getStickerDate(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT download_date FROM sticker WHERE id = ?",
                new String[]{id});
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("download_date"));
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return returnVal;
    }


    /**
     * Same lookup as the sticker date, run against the frames table.
     */
    public String getFrameDate(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT download_date FROM frames WHERE id = ?",
                new String[]{id});

        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("download_date"));
                } while (c.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return returnVal;
    }


    /**
     * Same lookup as the sticker date, run against the background table.
     */
    public String getBackgroundDate(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT download_date FROM background WHERE id = ?",
                new String[]{id});

        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("download_date"));
                } while (c.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return returnVal;
    }

    /**
     * Same lookup run against shape_sticker. Duplicate ids resolve to the last row the cursor
     * returns.
     */
    public String getShapeStickerDate(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT download_date FROM shape_sticker WHERE id = ?",
                new String[]{id});
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("download_date"));
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return returnVal;
    }

    /**
     * Same lookup run against glass_sticker. Duplicate ids resolve to the last row the cursor
     * returns.
     */
    public String getGlassStickerDate(String id) {

        String returnVal = null;

        SQLiteDatabase dbase = this.getReadableDatabase();

        Cursor c = dbase.rawQuery("SELECT download_date FROM glass_sticker WHERE id = ?",
                new String[]{id});
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    returnVal = c.getString(c.getColumnIndex("download_date"));

                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return returnVal;
    }


    /**
     * Lists every dir_name in glass_sticker, newest insert first by id_android. It returns an
     * empty list when the table is empty or a query error is caught, and duplicates are kept.
     */
    public ArrayList<String> getGlassStickerDirs() {

        ArrayList<String> file = new ArrayList<>();

        SQLiteDatabase dbase = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM glass_sticker order by id_android desc";
        Cursor c = dbase.rawQuery(countQuery, null);
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    // Writes each directory name to the error log before adding it.
                    Log.e("DIR_NAME --->>"," ------>>> "+c.getString(c.getColumnIndex("dir_name")));
                    file.add(c.getString(c.getColumnIndex("dir_name")));

                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return file;
    }

    /**
     * Same as the glass list, run against shape_sticker, without the per-row logging.
     */
    public ArrayList<String> getShapeStickerDirs() {

        ArrayList<String> file = new ArrayList<>();

        SQLiteDatabase dbase = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM shape_sticker order by id_android desc";
        Cursor c = dbase.rawQuery(countQuery, null);
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    file.add(c.getString(c.getColumnIndex("dir_name")));
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            c.close();
            dbase.close();
        }
        return file;
    }


    /**
     * The table name is joined into the statement text while the id is bound. Every row with that
     * id is removed, duplicates included, and exceptions are printed and swallowed.
     */
    public void deleteRow(String table, String colum_id) {
        try {
            SQLiteDatabase dbase = this.getWritableDatabase();
            dbase.delete(table, "id" + "=?", new String[]{colum_id});
            dbase.close();
        } catch (SQLiteException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    // deletes rows of the table that were downloaded more than 30 days ago
    public void deleteExpired(String table, SimpleDateFormat format) {
        // The table name is joined into the query text, so it must name one of the tables holding
        // download_date and id.
        SQLiteDatabase dbase = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + table;
        Cursor c = dbase.rawQuery(countQuery, null);
        try {
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    Date strDate = null;

                    // Every row's date must match the given format. The first ParseException is
                    // caught outside the loop, so the scan stops there and later rows are not
                    // checked.
                    strDate = format.parse(c.getString(c.getColumnIndex("download_date")));


                    Calendar cal = Calendar.getInstance();
                    // Today is formatted and parsed back through the same pattern, so both dates
                    // are cut to the format's precision before they are subtracted.
                    String date = format.format(cal.getTime());
                    Date endDate = format.parse(date);
                    long difference = endDate.getTime() - strDate.getTime();

                    // TimeUnit.DAYS.convert truncates, so 30 days and 23 hours count as 30 and
                    // that row is kept, while 31 days gives 31 > 30 and the row is deleted.
                    int days = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                    if (days != 0 && days > 30) {

                        // The delete is by id, so it also removes other rows sharing that id, even
                        // newer ones.
                        dbase.delete(table, "id" + "=?", new String[]{c.getString(c.getColumnIndex("id"))});
                    }
                } while (c.moveToNext());
            }
        } catch (ParseException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Every exception is caught above, so this cleanup runs after both normal and failed
        // scans.
        c.close();
        dbase.close();
    }

}
