/*
 * Implements a single callback object whose integer kind picks what to do with the value passed to
 * invoke, casting the stored target and argument to the types that kind expects. Kinds 0–5, 8 and
 * 9 are handed to RoomLambdaDispatcher. Kind 6 fills the background sticker sheet, 10 saves or
 * shares an image, 11 fills the template list, and 12 fills the sticker grid. Kind 7 and every
 * unlisted kind launch a progress or sticker coroutine on the main thread. Each branch handled
 * here returns Unit.
 */
package pelroro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.decodeScaledBitmap
import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import com.syneno.snapcial.template.menu.fragment.TemplateListMenuFragment
import com.syneno.snapcial.template.pojo.TemplateBackground
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The meaning of target and argument depends on kind, so a caller must pair them correctly or the
 * casts in invoke throw ClassCastException.
 */
class LambdaDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // The same kind, target, argument and input are forwarded unchanged, and whatever that
            // dispatcher returns is returned from here.
            0, 1, 2, 3, 4, 5, 8, 9 -> RoomLambdaDispatcher(kind, target, argument).invoke(input)
            6 -> {
                val background = input as TemplateBackground
                val fragment = target as TemplateBackgroundFragment
                // A fragment with no activity gets no UI update, but the branch still returns
                // Unit.
                if (fragment.activity != null) {
                    val binding = argument as FragmentTemplateStickerBinding
                    binding.premiumText.text = "GET PRO"
                    val saved = RoomDatabaseGst.getSaveMaterialDao()?.getData(background.id)
                    val downloadLayout = binding.downloadLayout
                    val premiumLayout = binding.premiumLayout
                    // A saved-material row for this background id means it was already obtained,
                    // so both action layouts are hidden.
                    if (saved != null) {
                        // Already downloaded: no unlock or download action needed
                        premiumLayout.visibility = View.GONE
                        downloadLayout.visibility = View.GONE
                    } else {
                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.itemCountText.text = "${background.images.size} items"
                        val isProFlag = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                        // Settings key 133 is read as a Boolean, with a missing value treated as
                        // false. A non-pro user on a premium background sees only the premium
                        // layout.
                        if (!isProFlag.toBoolean() && background.premium == 1) {
                            premiumLayout.visibility = View.VISIBLE
                            downloadLayout.visibility = View.GONE
                        } else {
                            val isPro = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                            val downloadIcon = binding.downloadIcon
                            val downloadText = binding.downloadText
                            // This branch is reached only when the user is pro or the background's
                            // premium is not 1. Both layouts are shown with the video icon when
                            // the user is not pro and free is 1.
                            if (!isPro && background.free == 1) {
                                downloadText.text = "FREE"
                                downloadIcon.setBackgroundResource(R.drawable.ic_video)
                                premiumLayout.visibility = View.VISIBLE
                                downloadLayout.visibility = View.VISIBLE
                            } else {
                                val proValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                                // For example, pro false, premium 0 and free 0 gives "UNLOCK FOR
                                // FREE". Pro true gives "DOWNLOAD".
                                downloadText.text = if (!proValue.toBoolean()) "UNLOCK FOR FREE" else "DOWNLOAD"
                                downloadIcon.setBackgroundResource(R.drawable.download)
                                downloadLayout.visibility = View.VISIBLE
                                premiumLayout.visibility = View.GONE
                            }
                        }
                    }
                    val recyclerView = binding.recyclerView
                    // The fragment's adapter is attached once. Later calls only swap its items for
                    // a copy of this background's images.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = fragment.adapter
                    }
                    val adapter = fragment.adapter
                    adapter.items = ArrayList(background.images)
                    adapter.notifyDataSetChanged()
                    // Listeners are set again on every call, so they always capture the current
                    // background and binding.
                    premiumLayout.setOnClickListener(TemplateBackgroundClickListener(fragment, binding, 0))
                    downloadLayout.setOnClickListener(ClickDispatcher(8, background, fragment, binding))
                    binding.loadingView.visibility = View.GONE
                }
                Unit
            }

            // The launch returns at once. The progress update runs later on the main dispatcher,
            // in a scope not tied to any lifecycle.
            7 -> { CoroutineScope(Dispatchers.Main).launch { TemplateProgressUpdateCoroutine(target as FragmentTemplateStickerBinding, input as Int, argument as TemplateBackground)() }; Unit }

            10 -> {
                val uri = input as Uri?
                val type = target as String
                val activity = argument as TemplateEditorActivity
                // Both "save" and "Facebook" do nothing when the uri is null.
                if (type == "save") {
                    if (uri != null) activity.lifecycleScope.launch { templateSaveLambda(activity, uri) }
                } else if (type == "Facebook") {
                    if (uri != null) {
                        val dialog = ShareDialog(activity)
                        val contentBuilder = ShareMediaContent.Builder()
                        val photoBuilder = SharePhoto.Builder()
                        // The image is decoded into a scaled bitmap and sent as a single photo
                        // with a fixed hashtag through the Facebook share dialog.
                        photoBuilder.setBitmap(activity.decodeScaledBitmap(uri))
                        contentBuilder.addMedium(photoBuilder.build())
                        val hashtagBuilder = ShareHashtag.Builder()
                        hashtagBuilder.setHashtag("#snapcial")
                        contentBuilder.setShareHashtag(hashtagBuilder.build())
                        dialog.show(contentBuilder.build())
                    }
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/*"
                        // A known app name pins the intent to that app's package. "more" and any
                        // other name leave it unpinned.
                        when (type) {
                            "Instagram" -> intent.setPackage("com.instagram.android")
                            "Whatsapp" -> intent.setPackage("com.whatsapp")
                            "Snapchat" -> intent.setPackage("com.snapchat.android")
                        }
                        // NEW_TASK lets the share target start in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // The caption comes from settings key 99. When that is missing, a fixed
                        // store search link is used instead.
                        val shareText = RoomDatabaseGst.getAppSettingsDao()?.getValue(99)
                            ?: "https://play.google.com/store/search?q=snapcial%20photo%20collage&c=apps"
                        intent.putExtra(Intent.EXTRA_TEXT, shareText)
                        // Only "more" shows the system chooser. Other names start the intent
                        // directly.
                        if (type == "more") {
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
                        // A missing target app shows a toast naming the requested share type. The
                        // other caught exceptions are only printed.
                        Toast.makeText(activity, "$type have not been installed.", Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }

            11 -> {
                val list = input as ArrayList<TemplateData>
                val fragment = target as TemplateListMenuFragment
                val binding = argument as FragmentTemplateListMenuBinding
                if (list.size > 0) {
                    // New items are merged only on first load or into an empty adapter. Otherwise
                    // the incoming list is ignored, though the content is still shown.
                    if (fragment.isFirstLoad || fragment.adapter.items.isEmpty()) {
                        fragment.isFirstLoad = false
                        binding.initialLoadingView.visibility = View.GONE
                        val adapter = fragment.adapter
                        adapter.items.addAll(list)
                        // Keep only the first template for each id
                        adapter.items = ArrayList(adapter.items.distinctBy { it.id })
                        adapter.notifyDataSetChanged()
                    }
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                } else if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    binding.initialLoadingView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                Unit
            }

            12 -> {
                val list = input as ArrayList<Data>
                val adapter = (target as TemplateStickerFragment).adapter
                // The adapter gets a copy of the list, so later changes to the caller's list do
                // not reach it.
                adapter.items = ArrayList(list)
                adapter.notifyDataSetChanged()
                val binding = argument as FragmentTemplateStickerBinding
                binding.itemCountText.text = "${list.size} items"
                binding.headerCountText.text = "${list.size} items"
                Unit
            }

            else -> { CoroutineScope(Dispatchers.Main).launch { StickerCoroutine(target as FragmentTemplateStickerBinding, input as Int, argument as Sticker)() }; Unit }
        }
    }
}
