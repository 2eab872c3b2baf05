/*
 * Handles the share, purchase, back and delete buttons of LargeImageActivity, with one listener
 * instance per button chosen by an integer target code. Share branches take the image at the
 * pager's current position in imageList and send its URI through an ACTION_SEND intent limited to
 * one app's package, through a Facebook ShareDialog, or through the system chooser. Four of the
 * five share branches first animate the tapped button and log a SAVE_IMAGE analytics event with a
 * click label. The other codes hand off to the activity's purchase dialog, to the interstitial ad
 * runner, or to a delete confirmation dialog.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.syneno.CommonUtils
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.launchWindowTask
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.util.decodeScaledBitmap

class LargeImageShareListener(activity: LargeImageActivity, shareTarget: Int) : View.OnClickListener {

    private val activity: LargeImageActivity = activity
    /**
     * Target codes: 0 Instagram, 1 WhatsApp, 2 Facebook, 3 Snapchat, 4 purchase dialog, 5 and 6
     * interstitial then callback, 7 delete confirmation, and any other value the generic chooser.
     */
    private val shareTarget: Int = shareTarget


    override fun onClick(v: View) {
        // Used as share text by the WhatsApp and Snapchat branches only when the stored setting
        // lookup yields null.
        var appUrl = "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"
        when (shareTarget) {
            0 -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.d)
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle?.putString("click", "instagram")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setPackage("com.instagram.android")
                    // Only the Instagram branch adds FLAG_ACTIVITY_NEW_TASK to its intent.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.type = "image/*"
                    // If the pager's current position has no entry in imageList, for example
                    // position 0 with an empty list, an IndexOutOfBoundsException is thrown and is
                    // only logged.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.imageList[activity.binding.v.currentItem].uri))
                    activity.startActivity(shareIntent)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    // The generic catch comes last. A missing Instagram app raises
                    // ActivityNotFoundException, which none of the three earlier types match, so
                    // it lands here and shows the toast.
                    e.printStackTrace()
                    Toast.makeText(activity, "Instagram have not been installed.", Toast.LENGTH_SHORT).show()
                }

            }

            1 -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.g)
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle?.putString("click", "whatsApp")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.setPackage("com.whatsapp")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.imageList[activity.binding.v.currentItem].uri))
                    // Stored share text (setting 99) falls back to the store link
                    shareIntent.putExtra(Intent.EXTRA_TEXT, RoomDatabaseGst.getAppSettingsDao()?.getValue(99) ?: appUrl)
                    activity.startActivity(shareIntent)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException gets a toast here. Exceptions of types not
                    // listed are not caught and leave onClick.
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }

            }

            2 -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.c)
                val shareDialog = ShareDialog(activity)
                // This branch has no try block, so an out-of-range pager index escapes onClick. It
                // also logs no analytics event.
                val image = decodeScaledBitmap(activity, Uri.parse(activity.imageList[activity.binding.v.currentItem].uri))
                val photo = SharePhoto.Builder().setBitmap(image).build()
                val shareHashtag = ShareHashtag.Builder().setHashtag("#snapcial").build()
                val content = ShareMediaContent.Builder().addMedium(photo).setShareHashtag(shareHashtag).build()
                shareDialog.g(content)
            }

            3 -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.f)
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle?.putString("click", "snapchat")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.setPackage("com.snapchat.android")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.imageList[activity.binding.v.currentItem].uri))
                    // Stored share text (setting 99) falls back to the store link
                    shareIntent.putExtra(Intent.EXTRA_TEXT, RoomDatabaseGst.getAppSettingsDao()?.getValue(99) ?: appUrl)
                    activity.startActivity(shareIntent)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, "Snapchat have not been installed.", Toast.LENGTH_SHORT).show()
                }

            }

            // The purchase dialog receives the activity's class name and a callback built with
            // code 8.
            4 -> activity.showBigPurchaseDialog(activity::class.java.name, PurchaseCallbackHandler(activity, 8))

            5 -> {
                // Codes 5 and 6 run the interstitial under the same placement name and differ only
                // in the callback code (1 versus 0). Code 6 also animates its button. If instance
                // is null, nothing happens.
                instance?.runWithInterstitialAds(activity, "Inter_Back", false, InterstitialCallback2(activity, 1))
            }

            6 -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.u)
                instance?.runWithInterstitialAds(activity, "Inter_Back", false, InterstitialCallback2(activity, 0))
            }

            // Delete and Cancel both carry code 3 to their handlers, and the dialog can be
            // dismissed by back or an outside touch.
            7 -> {
                val builder2 = AlertDialog.Builder(activity)
                builder2.setTitle("Delete Confirmation")
                builder2.setMessage("Are you sure you want to delete?")
                builder2.setPositiveButton("Delete", DialogClickHandler(activity, 3))
                builder2.setNegativeButton("Cancel", DismissDialogListener(3))
                builder2.setCancelable(true)
                val alertDialog = builder2.create()
                val window1 = alertDialog.window
                // AlertDialog.getWindow can return null, so the window task runs only when a
                // window exists, before show().
                if (window1 != null) {
                    window1.launchWindowTask()
                }
                alertDialog.show()
            }

            else -> {
                CommonUtils.playBounceAnimation(activity, activity.binding.e)
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle?.putString("click", "share")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.imageList[activity.binding.v.currentItem].uri))
                    activity.startActivity(Intent.createChooser(shareIntent, "Share to"))
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e2: IllegalArgumentException) {
                    e2.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
