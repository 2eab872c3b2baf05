/*
 * Robolectric tests call install to register this provider and add one row per image file. The app
 * then reads rows through query, which first fills in the missing pixel sizes, and reads bytes
 * through openFile, which opens the file at the row's _data path. Each operation narrows by row id
 * through where when the uri ends in a number. delete removes the matching files before their
 * rows.
 */
package com.syneno.snapcial;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * The device's photo store (MediaStore, authority "media") that Robolectric lacks: one in-memory SQLite
 * table of images whose files live in a folder of the app's cache. Every volume and collection
 * (images/media, file) is the same table; a trailing number in the uri picks one row. Selections, their
 * arguments and sort orders go to SQLite as given.
 */
public final class PhotoStore extends ContentProvider {
    /**
     * Both the table's columns after _id and the only keys that insert and update keep; other keys
     * are dropped.
     */
    private static final List<String> COLUMNS = Arrays.asList("_display_name", "title", "relative_path", "_data",
            "width", "height", "date_added", "date_modified", "date_taken", "mime_type", "bucket_id",
            "bucket_display_name", "orientation", "is_pending", "media_type", "_size");
    /**
     * Exists only in memory and only for the life of this provider.
     */
    private SQLiteDatabase db;
    /**
     * Holds the files of inserted rows that carry no _data path.
     */
    private File folder;

    /** Registers the store and fills it with the images of each folder under DCIM/<folder name>/. */
    public static PhotoStore install(File... folders) {
        // Creates the provider, runs onCreate and registers it under the media authority.
        PhotoStore store = Robolectric.setupContentProvider(PhotoStore.class, "media");
        for (File photos : folders) {
            // listFiles gives null for a path that is not a folder, so each argument must be an
            // existing folder.
            File[] files = photos.listFiles();
            // Sorting by name fixes the ids: 0.png gets id 1. Names compare as text, so with 20
            // files 10.png to 19.png come before 2.png.
            Arrays.sort(files);
            for (File f : files) {
                ContentValues v = new ContentValues();
                v.put("_display_name", f.getName());
                // For photos/Camera this stores DCIM/Camera/, and insert derives the bucket name
                // Camera from it.
                v.put("relative_path", "DCIM/" + photos.getName() + "/");
                v.put("_data", f.getAbsolutePath());
                store.insert(Uri.parse("content://media/external/images/media"), v);
            }
        }
        return store;
    }

    @Override
    public boolean onCreate() {
        folder = new File(getContext().getCacheDir(), "photostore");
        folder.mkdirs();
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        // Ids start at 1 and are not reused after deletes.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
        return true;
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        // A uri without a numeric last segment, such as …/images/media, keeps the caller's
        // selection as it is.
        if (last == null || !last.matches("\\d+")) return selection;
        // For …/images/media/7 this gives "_id = 7".
        String byId = "_id = " + Long.parseLong(last);
        // The caller's selection is put in parentheses so an OR inside it cannot widen the match
        // beyond that id.
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    /** Like the device's media scanner: sizes are read once a picture's file has been written. */
    private void measure() {
        // Only unmeasured rows are read. A file that does not decode leaves its row at width 0, so
        // it is tried again on the next query.
        try (Cursor c = db.rawQuery("SELECT _id, _data FROM files WHERE width = 0", null)) {
            while (c.moveToNext()) {
                BitmapFactory.Options size = new BitmapFactory.Options();
                size.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(c.getString(1), size);
                if (size.outWidth > 0) db.execSQL("UPDATE files SET width = ?, height = ? WHERE _id = ?",
                        new Object[] {size.outWidth, size.outHeight, c.getLong(0)});
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // No thumbnails have been made yet (a viewer then reads the picture itself).
        if (uri.getPathSegments().contains("thumbnails")) return new android.database.MatrixCursor(projection);
        measure();
        // A null projection returns every column, _id included.
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues given) {
        ContentValues v = new ContentValues();
        // Values are copied as strings.
        for (String key : given.keySet()) if (COLUMNS.contains(key)) v.put(key, given.getAsString(key));
        // Dates are in seconds.
        long now = System.currentTimeMillis() / 1000;
        if (!v.containsKey("date_added")) v.put("date_added", now);
        if (!v.containsKey("date_modified")) v.put("date_modified", now);
        String name = v.getAsString("_display_name");
        // With no path given, the file name becomes <seconds>_<display name> in the store's
        // folder.
        if (!v.containsKey("_data")) v.put("_data", new File(folder, now + "_" + name).getAbsolutePath());
        // Without a relative path the row goes under DCIM/, whose bucket name is DCIM.
        String path = v.containsKey("relative_path") ? v.getAsString("relative_path") : "DCIM/";
        String bucket = new File(path).getName();
        v.put("relative_path", path);
        v.put("bucket_display_name", bucket);
        // Rows with the same relative path share a bucket id.
        v.put("bucket_id", path.hashCode());
        // Only a .png name gets image/png; any other name, or none, gets image/jpeg.
        v.put("mime_type", name != null && name.endsWith(".png") ? "image/png" : "image/jpeg");
        // Width 0 marks the row for measure, even when the caller gave sizes.
        v.put("width", 0);
        v.put("height", 0);
        long id = db.insert("files", null, v);
        // SQLite reports a failed insert as -1, which gives a null uri.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues given, String selection, String[] args) {
        ContentValues v = new ContentValues();
        for (String key : given.keySet()) if (COLUMNS.contains(key)) v.put(key, given.getAsString(key));
        // Values with no known column change nothing and return 0 without touching the table.
        return v.size() == 0 ? 0 : db.update("files", v, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Reads the paths through query with the same uri and selection, so the files removed are
        // those of the rows deleted next.
        try (Cursor c = query(uri, new String[] {"_data"}, selection, args, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            // A uri with no matching row has no file to open.
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // The mode string, such as "r" or "rw", is turned into open flags.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            // On a collection uri this returns the first row's type; only an empty table gives the
            // directory type.
            return c.moveToFirst() ? c.getString(0) : "vnd.android.cursor.dir/image";
        }
    }
}
