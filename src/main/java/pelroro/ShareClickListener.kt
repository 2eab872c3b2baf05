/*
 * Shares the image whose URI string is in the preview activity's path extra. Type 0 sends it to
 * WhatsApp, 1 to Facebook, 2 to Instagram, and any other type opens a system chooser. Each branch
 * first stores a fresh Bundle with a click value in the shared params reference and logs it: as
 * IntentLauncher for the three apps and as SAVE_IMAGE for the chooser. The WhatsApp and Facebook
 * shares also carry text from app setting 99. They fall back to a fixed store search link when the
 * DAO or the value is null.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.OpenPreviewActivity

import kotlin.jvm.internal.Ref

class ShareClickListener(val params: Ref.ObjectRef<Bundle?>, val activity: OpenPreviewActivity, val type: Int) :
  View.OnClickListener {
  override fun onClick(it: View) {
    when (type) {
      0 -> {
        try {
          params.element = Bundle()
          params.element?.putString("click", "whatsApp")
          activity.firebaseAnalytics.logEvent("IntentLauncher", params.element as Bundle)
          val share = Intent(Intent.ACTION_SEND)
          share.type = "image/*"
          share.setPackage("com.whatsapp")
          share.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.intent.getStringExtra("path")))
          share.putExtra(
            Intent.EXTRA_TEXT,
            RoomDatabaseGst.getAppSettingsDao()?.getValue(99)
              ?: "https://play.google.com/store/search?q=sample%20photo%20collage&c=apps"
          )
          activity.startActivity(share)
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
        } catch (ex: ActivityNotFoundException) {
          Toast.makeText(activity, "WhatsApp have not been installed.", Toast.LENGTH_SHORT).show()
        }
      }

      1 -> {
        try {
          params.element = Bundle()
          params.element?.putString("click", "facebook")
          activity.firebaseAnalytics.logEvent("IntentLauncher", params.element as Bundle)
          val share = Intent(Intent.ACTION_SEND)
          share.setPackage("com.facebook.katana")
          share.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.intent.getStringExtra("path")))
          share.putExtra(Intent.EXTRA_SUBJECT, "Test Mail")
          share.putExtra(
            Intent.EXTRA_TEXT,
            RoomDatabaseGst.getAppSettingsDao()?.getValue(99)
              ?: "https://play.google.com/store/search?q=sample%20photo%20collage&c=apps"
          )
          // The MIME type is set after the extras here, unlike the WhatsApp branch. The order has
          // no effect on the intent that is sent.
          share.type = "image/*"
          activity.startActivity(share)
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
        } catch (ex: ActivityNotFoundException) {
          Toast.makeText(activity, "facebook have not been installed.", Toast.LENGTH_SHORT)
            .show()
        }
      }

      2 -> {
        // Unlike the first two branches, the event is logged outside the try, so an exception
        // while logging is not caught here.
        params.element = Bundle()
        params.element?.putString("click", "instagram")

        activity.firebaseAnalytics.logEvent(
          "IntentLauncher", params.element as Bundle
        )
        try {
          val intent = Intent(Intent.ACTION_SEND)
          intent.setPackage("com.instagram.android")
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.type = "image/*"
          intent.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(activity.intent.getStringExtra("path"))
          )
          activity.startActivity(intent)
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
        } catch (e: Exception) {
          e.printStackTrace()
          Toast.makeText(
            activity,
            "Instagram have not been installed.",
            Toast.LENGTH_SHORT
          ).show()
        }
      }

      else -> {
        params.element = Bundle()
        params.element?.putString("click", "share")

        activity.firebaseAnalytics.logEvent("SAVE_IMAGE", params.element as Bundle)
        try {
          val share = Intent(Intent.ACTION_SEND)
          share.type = "image/*"
          share.putExtra(Intent.EXTRA_STREAM, Uri.parse(activity.intent.getStringExtra("path")))
          activity.startActivity(Intent.createChooser(share, "Share to"))
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        } catch (e: NullPointerException) {
          e.printStackTrace()
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
}
