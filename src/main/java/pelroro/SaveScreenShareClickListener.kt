/*
 * Handles the save screen's share and ad buttons, one listener per button with its action fixed at
 * construction. Each share branch sends at most one tracking event, chosen from the activity
 * intent's open_* extras, and bounces the tapped icon. The app-specific and system branches also
 * replace the activity's shared analyticsBundle and log SAVE_IMAGE. Every share branch then builds
 * an image share from the intent's "uri" extra and starts it, catching its own set of exceptions,
 * some of which show a not-installed toast. Action 4 only slides the ad container into view.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.syneno.CommonUtils
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import com.syneno.snapcial.backgroundremover.util.decodeScaledBitmap
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.template.slideViewUp
import com.syneno.snapcial.template.TemplateSuggestionActivity

/**
 * Click handler for the save screen buttons. [action] picks the button:
 * 0 Facebook, 1 Instagram, 2 Snapchat, 3 system share sheet, 4 reveals the ad container,
 * anything else WhatsApp.
 */
class SaveScreenShareClickListener(
    val activity: TemplateSuggestionActivity,
    val binding: ActivityTemplateSuggestionBinding,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is not read; the branch depends only on the action given to the
     * constructor, so the same listener attached to another view behaves the same way.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Facebook: the image goes through the Facebook SDK's ShareDialog instead of an
            // Android SEND intent.
            0 -> {
                if (activity.intent != null) {
                    // Only the first true extra in this order is tracked: collage, background,
                    // spiral, template, filter. If none is set, no event is sent. The other share
                    // branches use the same order.
                    if (activity.intent!!.getBooleanExtra("open_collage", false)) {
                        // For example, an intent carrying both open_spiral and open_filter as true
                        // logs only save_screen_spiral_fb_share_click.
                        trackHomeMenuClick(
                            activity,
                            "save_screen_collage_fb_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_background", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_bg_remove_fb_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_spiral", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_spiral_fb_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_template", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_creative_fb_collage_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_filter", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_filter_fb_share_click"
                        )
                    }
                }
                // Only the Facebook branch has no try/catch and sends no SAVE_IMAGE analytics
                // event.
                val imgFacebook = binding.imgFacebook
                // In every share branch the bounce animation is started before any share work.
                CommonUtils.playBounceAnimation(activity, imgFacebook)
                // A new ShareDialog is built on each click; nothing is kept between taps.
                val shareDialog = ShareDialog(activity)
                // The builders are filled step by step, and each is built only when its result is
                // added, so the photo must be complete before addMedium.
                val content = ShareMediaContent.Builder()
                val photo = SharePhoto.Builder()
                // Facebook gets the image as a bitmap decoded from the "uri" extra. The other
                // branches pass the URI itself as EXTRA_STREAM.
                photo.setBitmap(activity.decodeScaledBitmap(Uri.parse(activity.intent!!.getStringExtra("uri"))))
                // The content holds exactly one medium, the photo built from the decoded bitmap.
                content.addMedium(photo.build())
                val hashtag = ShareHashtag.Builder()
                // Every Facebook share carries this fixed hashtag.
                hashtag.setHashtag("#snapcial")
                content.setShareHashtag(hashtag.build())
                // No result callback is registered on the dialog, so the outcome of the share is
                // not reported back here.
                shareDialog.show(content.build())
            }

            1 -> {
                if (activity.intent != null) {
                    if (activity.intent!!.getBooleanExtra("open_collage", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_collage_insta_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_background", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_bg_remove_insta_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_spiral", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_spiral_insta_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_template", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_creative_insta_collage_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_filter", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_filter_insta_share_click"
                        )
                    }
                }
                val imgInsta = binding.imgInsta
                // The bounce starts before the analytics event and the share intent, so it plays
                // even when sharing fails.
                CommonUtils.playBounceAnimation(activity, imgInsta)
                // A new bundle is made on each click, so it holds only this button's "click"
                // value.
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle.putString("click", "instagram")
                // The event is given the bundle just stored on the activity, so the activity's
                // analyticsBundle still holds this click's value after the call.
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    // This intent is bound to the Instagram package, so no chooser is shown. If
                    // the app is missing, startActivity throws ActivityNotFoundException.
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.setPackage("com.instagram.android")
                    // Only this branch adds FLAG_ACTIVITY_NEW_TASK, so Instagram opens in its own
                    // task.
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    shareIntent.type = "image/*"
                    // A missing "uri" extra makes Uri.parse throw NullPointerException, which the
                    // catch below only prints, with no toast.
                    shareIntent.putExtra(
                        "android.intent.extra.STREAM",
                        Uri.parse(activity.intent!!.getStringExtra("uri"))
                    )
                    activity.startActivity(shareIntent)
                } catch (e: IndexOutOfBoundsException) {
                    // IndexOutOfBounds, NullPointer and IllegalArgument failures are printed with
                    // no message to the user.
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    // ActivityNotFoundException is none of the three types above, so a missing
                    // Instagram app lands here. This catch also shows the same toast for any other
                    // unexpected exception.
                    e.printStackTrace()
                    Toast.makeText(activity, "Instagram have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }

            // Snapchat: the same SEND shape as Instagram, without the new-task flag and with a
            // store link as text.
            2 -> {
                if (activity.intent != null) {
                    if (activity.intent!!.getBooleanExtra("open_collage", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_collage_snap_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_background", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_bg_remove_snap_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_spiral", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_spiral_snap_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_template", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_creative_snap_collage_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_filter", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_filter_snap_share_click"
                        )
                    }
                }
                val imgSnap = binding.imgSnap
                CommonUtils.playBounceAnimation(activity, imgSnap)
                // Each SAVE_IMAGE event carries a single "click" key; here its value is snapchat.
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle.putString("click", "snapchat")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.type = "image/*"
                    shareIntent.setPackage("com.snapchat.android")
                    shareIntent.putExtra(
                        "android.intent.extra.STREAM",
                        Uri.parse(activity.intent!!.getStringExtra("uri"))
                    )
                    // Store link comes from app setting 99. It falls back to the Play Store search
                    // URL when the DAO or the value is null.
                    val settingsDao = RoomDatabaseGst.getAppSettingsDao()
                    val storeLink = settingsDao?.getValue(99)
                        ?: "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"
                    // The link goes in as EXTRA_TEXT next to the image, so Snapchat may show it
                    // with the photo.
                    shareIntent.putExtra("android.intent.extra.TEXT", storeLink)
                    // No chooser wraps this intent; the package set above limits the target to
                    // Snapchat.
                    activity.startActivity(shareIntent)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException shows the toast here. Exception types not
                    // listed, such as SecurityException, are not caught and leave onClick.
                    Toast.makeText(activity, "Snapchat have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> {
                if (activity.intent != null) {
                    if (activity.intent!!.getBooleanExtra("open_collage", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_collage_more_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_background", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_bg_remove_more_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_spiral", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_spiral_more_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_template", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_creative_more_collage_share_click"
                        )
                    } else if (activity.intent!!.getBooleanExtra("open_filter", false)) {
                        trackHomeMenuClick(
                            activity,
                            "save_screen_filter_more_share_click"
                        )
                    }
                }
                val imgShare = binding.imgShare
                CommonUtils.playBounceAnimation(activity, imgShare)
                activity.analyticsBundle = Bundle()
                // The value "share" marks the system sheet, apart from the per-app values.
                activity.analyticsBundle.putString("click", "share")
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    val share = Intent("android.intent.action.SEND")
                    share.type = "image/*"
                    share.putExtra(
                        "android.intent.extra.STREAM",
                        Uri.parse(activity.intent!!.getStringExtra("uri"))
                    )
                    // createChooser shows the app picker on each share, titled "Share to", even
                    // when a default handler exists.
                    activity.startActivity(
                        Intent.createChooser(
                            share,
                            "Share to"
                        )
                    )
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    // Every failure in this branch is only printed; unlike the app-specific
                    // branches, no toast is shown.
                    e.printStackTrace()
                }
            }

            // This action does no tracking, no bounce animation and no analytics event.
            4 -> {
                // Action 4 does not read the intent, so it works even when the activity was
                // started without extras.
                val adContainer = binding.adContainer
                // The height starts at 1 before slideViewUp(adContainer, 1, -1) runs. The
                // container is made visible only after that call.
                adContainer.layoutParams.height = 1
                slideViewUp(adContainer, 1, -1)
                adContainer.setVisibility(View.VISIBLE)
            }

            else -> {
                // Reached for any action other than 0 to 4, for example 5 or -1.
                val imgWhatsapp = binding.imgWhatsapp
                CommonUtils.playBounceAnimation(activity, imgWhatsapp)
                // Unlike the other branches, WhatsApp logs SAVE_IMAGE before the tracking event.
                activity.analyticsBundle = Bundle()
                activity.analyticsBundle.putString("click", "whatsApp")
                // The value is "whatsApp" with a capital A, unlike the lowercase values of the
                // other branches.
                activity.logAnalyticsEvent("SAVE_IMAGE", activity, activity.analyticsBundle)
                try {
                    // Here tracking sits inside the try, so an exception it throws is caught below
                    // like a share failure.
                    if (activity.intent != null) {
                        // If the tracking call throws, control jumps to the catches below and the
                        // share is not attempted.
                        if (activity.intent!!.getBooleanExtra("open_collage", false)) {
                            trackHomeMenuClick(
                                activity,
                                "save_screen_collage_wa_share_click"
                            )
                        } else if (activity.intent!!.getBooleanExtra("open_background", false)) {
                            trackHomeMenuClick(
                                activity,
                                "save_screen_bg_remove_wa_share_click"
                            )
                        } else if (activity.intent!!.getBooleanExtra("open_spiral", false)) {
                            trackHomeMenuClick(
                                activity,
                                "save_screen_spiral_wa_share_click"
                            )
                        } else if (activity.intent!!.getBooleanExtra("open_template", false)) {
                            trackHomeMenuClick(
                                activity,
                                "save_screen_creative_wa_collage_share_click"
                            )
                        } else if (activity.intent!!.getBooleanExtra("open_filter", false)) {
                            trackHomeMenuClick(
                                activity,
                                "save_screen_filter_wa_share_click"
                            )
                        }
                    }
                    val whatsRawIntent = Intent("android.intent.action.SEND")
                    whatsRawIntent.type = "image/*"
                    // Only this branch adds FLAG_GRANT_READ_URI_PERMISSION, which lets WhatsApp
                    // read the content behind the stream URI.
                    whatsRawIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    whatsRawIntent.setPackage("com.whatsapp")
                    // A missing "uri" extra throws NullPointerException in Uri.parse, which is
                    // only printed.
                    whatsRawIntent.putExtra(
                        "android.intent.extra.STREAM",
                        Uri.parse(activity.intent!!.getStringExtra("uri"))
                    )
                    // Same setting-99 link with the same Play Store fallback as the Snapchat
                    // branch.
                    val settingsDao = RoomDatabaseGst.getAppSettingsDao()
                    val storeLink = settingsDao?.getValue(99)
                        ?: "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"
                    whatsRawIntent.putExtra("android.intent.extra.TEXT", storeLink)
                    // With the package set, the SEND goes straight to WhatsApp and carries both
                    // the image and the text.
                    activity.startActivity(whatsRawIntent)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: SecurityException) {
                    // SecurityException is caught only in this branch, and it is only printed.
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    // A missing WhatsApp app shows this toast; exception types not listed above
                    // propagate out of onClick.
                    Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
