/*
 * Runs one of several screen or data actions on a single callback value, picked by the integer
 * kind; owner and argument are captured at construction and cast to whatever that kind expects.
 * Many kinds are handed whole to RoomDispatchLambda. The rest hide ad views on the eraser screen,
 * refresh the collage thumbnail strip with its selection and premium badges, pass a downloaded
 * background or sticker id on the main thread, fill a font list, fill a tag list or move
 * onboarding forward. A kind whose captured values have other types fails its cast when invoke
 * runs.
 */
package pelroro

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bramerel.collagelist.pojo.CollageThumb
import com.bramerel.collagelist.pojo.CollageModel
import com.syneno.SpiralRoot
import com.syneno.createShimmerDrawable
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.computeViewScale
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.OnBoardingActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEraserBinding
import com.syneno.snapcial.databinding.FragmentFont2Binding
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.isSaved
import com.syneno.snapcial.store.fragment.FontFragment
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One callback shared by several call sites; [kind] selects what is done with [owner] and [argument].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * The meaning of p1 depends on kind; delegated kinds return RoomDispatchLambda's result, while
     * the kinds handled here and unknown kinds return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A new RoomDispatchLambda is built on every call, with the same kind, owner and argument.
        0, 1, 2, 3, 5, 6, 7, 9, 10, 13, 14, 15, 17, 18, 19, 20, 22, 23, 24, 25, 26 -> RoomDispatchLambda(kind, owner, argument).invoke(p1)
        4 -> run {
            // A null or non-Boolean p1 fails this cast.
            val forcePremiumAtLifeTime = p1 as Boolean
            val activity = owner as BackgroundRemoveEraserActivity
            val binding = argument as ActivityBackgroundEraserBinding
            // The work runs in the activity's lifecycleScope, so it is dropped if that lifecycle
            // ends first; false leaves both views as they are and never shows them again.
            activity.lifecycleScope.launch {
                if (forcePremiumAtLifeTime) {
                    binding.bannerAdLayout.visibility = View.GONE
                    binding.frameLayout.visibility = View.GONE
                }
            }
            Unit
        }
        8 -> run {
            // CollageThumb items are kept as they are and CollageModel items are copied field by
            // field into a CollageThumb; any other element type throws ClassCastException.
            val thumbnails = (p1 as List<*>).map { it as? CollageThumb ?: (it as CollageModel).run { CollageThumb(idOnline, free, premium, thumb, imageCount) } }
            val activity = owner as CollageActivity
            val model = argument as CollageViewModel

            // An empty list leaves the adapter, the collage view and the badges unchanged.
            if (thumbnails.isNotEmpty()) {
                val adapter = activity.getCollageThumbsAdapter()
                // The adapter gets its own copy of the list, so later changes to the caller's list
                // do not reach it.
                adapter.thumbs = ArrayList(thumbnails)
                adapter.notifyDataSetChanged()
                activity.collageView?.let { view ->
                    if (activity.hasPendingChange) {
                        // With a pending change the layout is reloaded at a new size; for example,
                        // rawRatio (1.5, 2.0) with collageStyle 400 gives loadLayout 600 by 800,
                        // and toInt drops any fraction.
                        val rawRatio = view.computeViewScale(activity.baseScale, activity.baseRotation)
                        val width = (rawRatio.x * activity.collageStyle).toInt()
                        val height = (rawRatio.y * activity.collageStyle).toInt()
                        model.loadLayout(width, height, activity.collageCount)
                    } else {

                        // For a saved id, the thumb's position becomes the current index; if the
                        // id is not in the list, indexOfFirst gives -1 and the old index stays.
                        val currentId = activity.collageThumb?.idOnline
                        if (currentId != null && currentId.isSaved()) {
                            val index = thumbnails.indexOfFirst { it.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 }
                            view.currentCollageIndex = index ?: view.currentCollageIndex
                        } else {
                            // This branch runs only when the id is a collage id, and it uses the
                            // same lookup and keeps the old index when nothing matches.
                            activity.collageThumb?.idOnline?.takeIf { it.isCollage() }?.let {
                                val index = thumbnails.indexOfFirst { thumb -> thumb.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 }
                                view.currentCollageIndex = index ?: view.currentCollageIndex
                            }
                        }

                        // Without a binding no selection or badge update happens, but the index
                        // chosen above still stands.
                        activity.binding?.let { binding ->
                            val constraintLayout2 = binding.constraintLayout2
                            val textView2 = binding.textView2
                            val relativeLayout5 = binding.relativeLayout5
                            val relativeLayout4 = binding.relativeLayout4
                            val frameCollageId = binding.recyclerView9

                            // onlineId and savedId read the same idOnline, so the test below holds
                            // only when that id exists and is neither a collage id nor a saved id.
                            val onlineId = activity.collageThumb?.idOnline
                            val savedId = activity.collageThumb?.idOnline

                            if (onlineId != null && !onlineId.isCollage() && savedId != null && !savedId.isSaved()) {
                                // An id that is not in the list selects position 0.
                                val index = thumbnails.indexOfFirst { it.idOnline == activity.collageThumb?.idOnline }.takeIf { it != -1 } ?: 0
                                activity.getCollageThumbsAdapter().selectedPosition = index
                                activity.getCollageThumbsAdapter().notifyItemRangeChanged(0, index)
                                frameCollageId.scrollToPosition(index)
                                // The click waits 1000 ms so the scroll can lay out the item; if
                                // its view holder still does not exist, the safe call skips the
                                // click.
                                frameCollageId.postDelayed({
                                    binding.recyclerView9.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                                }, 1000L)
                            } else {
                                // No matching online collage: fall back to the current index
                                if (view.currentCollageIndex == -1) view.currentCollageIndex = 0

                                // The index fixed above (-1 becomes 0) drives selection, refresh
                                // and scroll.
                                activity.getCollageThumbsAdapter().selectedPosition = view.currentCollageIndex
                                activity.getCollageThumbsAdapter().notifyItemRangeChanged(0, view.currentCollageIndex)
                                frameCollageId.scrollToPosition(view.currentCollageIndex)

                                try {
                                    // Setting 133 is read as text; a missing DAO or value counts
                                    // as "false", and toBoolean is true only for "true" in any
                                    // letter case.
                                    val premiumEnabled =
                                        RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"

                                    when {
                                        // Premium is tested before free, so a thumb flagged as
                                        // both gets the premium badge and sets premium true and
                                        // free false.
                                        !premiumEnabled.toBoolean() && thumbnails[view.currentCollageIndex].premium -> {
                                            relativeLayout4.visibility = View.VISIBLE
                                            relativeLayout5.visibility = View.GONE
                                            textView2.visibility = View.GONE
                                            constraintLayout2.visibility = View.VISIBLE
                                            activity.premium = true
                                            activity.free = false
                                        }

                                        // The setting is read again here rather than reusing
                                        // premiumEnabled.
                                        !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && thumbnails[view.currentCollageIndex].free -> {
                                            relativeLayout5.visibility = View.VISIBLE
                                            textView2.visibility = View.GONE
                                            relativeLayout4.visibility = View.GONE
                                            constraintLayout2.visibility = View.VISIBLE
                                            activity.premium = false
                                            activity.free = true
                                        }

                                        else -> {
                                            // Reached when setting 133 is true or the thumb is
                                            // neither premium nor free; the premium and free flags
                                            // on the activity are left unchanged.
                                            relativeLayout4.visibility = View.GONE
                                            relativeLayout5.visibility = View.GONE
                                            textView2.visibility = View.VISIBLE
                                            constraintLayout2.visibility = View.GONE
                                        }
                                    }
                                } catch (e: IndexOutOfBoundsException) {
                                    // An index past the end of thumbnails gives the same views as
                                    // the last branch.
                                    relativeLayout4.visibility = View.GONE
                                    relativeLayout5.visibility = View.GONE
                                    textView2.visibility = View.VISIBLE
                                    constraintLayout2.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        11 -> run {
            // p1 is the id of the downloaded background and is passed on with the captured
            // Backgrounds.
            val downloadedBg = p1 as Int
            // A new main-thread scope that no lifecycle owns, so the callback runs later on the
            // main thread even if its screen is gone.
            CoroutineScope(Dispatchers.Main).launch {
                (owner as ((Int, Backgrounds) -> Unit)).invoke(
                    downloadedBg, argument as Backgrounds
                )
            }
            Unit
        }
        12 -> run {
            // p1 is the downloaded sticker id; it is sent with the captured Sticker the same way
            // as kind 11.
            val downloadedStickerId = p1 as Int
            CoroutineScope(Dispatchers.Main).launch {
                (owner as ((Int, Sticker) -> Unit)).invoke(
                    downloadedStickerId,
                    argument as Sticker
                )
            }
            Unit
        }
        16 -> run {
            val fontNames = p1 as ArrayList<String>
            val binding = owner as FragmentFont2Binding
            // Only a call made while the list has no adapter fills it; later calls leave the font
            // names unused.
            if (binding.recyclerView.adapter == null) {
                val fragment = argument as FontFragment
                binding.recyclerView.adapter = fragment.adapter
                val fontAdapter = fragment.adapter
                (fontAdapter.fonts as ArrayList<Any?>).addAll(fontNames)
                // The list is redrawn after the names are added to the fragment's adapter.
                fontAdapter.notifyDataSetChanged()
            }
            return@run Unit
        }
        21 -> {
            val newItems = p1 as ArrayList<Any>
            val binding = owner as FragmentHomeTagBinding
            val fragment = argument as HomeTagFragment

            // An empty result hides bigB and bigG; centerView1 is shown only when the adapter also
            // holds no items, so earlier items stay visible.
            if (newItems.isEmpty()) {

                binding.bigB.visibility = View.GONE


                binding.bigG.visibility = View.GONE
                if (fragment.adapter.items.isEmpty()) {
                    binding.centerView1
                        .visibility = View.VISIBLE
                }
            } else {
                // A non-empty result goes to the fragment with the binding, which handles showing
                // it.
                fragment.onItemsLoaded(binding, newItems)
            }
            Unit
        }
        // p1 is the page index passed to showNextPage.
        27 -> { (owner as OnBoardingActivity).showNextPage(p1 as Int); Unit }
        else -> Unit
    }
}
