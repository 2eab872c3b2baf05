/*
 * Responds to a database corruption report by looking up the corrupted database's wrapper through
 * FrameworkSQLiteOpenHelper.OpenHelper.a and passing file paths to
 * SupportSQLiteOpenHelper.Callback.a. If dbRef.a is already closed, only its own path is passed.
 * Otherwise the attached-database list is read, the wrapper is closed, and then either every
 * attached path is passed or, if the list could not be read, only the main path.
 */
package pelroro

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.IOException

class CorruptionHandler(
    val callback: SupportSQLiteOpenHelper.Callback,
    val refHolder: DbRefHolder
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase) {
        // The database has been corrupted.
        val dbRef = FrameworkSQLiteOpenHelper.OpenHelper.a(refHolder, dbObj)

        if (!dbRef.a.isOpen) {
            // A closed database whose path is null ends handling without passing any path.
            val path = dbRef.a.path ?: return
            SupportSQLiteOpenHelper.Callback.a(path)
            return
        }

        // attached stays null when attachedDbs throws SQLiteException, which sends the finally
        // block to the single main path instead.
        var attached: List<Pair<String?, String>>? = null
        try {
            try {
                // The list is read before close() so that it comes from the still-open connection.
                attached = dbRef.a.attachedDbs
            } catch (e: SQLiteException) {
                // ignore
            }

            try {
                dbRef.close()
            } catch (e: IOException) {
                // ignore
            }
        } finally {
            // This runs even when close() throws something other than IOException, so the paths
            // are still passed before that exception propagates.
            if (attached != null) {
                for (p in attached) {
                    SupportSQLiteOpenHelper.Callback.a(p.second)
                }
            } else {
                val path = dbRef.a.path
                if (path != null) {
                    SupportSQLiteOpenHelper.Callback.a(path)
                }
            }
        }
    }
}
