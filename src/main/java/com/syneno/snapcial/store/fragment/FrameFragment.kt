/*
 * Pages through the latest frame sets in a ViewPager2, with previous and next buttons and a row of
 * dot indicators. onCreateView asks the host, when it is a SpiralRoot, to register its network
 * callback, then returns the lazily inflated root. Inside lifecycleScope, onViewCreated loads
 * frames from the latest-frames DAO and builds FramesPagerAdapter. It then wires the arrow
 * buttons, creates one oval dot per page in rvFrames and registers a page callback. That callback
 * highlights the current dot and hides the arrow that cannot move further.
 */
package com.syneno.snapcial.store.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.frames.FramesPagerAdapter
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentFrameBinding
import kotlinx.coroutines.launch
import pelroro.FramePagerCallback

class FrameFragment : Fragment() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = (activity?.layoutInflater ?: return@lazy null).inflate(R.layout.fragment_frame, null, false)
        FragmentFrameBinding.bind(view)
    }

    var pageListener : ((Any?)-> Unit)? = null
    /**
     * Set in onViewCreated; null until then.
     */
    var adapter : FramesPagerAdapter ?= null




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? SpiralRoot)?.registerNetworkCallback()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            binding?.let { binding->

                binding.progressBar.visibility = View.VISIBLE
                // A null DAO or result gives an empty list. That means zero pages, no dots, and
                // arrow buttons that never move.
                val dao = RoomDatabaseGst.getFramesLatestDao()?.getAll()
                val framePages = dao?.toMutableList() ?: ArrayList()
                // The pager shows one frame set per page, so there is one dot per set.
                val framesPerPage = 1
                // Split the frames into pages of framesPerPage items each
                val pages = framePages.chunked(framesPerPage)
                // The adapter receives the full framePages list, not the chunks, along with the
                // screen width in pixels.
                adapter = FramesPagerAdapter(framePages, childFragmentManager, lifecycle, resources.displayMetrics.widthPixels, "3", FramePagerCallback(this@FrameFragment, binding))
                binding.vp2Store.adapter = adapter

                binding.actionNext.setOnClickListener { v ->
                    if((binding.vp2Store.currentItem + 1)< pages.size)
                        binding.vp2Store.setCurrentItem(binding.vp2Store.currentItem+1, true)
                }
                binding.actionPrevies.setOnClickListener { v ->
                    if((binding.vp2Store.currentItem - 1) >= 0)
                        binding.vp2Store.setCurrentItem(binding.vp2Store.currentItem-1,true)
                }

                val indicators = arrayOfNulls<View>(pages.size)
                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The margins are raw pixels, 15 on the left and right. This one LayoutParams
                // object is shared by every dot.
                layoutParams.setMargins(15, 0, 15, 0)
                // Clearing first means rebuilding the dots does not append duplicates.
                binding.rvFrames.removeAllViews()
                for (i in indicators.indices) {
                    indicators[i] = View(requireContext())

                    val shape = GradientDrawable()
                    shape.setShape(GradientDrawable.OVAL)
                    shape.cornerRadius = 15F
                    indicators[i]?.background = shape
                    indicators[i]?.layoutParams = layoutParams
                    binding.rvFrames.addView(indicators[i])
                }
                // Collects the rvFrames children, which are exactly the dots just added, so
                // item[i] is the dot for page i.
                val item = ArrayList<View>()
                var child: View
                for (i in 0 until binding.rvFrames.getChildCount()) {
                    child = binding.rvFrames.getChildAt(i)
                    item.add(child)
                }

                binding.vp2Store.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Indexing item by position assumes the adapter's page count equals
                    // pages.size. A larger count would throw IndexOutOfBoundsException.
                    override fun onPageSelected(position: Int) {
                        lifecycleScope.launch {
                            binding.let {binding->
                                item.forEach {
                                    // Every dot is dimmed to alpha 80 at normal scale, then the
                                    // selected one is set to alpha 255 at 1.2x.
                                    it.background.alpha = 80
                                    (it as View).scaleX = 1F
                                    (it).scaleY = 1F
                                }
                                item[position].background.alpha = 255
                                item[position].scaleX = 1.2F
                                item[position].scaleY = 1.2F

                                // Position 0 is tested first. With 3 pages, index 0 shows only
                                // Next, 2 shows only Previous and 1 shows both. With a single
                                // page, Next stays visible even though it cannot advance.
                                if(position == 0) {
                                    binding.actionNext.visibility = View.VISIBLE
                                    binding.actionPrevies.visibility = View.INVISIBLE
                                } else if(position == item.size-1){
                                    binding.actionNext.visibility = View.INVISIBLE
                                    binding.actionPrevies.visibility = View.VISIBLE
                                } else {
                                    binding.actionNext.visibility = View.VISIBLE
                                    binding.actionPrevies.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })




            }


        }
    }


}
