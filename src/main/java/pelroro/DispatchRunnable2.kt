package pelroro

import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.db.rooms.CategoryTable
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.`SpiralEffectEditorActivity$setViewPagerData$1$1`
import com.syneno.snapcial.backgroundremover.effects.`SpiralEffectEditorActivity$setViewPagerData$1$2`
import com.syneno.snapcial.backgroundremover.effects.`SpiralEffectEditorActivity$setViewPagerData$1$4`
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * One Runnable for several callbacks. kind picks the target, and first, second and flag are cast
 * to that kind's types.
 */
class DispatchRunnable2 private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    /**
     * The processor form always uses kind 0 with flag false.
     */
    constructor(processor: Processor, workId: WorkGenerationalId) : this(0, false, processor, workId)
    /**
     * This constructor and the next differ only in argument order. Both take kind explicitly.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : this(kind, flag, first, second)
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(kind, flag, first, second)
    /**
     * This form is always kind 3.
     */
    constructor(owner: com.inmobi.media.d7, state: com.inmobi.media.f7, flag: Boolean) : this(3, flag, owner, state)

    override fun run() {
        when (kind) {
            0 -> {
                val processor = first as Processor
                val workId = second as WorkGenerationalId
                val b = flag
                // Listeners are notified while synchronized on processor.k, so iteration holds
                // that lock.
                synchronized(processor.k) {
                    val it = (processor.j as ArrayList<ExecutionListener>).iterator()
                    while (it.hasNext()) {
                        it.next().c(workId, b)
                    }
                }
            }
            1 -> {
                val activity = first as SpiralEffectEditorActivity
                val spiralTitle = second as ArrayList<CategoryTable>
                // When flag is true, categories are appended to the existing adapter. Otherwise
                // the pager is built from scratch.
                if (flag) {
                    val adapter = activity.getBinding().viewPager.getAdapter()
                    (adapter as BackgroundPagerAdapter).appendCategories(spiralTitle)
                } else {
                    // A "Color" entry with id "-1" goes in at index 0, so every tab position is
                    // one past its index in the incoming list.
                    val category = CategoryTable()
                    category.setId("-1")
                    category.setTitle("Color")
                    category.setPosition(-1)
                    category.setEnable(1)
                    category.setCountry(1)
                    category.setCategoryType(1)
                    category.setSpiral_bg_list("")
                    spiralTitle.add(0, category)
                    // Start on the tab whose id matches the stored one, else on the first tab
                    var position = 0
                    // An empty lastImagePath, or one that matches no id, leaves position 0. The id
                    // match includes the inserted "Color" entry.
                    if (activity.lastImagePath.length > 0) {
                        val arrayList: ArrayList<CategoryTable> = spiralTitle
                        val size = arrayList.size
                        for (i in 0 until size) {
                            if (activity.lastImagePath == arrayList[i].getId()) {
                                position = i
                                break
                            }
                        }
                    }
                    activity.getBinding().viewPager.setOrientation(0)
                    activity.getBinding().viewPager.setOffscreenPageLimit(1)
                    val pager1 = activity.getBinding().viewPager
                    val lastImagePath = activity.lastImagePath
                    val categoryId = activity.categoryId
                    val fragmentManager = activity.supportFragmentManager
                    val adapterCallback = `SpiralEffectEditorActivity$setViewPagerData$1$1`(activity)
                    val onItemClickListener = `SpiralEffectEditorActivity$setViewPagerData$1$2`(activity)
                    val lifecycleRegistry = activity.b
                    pager1.setAdapter(BackgroundPagerAdapter(false, lastImagePath, categoryId, spiralTitle, fragmentManager, lifecycleRegistry, adapterCallback, onItemClickListener))
                    val tabLayout = activity.getBinding().tabLayout
                    val viewPager2 = activity.getBinding().viewPager
                    val tabConfigurationStrategy = TabTitleConfigurator(spiralTitle, 7)
                    TabLayoutMediator(tabLayout, viewPager2, tabConfigurationStrategy, 0).a()
                    activity.getBinding().viewPager.a(`SpiralEffectEditorActivity$setViewPagerData$1$4`(activity))
                    // Runs last, once the adapter and the tab mediator are attached.
                    activity.getBinding().viewPager.c(position, false)
                }
            }
            // The remaining kinds hand the same three values to library handlers. else catches
            // every kind above 7.
            2 -> com.applovin.impl.c0.a(first as com.applovin.impl.c0, flag, second as Runnable)
            3 -> com.inmobi.media.d7.a(first as com.inmobi.media.d7, second as com.inmobi.media.f7, flag)
            4 -> com.ironsource.gl.g(flag, first as LevelPlayAdInfo, second as com.ironsource.gl)
            5 -> com.applovin.impl.l2.A(flag, first as MaxAdRevenueListener, second as MaxAd)
            6 -> com.applovin.impl.l2.H(flag, first as MaxAdRequestListener, second as String)
            7 -> com.inmobi.media.u2.c(first as String, flag, second as com.inmobi.media.f5)
            else -> com.ironsource.sdk.controller.v.r.b(first as com.ironsource.sdk.controller.v.r, flag, second as String)
        }
    }
}
