/*
 * Drives a four-page favorites pager whose fragments come from the feature mediator and whose
 * titles come from string resources. Each tab gets a custom view with a title and a notification
 * badge. The badge flag only applies to position 2. setHasNotification just stores the flag, so
 * callers must follow it with updateTab. bindTab has to run first, because updateTab only rebinds
 * views inside a custom view that bindTab installed.
 */
package favorites.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.mediator.FeatureProvider
import by.zalrezo.feature.favorites.R
import by.zalrezo.resources.R.string
import com.google.android.material.tabs.TabLayout

class FavoritesPagerAdapter constructor(
    private val context: Context,
    private val mediator: FeatureProvider,
    fragment: Fragment,
    // 1: only the current fragment is resumed
) : FragmentPagerAdapter(fragment.childFragmentManager, 1) {
    private var inflater = LayoutInflater.from(context)
    /**
     * Read only through hasNotificationAt, so it affects the tab at position 2 (titled from
     * fav_tab_subscriptions) and no other.
     */
    private var hasNotification = false

    companion object Factory

    /**
     * Looks up the child views once, from whatever custom view the tab has at construction. If the
     * tab has none, both are null and bind does nothing.
     */
    class TabViewHolder(tab: TabLayout.Tab) {
        private val titleView = tab.customView?.let { it.findViewById<TextView>(R.id.text) }

        private val notificationView = tab.customView?.let { it.findViewById<View>(R.id.notification) }

        fun bind(type: String?, hasNotification: Boolean) {
            titleView?.text = type
            notificationView?.visibility = if (hasNotification) View.VISIBLE else View.GONE
        }
    }

    override fun getCount(): Int = 4

    /**
     * Positions outside 0..3 throw, which matches getCount of 4. Position 1 uses getFragment while
     * the others use createFragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> mediator.resultDialogLauncher.createFragment()
            1 -> mediator.searchLauncher.getFragment()
            2 -> mediator.fragmentFactory.createFragment()
            3 -> mediator.fragmentProvider.createFragment()
            else -> throw IllegalStateException("Wrong position:$position")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(string.fav_tab_adverts)
            1 -> context.getString(string.fav_tab_searches)
            2 -> context.getString(string.fav_tab_subscriptions)
            3 -> context.getString(string.fav_tab_adshistory)
            else -> null
        }
    }

    /**
     * Inflates and installs a new custom view on every call, replacing any earlier one.
     */
    fun bindTab(tab: TabLayout.Tab, position: Int) {
        setTabView(tab, getTitle(position), hasNotificationAt(position))
    }

    /**
     * Rebinds text and badge on the existing custom view without inflating, so this is the call to
     * use after setHasNotification.
     */
    fun updateTab(tab: TabLayout.Tab, position: Int) {
        TabViewHolder(tab).bind(getTitle(position), hasNotificationAt(position))
    }

    /**
     * Visible tabs keep their old badge until updateTab or bindTab runs again for position 2.
     */
    fun setHasNotification(hasNotification: Boolean) {
        this.hasNotification = hasNotification
    }

    /**
     * Same mapping as getPageTitle but typed String?. An out-of-range position yields null, which
     * leaves the title text empty.
     */
    private fun getTitle(position: Int) =
        when (position) {
            0 -> context.getString(string.fav_tab_adverts)
            1 -> context.getString(string.fav_tab_searches)
            2 -> context.getString(string.fav_tab_subscriptions)
            3 -> context.getString(string.fav_tab_adshistory)
            else -> null
        }

    private fun hasNotificationAt(position: Int) =
        when (position) {
            2 -> hasNotification
            else -> false
        }

    private fun setTabView(tab: TabLayout.Tab, type: String?, hasNotification: Boolean) {
        // Inflates against tab.view with attachToRoot false, so it gets layout params without
        // being added. setCustomView must come before the holder is created, since the holder
        // reads tab.customView.
        inflater?.inflate(R.layout.fav_tab_favorites, tab.view, false)?.let {
            tab.setCustomView(it)
            TabViewHolder(tab).bind(type, hasNotification)
        }
    }
}
