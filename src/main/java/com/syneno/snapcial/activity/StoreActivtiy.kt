/*
 * Builds a store screen whose pager pages are chosen from the "isFrom" and "isFromPage" intent
 * extras. Unless "isFrom" is "inActivity", it shows the glass sticker and glass shape pages, and
 * adds the background, frame and sticker pages only when "isFromPage" is null. With "inActivity"
 * it shows a single page named by "isFromPage", with that name as the title and no tab strip. The
 * pager adapter copies both extras into each page fragment's arguments. While the app is on the
 * free tier, the activity listens for customer info updates and switches the pro flag when a
 * subscription becomes active.
 */
package com.syneno.snapcial.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.syneno.SpiralRoot
import com.syneno.collagelib.Utility
import com.syneno.jobs.BackgroundsJobs
import com.syneno.mainActivity
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.MainActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.databinding.ActivityStoreBinding
import com.syneno.snapcial.fragment.BackgroundFragment
import com.syneno.snapcial.fragment.ForstedShapeFragment
import com.syneno.snapcial.fragment.ForstedStickerFragment
import com.syneno.snapcial.fragment.FramesFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

import java.util.Locale

class StoreActivtiy : SpiralRoot(), UpdatedCustomerInfoListener {
    lateinit var binding: ActivityStoreBinding
    var viewPager: ViewPager? = null

    var titleView: TextView? = null

    var tabLayout: TabLayout? = null
    /**
     * Comes from the "isFrom" extra; the value "inActivity" selects single-page mode.
     */
    var sourceFrom: String? = ""
    /**
     * Comes from the "isFromPage" extra; null means the full store, and in single-page mode it is
     * compared case-sensitively against "Backgrounds", "frames" and "sticker".
     */
    var sourcePage: String? = ""

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()
        hideSystemUi(window)
        overridePendingTransition(R.anim.slide_in, 0)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_white)
        // getStringExtra gives null for a missing extra rather than throwing, so the empty-string
        // fallback only covers an exception during the read.
        sourceFrom = try {
            intent.getStringExtra("isFrom")
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
        sourcePage =  try {
            intent.getStringExtra("isFromPage")
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            ""
        }

        val actionBar = LayoutInflater.from(this).inflate(R.layout.custom_actionbar, null)
        titleView = actionBar.findViewById(R.id.txt_title_ac)
        titleView!!.text = "Store"
        if (MainActivity.isNightMode) titleView!!.setTextColor(
            ContextCompat.getColor(this, R.color.white)
        ) else titleView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
        // Registered only while free, so onReceived can upgrade the flag after a purchase made
        // from this screen.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            Purchases.sharedInstance.updatedCustomerInfoListener = this
        }
        val imgBack: RelativeLayout = actionBar.findViewById(R.id.img_close)
        imgBack.visibility = View.GONE
        supportActionBar!!.setCustomView(actionBar)
        viewPager = findViewById<ViewPager>(R.id.viewpager)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Example: no extras at all means null is not "inActivity" and the page is null, giving
        // five pages. Any non-null "isFromPage" gives only the two glass pages.
        if (sourceFrom != "inActivity") {
            adapter.addFragment(ForstedStickerFragment(), "Glass Sticker")
            adapter.addFragment(ForstedShapeFragment(), "Glass Shape")
            if(sourcePage == null){
                adapter.addFragment(BackgroundFragment(), "Background")
                adapter.addFragment(FramesFragment(), "Frame")
                adapter.addFragment(StickerFragment(), "Sticker")
            }
        }
        // Example: "inActivity" with "frames" gives the title "Frames" and one Frame page. A value
        // matching none of the three branches leaves the adapter with no pages.
        if (sourceFrom == "inActivity") {
            toTitleCase(sourcePage.toString())
            titleView!!.text = toTitleCase(sourcePage.toString())
            // Only one page is shown here, so the tab strip is hidden.
            binding.tabs.visibility = View.GONE
            if (sourcePage == "Backgrounds") {
                adapter.addFragment(BackgroundFragment(), "Background")
            } else if (sourcePage == "frames") {
                adapter.addFragment(FramesFragment(), "Frame")
            } else if (sourcePage == "sticker") {
                adapter.addFragment(StickerFragment(), "Sticker")
            }
        }
        // The adapter is attached only after every addFragment call, because the pager reads
        // getCount when it is set.
        viewPager!!.adapter = adapter
        binding.progressStore.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({ }, 100.toLong())
        tabLayout = findViewById<TabLayout>(R.id.tabs)
        // Builds one tab per page, using getPageTitle for the labels.
        tabLayout!!.setupWithViewPager(viewPager)
        // Fixed mode fits the single page; scrollable mode lets up to five titles overflow.
        if (sourceFrom == "inActivity") {
            tabLayout!!.tabMode = TabLayout.MODE_FIXED
        } else {
            tabLayout!!.tabMode = TabLayout.MODE_SCROLLABLE
        }
        VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
    }

   
    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun toTitleCase(text: String): String {
            val inputString = text.lowercase(Locale.getDefault())
            val explode = inputString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }

            var resultString = StringBuilder()

            for ((index, element) in explode.withIndex()) {
                // A space goes before every word except the first, so words are joined without a
                // leading space.
                if (index > 0 && element.isNotEmpty()) resultString.append(" ")

                resultString.append(element[0].uppercase(Locale.getDefault())).append(element.substring(1))
            }
            return resultString.toString()
        }

        @JvmStatic
        var storeTitle: String? = null

        /** The kind of the pack being downloaded ("BG", "frames", "GSS", "GSH"): the reward callbacks read it back. */
        @JvmField
        var materialType: String = ""

    }


    /**
     * Keeps the fragment instances and their titles in two parallel lists at the same indices.
     * getItem returns the stored instance whenever the pager asks for a position again.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter {
        val fragments = ArrayList<Fragment>()
        val pageTitles = ArrayList<String>()

        constructor(supportFragmentManager: FragmentManager) : super(supportFragmentManager)

        /**
         * Every page gets the same two extras as its arguments, so each fragment can tell how the
         * store was opened. Arguments are set here, before the pager ever attaches the fragment.
         */
        fun addFragment(fragment: Fragment, title: String) {
            val bundle= Bundle()
            bundle.putString("isFrom", sourceFrom)
            bundle.putString("isFromPage", sourcePage)

            fragment.arguments = bundle
            fragments.add(fragment)
            pageTitles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }


        override fun getPageTitle(position: Int): CharSequence {
            return pageTitles[position]
        }

    }

    /**
     * Fires while the listener is registered. Any active subscription makes the app pro and shows
     * the success dialog, and none resets it to free.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog?.dismissAllowingStateLoss()
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            val activity = mainActivity
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO
            showPurchaseSuccessDialog(false)
        } else Utility.proVersion = SnapcialPro.SNAPCIAL_FREE
    }

    /**
     * Opens the large purchase dialog tagged with this class name and passes a callback that does
     * nothing.
     */
    fun openPurchaseDialog(){
        this.showBigPurchaseDialog(StoreActivtiy::class.java.name, { _, _ -> })
    }
}
