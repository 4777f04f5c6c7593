/*
 * Supplies the four favorites pages through Mediator and draws their tabs with a custom view that
 * holds a title and a badge. Only the subscriptions tab can show the badge, and it follows
 * subscriptionHasNotification, which the caller sets before calling bindTab or updateTab. bindTab
 * inflates and installs the custom view, while updateTab rebinds the view that is already
 * installed, so updateTab must come after bindTab for the same tab.
 */
package by.zalrezo.favorites.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import by.zalrezo.feature.favorites.R.id
import by.zalrezo.feature.favorites.R.layout
import by.zalrezo.resources.R.string
import com.google.android.material.tabs.TabLayout
import xb.Mediator

class FavoritesPagerAdapter(
    private val context: Context,
    private val mediator: Mediator,
    fragment: Fragment
) : FragmentPagerAdapter(fragment.childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Read only when binding, so changing it redraws nothing until updateTab is called.
     */
    var subscriptionHasNotification: Boolean = false
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * Must match the four position constants, because getItem throws for any position outside
     * 0..3.
     */
    override fun getCount(): Int = 4

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position yet.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            FAVORITES_ADVERTS_FRAGMENT -> mediator.favoritesAdverts().createFragment()
            FAVORITES_SEARCHES_FRAGMENT -> mediator.favoritesSearches().createFragment()
            FAVORITES_SUBSCRIPTIONS_FRAGMENT -> mediator.favoritesSubscriptions().createFragment()
            ADSHISTORY_FRAGMENT -> mediator.adsHistory().createFragment()
            else -> throw IllegalStateException("Wrong position:$position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            FAVORITES_ADVERTS_FRAGMENT -> context.getString(string.favorites_tab_adverts)
            FAVORITES_SEARCHES_FRAGMENT -> context.getString(string.favorites_tab_searches)
            FAVORITES_SUBSCRIPTIONS_FRAGMENT -> context.getString(string.favorites_tab_subscriptions)
            ADSHISTORY_FRAGMENT -> context.getString(string.favorites_tab_history)
            else -> null
        }
    }

    /**
     * Same mapping as getPageTitle, but typed as String for TabHolder.
     */
    private fun getTextForPosition(position: Int): String? {
        return when (position) {
            FAVORITES_ADVERTS_FRAGMENT -> context.getString(string.favorites_tab_adverts)
            FAVORITES_SEARCHES_FRAGMENT -> context.getString(string.favorites_tab_searches)
            FAVORITES_SUBSCRIPTIONS_FRAGMENT -> context.getString(string.favorites_tab_subscriptions)
            ADSHISTORY_FRAGMENT -> context.getString(string.favorites_tab_history)
            else -> null
        }
    }

    fun bindTab(tab: TabLayout.Tab, position: Int) {
        bindTab(
            tab,
            getTextForPosition(position),
            getHasNotification(position)
        )
    }

    private fun bindTab(
        tab: TabLayout.Tab,
        text: String?,
        hasNotification: Boolean
    ) {
        // Passing tab.view as parent with attachToRoot false gives correct layout params without
        // attaching the view. If the inflater is null, the tab keeps no custom view.
        val customView = inflater?.inflate(layout.item_favorites_tab, tab.view, false) ?: return
        tab.setCustomView(customView)
        TabHolder(tab).bind(text, hasNotification)
    }

    fun updateTab(tab: TabLayout.Tab, position: Int) {
        val text: String? = getTextForPosition(position)
        val hasNotification = getHasNotification(position)
        // If bindTab never ran for this tab, its customView is null, so both holder views are null
        // and nothing changes.
        TabHolder(tab).bind(text, hasNotification)
    }

    /**
     * For example, position 2 with the flag true yields a visible badge, and every other position
     * yields GONE.
     */
    private fun getHasNotification(position: Int): Boolean {
        return if (position == FAVORITES_SUBSCRIPTIONS_FRAGMENT) {
            subscriptionHasNotification
        } else {
            false
        }
    }


    class TabHolder(tab: TabLayout.Tab) {
        val titleView: TextView? = tab.customView?.findViewById(id.tab_title)
        val badgeView: View? = tab.customView?.findViewById(id.tab_badge)

        fun bind(title: String?, hasNotification: Boolean) {
            titleView?.text = title
            // GONE rather than INVISIBLE, so a hidden badge takes no space beside the title.
            badgeView?.visibility = if (hasNotification) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Each value equals both the page index and the tab index, and getItem, getPageTitle and
         * getTextForPosition all switch on them.
         */
        const val FAVORITES_ADVERTS_FRAGMENT = 0
        const val FAVORITES_SEARCHES_FRAGMENT = 1
        const val FAVORITES_SUBSCRIPTIONS_FRAGMENT = 2
        const val ADSHISTORY_FRAGMENT = 3
    }
}
