package pelroro

import com.syneno.snapcial.activity.OnBoardingActivity
import com.syneno.snapcial.store.adapter.ViewStoreAdapter
import com.syneno.snapcial.store.fragment.ViewListFragment

/**
 * One callback shared by several call sites; [kind] selects what is done with [owner].
 */
class DescriptorBuilder(
    private val owner: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The splash ad shown at the end of onboarding was closed (or none was shown).
            15 -> (owner as OnBoardingActivity).completeOnboarding()
            // A frame page's frames arrived: its grid lists them.
            18 -> {
                val adapter = (owner as com.syneno.frames.RatioWiseFramesFragment).adapter
                adapter.items = ArrayList(p1 as List<com.syneno.db.rooms.FramesLatestImages>)
                adapter.notifyDataSetChanged()
            }
            // The store list's images arrived: an adapter over them replaces the empty one.
            28 -> {
                val fragment = owner as ViewListFragment
                fragment.adapter = ViewStoreAdapter(p1 as ArrayList<*>, fragment.arguments?.getString("path") ?: "")
                fragment.binding?.recyclerView?.adapter = fragment.adapter
            }
        }
    }
}
