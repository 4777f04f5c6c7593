/*
 * Feeds a ViewPager2 with one ads fragment per tab item and draws each TabLayout tab with a title
 * and a counter. Assigning items replaces the list and refreshes every page, and bindTab reads the
 * same list, so items must be set before tabs are bound.
 */
package by.zalrezo.newdesign.myads.internal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.internal.ui.ads.MyAdsFragment
import tabs.MyAdsTabItem
import com.google.android.material.tabs.TabLayout

internal class MyAdsTabsAdapter(private val context: Context, fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    var items: List<MyAdsTabItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun bindTab(tab: TabLayout.Tab, position: Int) {
        // Inflating without attaching lets the tab hold the custom view; TabHolder then finds its
        // title and counter views inside it.
        tab.customView = inflater?.inflate(R.layout.item_my_ads_tab, tab.parent, false) ?: return
        TabHolder(tab).bind(context.getString(items[position].titleRes), items[position].count)
    }

    override fun createFragment(position: Int): Fragment = MyAdsFragment.newInstance(items[position].tab)

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from the tab's hash, and containsItem uses the same rule, so a page keeps its
     * fragment while its tab stays in the list.
     */
    override fun getItemId(position: Int): Long = items[position].tab.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.tab.hashCode().toLong() == itemId }

    class TabHolder(tab: TabLayout.Tab) {
        val titleView = tab.customView?.findViewById<TextView>(R.id.tab_title)
        val countView = tab.customView?.findViewById<TextView>(R.id.tab_counter)

        fun bind(title: String?, value: Int) {
            titleView?.text = title
            countView?.text = value.toString()
        }
    }
}
