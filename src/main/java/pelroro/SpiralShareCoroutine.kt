/*
 * Shares or saves the editor's current image based on a platform string. It first makes sure an
 * image URI exists. "save" logs an analytics event and starts the save flow. "Facebook" opens the
 * SDK share dialog. Every other value sends an ACTION_SEND intent carrying the image and a
 * share-link text.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.util.decodeScaledBitmap
import kotlinx.coroutines.launch

suspend fun spiralShareCoroutine(activity: SpiralEffectEditorActivity, platform: String) {
        if (activity.imageUri == null) {
            // The URI is fetched only when missing. The second check below catches a fetch that
            // also returned null.
            activity.imageUri = SpiralEffectEditorActivity.fetchCategories(activity, false)
        }
        if (activity.imageUri == null) {
            SpiralEffectEditorActivity.showFailureToast(activity)
            return
        }
        if (platform == "save") {
            val bundle = Bundle()
            bundle.putString("SPIRAL", "save_SPIRAL")
            activity.logAnalyticsEvent("SPIRAL", activity, bundle)
            // Launched in the activity's lifecycle scope, so this function returns without waiting
            // for the save.
            activity.lifecycleScope.launch { SpiralBackCoroutine(activity) }
            return
        }
        if (platform == "Facebook") {
            // The property is copied to a local so it can be null-checked and smart-cast. If it is
            // null here, nothing is shown, but the function still returns.
            val fbUri = activity.imageUri
            if (fbUri != null) {
                val shareDialog = ShareDialog(activity)
                val content = ShareMediaContent.Builder()
                val photoBuilder = SharePhoto.Builder()
                photoBuilder.setBitmap(activity.decodeScaledBitmap(fbUri))
                val photo = photoBuilder.build()
                content.addMedium(photo)

                val hashtagBuilder = ShareHashtag.Builder()
                hashtagBuilder.setHashtag("#snapcial")
                val hashtag = hashtagBuilder.build()
                content.setShareHashtag(hashtag)

                val shareContent = content.build()
                shareDialog.show(shareContent)
            }
            return
        }
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("image/*")
            // Values such as "more", or any unlisted name, leave the package unset, so any app
            // that accepts images may handle the intent.
            when (platform) {
                "Snapchat" -> intent.setPackage("com.snapchat.android")
                "Whatsapp" -> intent.setPackage("com.whatsapp")
                "Instagram" -> intent.setPackage("com.instagram.android")
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_STREAM, activity.imageUri)
            val appSettings = RoomDatabaseGst.getAppSettingsDao()
            // The settings value under key 99 is used as the share text. The fixed store link is
            // used when the DAO or that value is null.
            val shareLink = appSettings?.getValue(99)
                ?: "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"
            intent.putExtra("android.intent.extra.TEXT", shareLink)
            // Only "more" gets a chooser. Other untargeted names start the intent directly and let
            // the system resolve a handler.
            if (platform == "more") {
                activity.startActivity(Intent.createChooser(intent, "Share to"))
            } else {
                activity.startActivity(intent)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app handles the intent, for example when the targeted package is
            // absent. The user sees the platform name, while the other caught exceptions are only
            // printed.
            Toast.makeText(activity, "$platform have not been installed.", Toast.LENGTH_SHORT).show()
        }
}
