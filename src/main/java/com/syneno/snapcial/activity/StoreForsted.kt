/*
 * Opens a one-page store for glass items. The "isFromPage" extra chooses the page: "GSH" shows the
 * glass shape page, and any other value, null included, shows the glass sticker page. The title
 * follows the same choice, and the tab strip is hidden. The pager adapter copies both extras into
 * the page fragment's arguments. While the app is on the free tier, the activity listens for
 * customer info updates and updates the pro flag from active subscriptions.
 */
package com.syneno.snapcial.activity

import com.syneno.launchWindowTask
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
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
import com.syneno.snapcial.fragment.ForstedShapeFragment
import com.syneno.snapcial.fragment.ForstedStickerFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases

class StoreForsted : SpiralRoot(), UpdatedCustomerInfoListener {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    var titleView: TextView? = null
    /**
     * Read from the "isFrom" extra and passed on to the page fragment without being checked here.
     */
    var sourceFrom: String? = ""
    /**
     * Read from the "isFromPage" extra; it decides which single page is shown.
     */
    var sourcePage: String? = ""
    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()
        window.launchWindowTask()
        overridePendingTransition(R.anim.slide_in, 0)
        setContentView(R.layout.activity_store)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        val actionBar = LayoutInflater.from(this).inflate(R.layout.custom_actionbar, null)
        titleView = actionBar.findViewById(R.id.txt_title_ac)
        titleView?.text = "Store"
        if (MainActivity.isNightMode) titleView!!.setTextColor(
            ContextCompat.getColor(this, R.color.white)
        ) else titleView!!.setTextColor(ContextCompat.getColor(this, R.color.black))
        val imgBack: RelativeLayout = actionBar.findViewById(R.id.img_close)
        imgBack.visibility = View.GONE
        supportActionBar?.setCustomView(actionBar)

        // getStringExtra gives null for a missing extra; the empty-string fallback applies only if
        // the read throws.
        sourceFrom = try {
            intent.getStringExtra("isFrom")
        }catch (e:java.lang.Exception){
            e.printStackTrace()
            ""
        }
        sourcePage = try {
            intent.getStringExtra("isFromPage")
        }catch (e:java.lang.Exception){
            e.printStackTrace()
            ""
        }
        // Registered only on the free tier, so a purchase can switch the app to pro through
        // onReceived.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            Purchases.sharedInstance.updatedCustomerInfoListener = this
        }
        viewPager = findViewById(R.id.viewpager)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Example: "GSH" gives "Glass Shape". "GSS", null or any other value falls through to
        // "Glass Sticker".
        if (sourcePage == "GSH") {
            adapter.addFragment(ForstedShapeFragment(), "Glass Shape")
            titleView?.text = "Glass Shape"
        } else {
            adapter.addFragment(ForstedStickerFragment(), "Glass Sticker")
            titleView?.text = "Glass Sticker"
        }

        // The adapter already holds its single page when it is attached, so the pager gets a count
        // of one.
        viewPager!!.adapter = adapter
        Handler().postDelayed({
        }, 100)

        tabLayout = findViewById<TabLayout>(R.id.tabs)
        // The tabs are still linked to the pager, but the strip is hidden because only one page
        // exists.
        tabLayout?.setupWithViewPager(viewPager)
            tabLayout?.visibility = View.GONE
            VApp.jobManager.addJobInBackground(BackgroundsJobs("page"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores fragments and titles in parallel lists, and getItem returns the same stored instance
     * for a position.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter {
        val fragments = ArrayList<Fragment>()
        val pageTitles = ArrayList<String>()

        constructor(supportFragmentManager: FragmentManager) : super(supportFragmentManager)

        /**
         * Both extras go into the fragment's arguments before the pager attaches it.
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
     * Dismisses the loading dialog. Any active subscription sets the pro flag and shows the
     * success dialog; otherwise the flag is set back to free.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        loadingDialog?.dismissAllowingStateLoss()
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            val activity = mainActivity
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO
            showPurchaseSuccessDialog(false)
        } else Utility.proVersion = SnapcialPro.SNAPCIAL_FREE
    }


    companion object{
        @JvmField
        val defaultMode = 0
    }
}
