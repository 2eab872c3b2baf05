/*
 * Saves the rendered collage and then acts on it according to shareTarget. run renders and saves
 * on the IO dispatcher and returns at once if no Uri comes back. Otherwise it dismisses the
 * loading dialog and stores the Uri on the activity, where the branches read it. The Facebook
 * branch shares a decoded bitmap through ShareDialog, the app-name branches send an ACTION_SEND
 * intent, and any other value continues the save flow with a template suggestion or an
 * interstitial ad.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.customTabOpen
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.decodeScaledBitmap
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.TemplateSuggestionActivity
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the collage, then shares the saved image or continues the save flow. */
class SaveAndShareTask(private val activity: CollageActivity) {

    /**
     * Fixed to "save", which matches none of the named cases, so run takes the else branch.
     */
    private val shareTarget: String = "save"

    suspend fun run() {
        // A null result returns here, so the dialog dismissal below is skipped.
        val savedUri = withContext(Dispatchers.IO) {
            CollageBitmapRenderer(activity)()
        } ?: return

        try {
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws once state is
            // saved; any failure here is ignored.
            activity.loadingDialog?.dismissAllowingStateLoss()
        } catch (_: Exception) {}

        val uri = savedUri.toString()
        // The saved Uri string is kept in savedImageUri because the template suggestion
        // intent below reads it back as the "uri" extra.
        activity.savedImageUri = uri
        activity.imageUri = savedUri

        Objects.toString(savedUri)

        when (shareTarget) {
            "Facebook" -> {
                val imageUri = activity.imageUri ?: return
                val isCustomTabOpen = customTabOpen
                val shareDialog = ShareDialog(activity)
                ShareMediaContent.Builder().let { builder ->
                    val sharePhoto = SharePhoto.Builder().apply {
                        // The photo is a bitmap decoded from the saved Uri, not the Uri itself,
                        // and the post carries a fixed hashtag.
                        setBitmap(activity.decodeScaledBitmap(android.net.Uri.parse(imageUri)))
                    }
                    builder.addMedium(sharePhoto.build())

                    val shareHashtag = ShareHashtag.Builder()
                        .setHashtag("#snapcial")
                        .build()
                    builder.setShareHashtag(shareHashtag)
                    shareDialog.show(builder.build())
                }
            }

            "Instagram", "Whatsapp", "Snapchat", "more" -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(activity.imageUri))

                        val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                        // Setting 99 supplies the link sent as EXTRA_TEXT; without it a store
                        // search link is used.
                        val playStoreLink =
                            appSettingsDao?.getValue(99)
                                ?: "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"

                        putExtra(Intent.EXTRA_TEXT, playStoreLink)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A set package limits the intent to that app, so if the app is not
                        // installed startActivity throws ActivityNotFoundException and the toast
                        // below names the target; "more" leaves any ACTION_SEND handler eligible.
                        when (shareTarget) {
                            "Instagram" -> setPackage("com.instagram.android")
                            "Whatsapp" -> setPackage("com.whatsapp")
                            "Snapchat" -> setPackage("com.snapchat.android")
                            else -> {}
                        }
                    }
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) {
                        Toast.makeText(activity, "$shareTarget has not been installed.", Toast.LENGTH_SHORT).show()
                    } else {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                if (activity.binding?.relativeLayout5?.visibility == android.view.View.VISIBLE) {
                    // The flag is cleared before launching, so the suggestion is offered once and
                    // later saves go to the interstitial.
                    if (activity.shouldSuggestTemplates) {
                        activity.shouldSuggestTemplates = false
                        Toast.makeText(
                            activity,
                            "Image has been saved to the ${Environment.DIRECTORY_PICTURES}${activity.getString(R.string.directory)} folder.",
                            Toast.LENGTH_LONG
                        ).show()
                        try {
                            // With a null cropResultLauncher nothing is launched, yet the flag is
                            // already cleared and the toast shown.
                            activity.cropResultLauncher?.launch(
                                Intent(activity, TemplateSuggestionActivity::class.java)
                                    .putExtra("uri", activity.savedImageUri)
                                    .putExtra("open_collage", true)
                                    .putExtra("photo", Gson().toJson(activity.selectedMedia))
                            )
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Every save without a template suggestion ends in this same
                        // runWithInterstitialAds call.
                        instance?.runWithInterstitialAds(activity, "Inter_Save", false, CollageCallback3(activity, 4))
                    }
                } else {
                    instance?.runWithInterstitialAds(activity, "Inter_Save", false, CollageCallback3(activity, 4))
                }
            }
        }
    }
}
