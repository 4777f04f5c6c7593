/*
 * Supplies ViewPager2 with one MyAdsFragment page per counter item and gives each TabLayout tab a
 * custom view showing a title and a count. Pages and tabs both read the items list by position, so
 * configureTab must run only for positions inside the current list.
 */
package by.zalrezo.newdesign.myads.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragment
import by.zalrezo.newdesign.myads.ui.data.MyAdsCounterTabItem
import com.google.android.material.tabs.TabLayout

/**
 * Адаптер для [TabLayout] со счётчиками
 */
class MyAdsTabsAdapter constructor(
    private val context: Context,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Any assignment refreshes all pages at once, with no per-item diffing.
     */
    var items: List<MyAdsCounterTabItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createFragment(position: Int): Fragment = MyAdsFragment.newInstance(items[position].tab)

    override fun getItemCount(): Int = items.size

    /**
     * Inflates the counter layout without attaching it, sets it as the tab's custom view, then
     * binds the item's string-resource title and numeric value.
     */
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        inflater?.let {
            it.inflate(
                R.layout.myads_tab_counter,
                tab.view,
                false
            )?.also { view ->
                tab.setCustomView(view)
                TabHolder(tab).apply {
                    bind(
                        context.getString(items[position].str),
                        items[position].value
                    )
                }
            }
        }
    }

    /**
     * Finds its views once from the tab's custom view, so it only works after setCustomView has
     * run.
     */
    class TabHolder(tab: TabLayout.Tab) {

        private val titleView: TextView? = tab.customView?.findViewById<TextView>(R.id.title)
        private val counterView: TextView? = tab.customView?.findViewById<TextView>(R.id.counter)

        fun bind(
            title: String,
            value: Int
        ) {
            titleView?.text = title
            counterView?.text = "$value"
        }
    }
}
