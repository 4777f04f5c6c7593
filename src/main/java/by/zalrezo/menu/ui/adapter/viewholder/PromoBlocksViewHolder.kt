/*
 * An Epoxy model that shows a paged strip of promo blocks with a TabLayout for the page dots. The
 * model passes its listener, item list and target page to the holder. On the holder's first bind
 * it builds a PromoItemsController and wires the pager and tabs once. On every bind it pushes the
 * current items and scrolls to the given page.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import androidx.viewpager2.widget.ViewPager2

import by.zalrezo.menu.R
import by.zalrezo.menu.ui.adapter.PromoItemsController
import by.zalrezo.menu.ui.data.PromoItem
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class PromoBlocksViewHolder : EpoxyModelWithHolder<PromoBlocksViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    var position: Int = 0

    @EpoxyAttribute
    lateinit var items: List<PromoItem>

    override fun getDefaultLayout(): Int = R.layout.menu_view_promo_blocks

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(listener, items, position)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val viewPager: ViewPager2 by bindView(R.id.promos)
        private val tabLayout: TabLayout by bindView(R.id.tabLayout)

        private var controller: PromoItemsController? = null

        fun bind(listener: Listener, items: List<PromoItem>, position: Int) {
            // The null controller marks a fresh holder, so the adapter, transformer and tab
            // mediator are set up only once. Later binds change only the items and the page.
            if (controller == null) {
                controller = PromoItemsController(listener)
                viewPager.adapter = controller?.adapter
                viewPager.offscreenPageLimit = 3

                viewPager.setPageTransformer { page, position ->
                    val itemOffset = Android.dp(11) + Android.dp(8) * 2
                    page.translationX = -itemOffset * position
                }

                TabLayoutMediator(tabLayout, viewPager) { _, _ ->
                    // Tabs need no text or icon.
                }.attach()
            }
            // The items are handed to the controller before the page is set, so on a first bind the
            // adapter already holds the page it targets.
            controller?.items = items
            viewPager.setCurrentItem(position, true)
        }
    }

    /**
     * Adds no callbacks of its own, so the listener passed to PromoItemsController is a
     * PromoViewHolder.Listener.
     */
    interface Listener : PromoViewHolder.Listener
}
