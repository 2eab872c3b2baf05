package pelroro

import android.content.Context

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.airbnb.lottie.network.LottieNetworkCacheProvider

import java.io.File

/**
 * Provides Lottie's network cache directory and opens SQLite helpers through [FrameworkSQLiteOpenHelperFactory].
 */
internal class LottieCacheAndDbFactory(private val context: Context) : LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {

    /**
     * The directory is only named here, not created. It sits under the app cache, which the system
     * may clear.
     */
    override fun getCacheDir(): File {
        // Called by Lottie when it needs a place to store cached files
        return File(context.cacheDir, "lottie_network_cache")
    }

    /**
     * Only the name and callback come from configuration; its other settings are not carried over.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Keeps the requested name and callback, uses the no-backup directory and allows data loss on recovery
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)

        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }
}
