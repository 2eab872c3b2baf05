/*
 * Supplies tab titles to a TabLayoutMediator from an untyped list, with mode choosing the element
 * type each position is cast to. Modes 0, 2, 6 and 9 read Sticker titles, modes 1 and 7 read
 * CategoryTable, and mode 4 reads TagsHomeTable. Mode 8 and any unlisted mode read
 * TemplateCategory, while mode 5 uses the element itself as the text.
 */
package pelroro

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.snapcial.template.adapter.TemplateCategory

class TabTitleConfigurator(private val list: ArrayList<*>,private val mode: Int):
    TabLayoutMediator.TabConfigurationStrategy{
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(mode){
           // A wrong element type or an out-of-range position throws here, as it does in the other
           // plain casts.
           0->tab.setText((list.get(position) as Sticker).title)
           1->tab.setText((list.get(position) as CategoryTable).title)
           2->tab.setText((list.get(position) as Sticker).title)
            // Mode 3 alone tolerates a missing or null element; getOrNull yields null and the
            // title falls back, so position 4 becomes "Tab 4". A non-null element of another type
            // still throws.
            3-> tab.setText((list.getOrNull(position) as FramesLatest?).let {
            it?.title ?: "Tab $position"
           }
           )
           4->tab.setText((list.get(position)as TagsHomeTable).title)
           5->tab.setText(list.get(position)as CharSequence)
            6-> tab.setText((list.get(position)as Sticker).title)
            7-> tab.setText((list.get(position)as CategoryTable).title)
            8-> tab.setText((list.get(position)as TemplateCategory).title)
            9-> {
                // An out-of-range position is ignored and leaves the tab text unset, but a wrong
                // element type still throws.
                try {
                    tab.setText((list.get(position) as Sticker).title)
                } catch (e: java.lang.IndexOutOfBoundsException){}
            }
           else-> tab.setText((list.get(position)as TemplateCategory).title)

        }
    }

}
