/*
 * Hosts the store screen: a ViewPager2 of seven category fragments under a tab strip, and a
 * toolbar whose title and up icon follow where the user is. onCreate fills the adapter's fragment
 * list in the same order as the tab titles, then sets the adapter and attaches the tab mediator.
 * Fragments report back through onStickerItemClick, which hides or shows the strip and locks
 * swiping, and through the adapter callback, which passes on a chosen FileInfo or stores a
 * category name as the title. The back key and the toolbar home button both run
 * handleBackNavigation, which weighs isStoreRoot, the strip's visibility and the current tab's
 * detail layout to either step back to a list or finish.
 */
package com.syneno.snapcial.store.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.SpiralRoot
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityNewStoreBinding
import com.syneno.snapcial.store.OnStickerItemClickListener
import com.syneno.snapcial.store.adapter.StoreViewpagerAdapter
import com.syneno.snapcial.store.fragment.BackgroundFragment
import com.syneno.snapcial.store.fragment.CollageFragment
import com.syneno.snapcial.store.fragment.FilterFragment
import com.syneno.snapcial.store.fragment.FontFragment
import com.syneno.snapcial.store.fragment.FrameFragment
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.CollageCallback4

class NewStoreActivity : SpiralRoot(), OnStickerItemClickListener {
    /**
     * Built on first access, which onCreate makes through setContentView; the NONE mode skips
     * locking, so it must only be touched from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNewStoreBinding.inflate(layoutInflater)
    }

    /**
     * The fragment list is empty here and is filled in onCreate's coroutine; the last argument is
     * the callback fragments use to send results back to this activity.
     */
    val viewPagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StoreViewpagerAdapter(
            supportFragmentManager,
            lifecycle,
            arrayListOf("Background", "Sticker", "Frame", "Font", "Template", "Filter", "Collage"),
            { info: Any? ->
                // A chosen item comes back as FileInfo and goes to the caller; a name titles the page.
                if (info is FileInfo) CollageCallback4(this, 2).invoke(info)
                // A FileInfo is not a String, so it also stops here; only a category name is kept
                // in title, which back navigation later restores to the toolbar.
                val categoryName = info as? String ?: return@StoreViewpagerAdapter
                title = categoryName
                setToolbarTitle(categoryName)
            }
        )
    }

    /**
     * With isSetTittle true the toolbar text becomes the store name at the root or the saved
     * category title otherwise, and the icon is a back arrow; with false only the icon changes, to
     * a close mark. Either way the up button is switched on.
     */
    fun updateActionBar(isSetTittle: Boolean) {
        if (isSetTittle) {
            if (isStoreRoot) {
                setToolbarTitle(getString(R.string.store))
            } else {
                setToolbarTitle(title)
            }
        }
        supportActionBar?.let {
            it.setHomeAsUpIndicator(
                if (isSetTittle) R.drawable.ic_back_white
                else R.drawable.ic_close_dialog_action_bar
            )
        }
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // resetFontScale is applied to the incoming context before the activity binds to it, so
        // every resource and layout lookup in this activity goes through that context.
        super.attachBaseContext(newBase.resetFontScale())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs the same path as the toolbar home button; returning true consumes the key
            // so the default back handling does not also close the activity.
            handleBackNavigation(binding, false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun finishActivity(isHomeButton: Boolean) {
        when {
            isHomeButton -> {
                finish()
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Set once in onCreate from the launch intent and not changed after, so it fixes which branch
     * of handleBackNavigation runs.
     */
    var isStoreRoot: Boolean = false

    // Closes an open category inside the current tab before leaving the store.
    private fun handleBackNavigation(binding: ActivityNewStoreBinding, isHomeButton: Boolean) {
        // At the root with the strip showing there is nothing open to close, so back leaves at
        // once.
        if (isStoreRoot && binding.tbStore.visibility == View.VISIBLE) {
            finishActivity(isHomeButton)
            return
        }
        // Opened on a page: the toolbar gets the back icon and saved title first, then the current
        // tab decides whether an open detail layout closes or the activity finishes.
        if (!isStoreRoot) {
            updateActionBar(true)
            val fragment =
                viewPagerAdapter.fragments.getOrNull(binding.vp2Store.currentItem)
            if (fragment == null) {
                finishActivity(isHomeButton)
            } else {
                when (fragment) {
                    is BackgroundFragment -> {
                        // With no detail layout shown the list is up already, so back leaves.
                        // Otherwise the detail layout is swapped back for the list.
                        if (fragment.binding?.detailLayout?.visibility != View.VISIBLE) {
                            finishActivity(isHomeButton)
                        } else {
                            setToolbarTitle(title)
                            fragment.binding?.let {
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                                it.detailHeader.visibility = View.GONE
                                ( fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                        false
                                    )
                            }
                        }
                    }

                    is FrameFragment -> {
                        // Frames get the same visibility check but only swap the detail layout
                        // back for the list; they have no header to hide.
                        if (fragment.binding?.detailLayout?.visibility != View.VISIBLE) {
                            finishActivity(isHomeButton)
                        } else {
                            setToolbarTitle(title)
                            fragment.binding?.let {
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }
                    }

                    is FilterFragment -> {
                        if (fragment.binding?.detailLayout?.visibility != View.VISIBLE) {
                            finishActivity(isHomeButton)
                        } else {
                            setToolbarTitle(title)
                            // When the fragment is attached its activity is this one, so the cast
                            // reaches onStickerItemClick(false), which shows the strip and turns
                            // swiping back on before the list returns.
                            fragment.binding?.let {
                                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                    false
                                )
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }
                    }

                    is StickerFragment -> {
                        if (fragment.binding?.detailLayout?.visibility != View.VISIBLE) {
                            finishActivity(isHomeButton)
                        } else {
                            setToolbarTitle(title)
                            fragment.binding?.let {
                                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                    false
                                )
                                it.detailLayout.visibility = View.GONE
                                it.detailHeader.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }
                    }

                    is FontFragment -> {
                        // Font, template and collage tabs have no detail state checked here, so
                        // back finishes from them.
                        finishActivity(isHomeButton)
                    }

                    is TemplateMenuFragment -> {
                        finishActivity(isHomeButton)
                    }

                    is CollageFragment->{
                        finishActivity(isHomeButton)
                    }

                    else -> {
                        finishActivity(isHomeButton)
                    }
                }
            }
        } else {
            // At the root the strip is hidden only by onStickerItemClick(true); back shows it
            // again and resets the current tab to its list instead of leaving. Example: on the
            // Sticker tab with its detail open, back hides the detail and header and shows the
            // list.
            if (binding.tbStore.visibility != View.VISIBLE) {
                binding.tbStore.visibility = View.VISIBLE
                updateActionBar(true)

                val fragment =
                    viewPagerAdapter.fragments.getOrNull(binding.vp2Store.currentItem)
                if (fragment == null) {
                    finishActivity(isHomeButton)
                } else {
                    // Tabs not matched here, such as font or template, only get the strip back;
                    // this branch does not finish unless the fragment is missing.
                    when (fragment) {
                        is FrameFragment -> {
                            fragment.binding?.let {
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }

                        is FilterFragment -> {
                            fragment.binding?.let {
                                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                    false
                                )
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }

                        is StickerFragment -> {
                            fragment.binding?.let {
                                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                    false
                                )
                                it.detailLayout.visibility = View.GONE
                                it.detailHeader.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                            }
                        }

                        is BackgroundFragment -> {
                            fragment.binding?.let {
                                it.detailLayout.visibility = View.GONE
                                it.listLayout.visibility = View.VISIBLE
                                it.detailHeader.visibility = View.GONE

                                (fragment.activity as? OnStickerItemClickListener)?.onStickerItemClick(
                                    false
                                )
                            }
                        }

                    }
                }
            } else {
                // Root with the strip already visible and reached here means there is nothing left
                // to close.
                finishActivity(isHomeButton)
            }
        }
    }

    /**
     * Declared in this class, it hides the activity's own title property, so every title in this
     * file means this string; it stays empty until the adapter callback sends a category name.
     */
    private var title = ""
    fun setToolbarTitle(title: String) {
        // Only the custom toolbar text view changes; the action bar's own title is left alone.
        binding.textToolbar.text = title
    }

    /**
     * true hides the tab strip and stops swiping so a fragment's detail view cannot be paged away;
     * false restores both.
     */
    override fun onStickerItemClick(isHideStrip: Boolean) {
        if (isHideStrip) {
            binding.tbStore.visibility = View.GONE
            binding.vp2Store.isUserInputEnabled = false
        } else {
            binding.tbStore.visibility = View.VISIBLE
            binding.vp2Store.isUserInputEnabled = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackNavigation(binding, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge() // Aligns content edge-to-edge
        // These legacy flags hide the status and navigation bars in sticky immersive mode and ask
        // for dark status bar icons.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        )
        setContentView(binding.root)
        // The root is padded by the system bar insets so the toolbar and pager are not drawn under
        // the bars that edge-to-edge allows.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(top = systemBarInsets.top, bottom = systemBarInsets.bottom)
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }

        // The store's pages (frame sets, collage downloads) read isNetworkValidated, which the network
        // callback sets; as on home, it is registered when the store is created.
        registerNetworkCallback()
        setSupportActionBar(binding.toolbar)
        // Opened with no page (home's Store tile) the store is at its root, as its setup coroutine sets it.
        isStoreRoot = (intent.getStringExtra("is_from_page") ?: getString(R.string.store)) == getString(R.string.store)
        supportActionBar?.show()
        // The up arrow stays off until updateActionBar turns it on during back handling.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        lifecycleScope.launch {
            binding.apply {
                try {
                    val titles = arrayOf(
                        getString(R.string.background),
                        getString(R.string.stickers),
                        getString(R.string.frame),
                        getString(R.string.font),
                        getString(R.string.title_template),
                        getString(R.string.filter),
                        getString(R.string.title_collage)
                    )
                    // Clearing first keeps exactly these seven entries, in the same order as
                    // titles, which both the tab mediator and handleBackNavigation rely on when
                    // they index by position.
                    viewPagerAdapter.fragments.clear()
                    viewPagerAdapter.fragments.addAll(
                        listOf(
                            BackgroundFragment(),
                            StickerFragment(),
                            FrameFragment(),
                            FontFragment(),
                            TemplateMenuFragment(),
                            FilterFragment(),
                            CollageFragment()
                        )
                    )
                    val fragments = ArrayList<String>()
                    // The mediator calls this block once per tab position to set that tab's text
                    // from titles.
                    val tabLayoutMediator = TabLayoutMediator(
                        tbStore, vp2Store
                    ) { tab, position ->
                        fragments.add(titles[position])
                        tab.text = titles[position]
                    }
                    launch(Dispatchers.Main) {
                        // The adapter must be set before attach, since TabLayoutMediator.attach
                        // throws when the ViewPager2 has no adapter.
                        vp2Store.adapter = viewPagerAdapter
                        tabLayoutMediator.attach()
                        vp2Store.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            // Swiping is turned off while the template tab is shown.
                            override fun onPageSelected(position: Int) {
                                // The titles are in position order. Swiping stays on for every
                                // page whose title is not the localized template title.
                                vp2Store.isUserInputEnabled = titles[position] != getString(R.string.title_template)
                            }
                        })
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        const val initialMode: Int = 0
    }
}
