/*
 * Reads the bundled backup ads JSON from the assets as text, returning whatever readAssetText
 * gives, which may be null.
 */
package pelroro

import android.content.Context
import com.bramerel.collagelist.readAssetText

suspend fun Context.loadBackupAds(): String? = readAssetText("ads/backup_ads.json")
