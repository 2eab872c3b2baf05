/*
 * Builds every page of a ViewPager2 ahead of time and funnels each page's selection into the one
 * onSelection callback. In sticker mode there is one TemplateStickerFragment per Sticker.
 * Otherwise there is one page per category: category "-1" gets a TabColorFragment and every other
 * category gets a TemplateBackgroundFragment. init stores the pages in fragments and also rewires
 * fragments that the fragment manager restored, and createFragment simply returns the stored
 * instance at that position. appendItems grows list and fragments together with new sticker pages
 * and refreshes the pager.
 */
package com.syneno.snapcial.template.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.db.rooms.Sticker
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.effects.TabColorFragment
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import com.syneno.snapcial.template.fragment.TemplateStickerFragment
import androidx.fragment.app.FragmentManager

class AssetPagerAdapter(
    val isSticker: Boolean,
    val list: ArrayList<Sticker>,
    categories: ArrayList<TemplateCategory>,
    fragmentManager: FragmentManager,
    life: Lifecycle,
    val onSelection: (String, Int, GradiantColor?) -> Unit,
) : FragmentStateAdapter(fragmentManager, life) {

    /**
     * Index equals pager position, and createFragment hands out these same objects, so each
     * position maps to one fragment instance for the adapter's lifetime.
     */
    val fragments = ArrayList<Fragment>()

    init {
        if (isSticker) {
            for (i in 0 until list.size) {
                val fragment = TemplateStickerFragment()
                val bundle = Bundle()
                bundle.putString("id", list[i].id)
                // Only stickers with id "s1" or "s2" get an imagesList argument; every other page
                // receives just its id.
                if (list[i].id == "s1" || list[i].id == "s2") {
                    bundle.putString("imagesList", list[i].imagesList)
                }
                fragment.arguments = bundle

                // The package, id and third value reach onSelection unchanged.
                fragment.onItemSelected = { pkg, id ,anim->
                    onSelection(pkg, id,anim)
                }

                this.fragments.add(fragment)
            }
        } else {
            for (i in 0 until categories.size) {

                // Category "-1" shows the color picker tab
                if (categories[i].id == "-1") {
                    val fragment = TabColorFragment()
                    val bundle = Bundle()
                    bundle.putInt("isTemplate", 1)
                    fragment.arguments = bundle
                    fragment.colorListener = object : ColorBackgroundListener {
                        override fun onColorSelected(colorCode: Int) {
                            // A solid color arrives as an empty package, the color int in the id
                            // slot and a null gradient.
                            onSelection("", colorCode, null)
                        }

                        override fun onGradientSelected(gradiantColors: GradiantColor) {
                            // A gradient arrives with -1 in the id slot, so callers tell it apart
                            // from a solid color by the non-null third argument.
                            onSelection("", -1,gradiantColors)
                        }
                    }
                    fragments.add(fragment)
                    // Skips the background page so this category yields exactly one fragment, the
                    // color tab.
                    continue
                }
                val fragment = TemplateBackgroundFragment()
                val bundle = Bundle()
                bundle.putString("id", categories[i].id)
                fragment.arguments = bundle

                // Background pages ignore their third value and always forward null.
                fragment.selectionCallback = { pkg, id, _ ->
                    onSelection(pkg, id, null)
                }
                this.fragments.add(fragment)
            }
        }

        // Pages restored by the fragment manager are not rebuilt by createFragment, so they get
        // the same callbacks here. Another pager may share the fragment manager, so only the
        // page types this adapter builds are taken.
        for (restored in fragmentManager.fragments) {
            // FragmentStateAdapter tags its pages "f" plus the item id, so fragments with any
            // other tag or no tag are left alone.
            if (restored.tag?.startsWith("f") != true) continue
            when {
                isSticker && restored is TemplateStickerFragment -> restored.onItemSelected = { pkg, id, anim ->
                    onSelection(pkg, id, anim)
                }
                !isSticker && restored is TemplateBackgroundFragment -> restored.selectionCallback = { pkg, id, _ ->
                    onSelection(pkg, id, null)
                }
                !isSticker && restored is TabColorFragment -> restored.colorListener = object : ColorBackgroundListener {
                    override fun onColorSelected(colorCode: Int) {
                        onSelection("", colorCode, null)
                    }

                    override fun onGradientSelected(gradiantColors: GradiantColor) {
                        onSelection("", -1, gradiantColors)
                    }
                }
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance rather than a new one.
        return this.fragments[position]
    }

    override fun getItemCount(): Int {
        return this.fragments.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(listTemp: ArrayList<Sticker>) {
        // list and fragments are extended together so sticker positions keep lining up; the new
        // pages are sticker pages whatever isSticker is.
        list.addAll(listTemp)
        for (i in listTemp) {
            val fragment = TemplateStickerFragment()
            val bundle = Bundle()
            bundle.putString("id", i.id)
            if (i.id == "s1" || i.id == "s2") {
                bundle.putString("imagesList", i.imagesList)
            }
            fragment.arguments = bundle

            fragment.onItemSelected = { pkg, id,anim ->
                onSelection(pkg, id,anim)
            }

            this.fragments.add(fragment)
        }
        // New pages go at the end, so existing pages keep their positions while the whole pager is
        // rebound.
        notifyDataSetChanged()
    }
}
