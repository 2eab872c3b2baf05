/*
 * Defines the SQLite schema of six tables: three plain id and download date tables, a response
 * table keyed by integer id, and two sticker tables with an auto-numbered key and a directory
 * name. On any version change, onUpgrade drops every table and rebuilds them through onCreate, so
 * all stored rows are lost. Each table name and column name is a constant here, and the statements
 * are built from those constants.
 */
package com.syneno.home_screen_old;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    private static final String TABLE_NAME = "sticker";
    private static final String TABLENAME_FRAMES = "frames";
    private static final String TABLENAME_BG = "background";


    private static final String TABLENAME_JSON = "response";

    private static final String COL_ID = "id";
    private static final String COL_DOWNLOAD_DATE = "download_date";
    private static final String COL_ID_ANDOROID = "id_android";

    private static final String COL_STORE_RESPONSE = "store_response";
    private static final String TABLE_NAME_GLASS_STICKER = "glass_sticker";
    private static final String TABLE_NAME_SHAPE_STICKER = "shape_sticker";

    private static final String COL_DIR_NAME = "dir_name";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // These three tables have no primary key or unique constraint, so the same id can be
        // stored more than once.
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLE_NAME+"("+COL_ID+" TEXT , "+COL_DOWNLOAD_DATE+" TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLENAME_FRAMES+"("+COL_ID+" TEXT , "+COL_DOWNLOAD_DATE+" TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLENAME_BG +"("+COL_ID+" TEXT , "+COL_DOWNLOAD_DATE+" TEXT)");
        // An INTEGER PRIMARY KEY is an alias for SQLite's rowid, so inserting an id that already
        // exists fails with a constraint error.
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLENAME_JSON +"("+COL_ID+" INTEGER  PRIMARY KEY, "+COL_STORE_RESPONSE+" TEXT)");
        // AUTOINCREMENT keeps id_android values from being reused, even after rows are deleted.
        // The sticker id itself stays a free text column.
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLE_NAME_GLASS_STICKER +"("+COL_ID_ANDOROID+" INTEGER  PRIMARY KEY AUTOINCREMENT, "+COL_ID+" TEXT , "+COL_DOWNLOAD_DATE+" TEXT,"+COL_DIR_NAME+" TEXT )");
        sqLiteDatabase.execSQL("CREATE TABLE "+ TABLE_NAME_SHAPE_STICKER +"("+COL_ID_ANDOROID+" INTEGER  PRIMARY KEY AUTOINCREMENT, "+COL_ID+" TEXT , "+COL_DOWNLOAD_DATE+" TEXT,"+COL_DIR_NAME+" TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // IF EXISTS lets the upgrade run even when a table was never created.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLENAME_FRAMES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLENAME_BG);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLENAME_JSON);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_GLASS_STICKER);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_SHAPE_STICKER);
        // Rebuilding through onCreate keeps the upgraded schema the same as the schema of a fresh
        // install.
        onCreate(sqLiteDatabase);
    }

    protected DatabaseHelper() {
        // The schema version is 1. Passing a higher number here is what makes the helper run
        // onUpgrade on existing databases.
        super((Context) null, (String) null, (SQLiteDatabase.CursorFactory) null, 1);
    }
}
