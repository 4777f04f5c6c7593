/*
 * Creates each tab's fragment from FeatureProvider on first request and caches it by menu item id
 * for later lookups.
 */
package main.navigation

import androidx.fragment.app.Fragment
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.main.R
import app.mediator.FeatureProvider

class FragmentsProviderImpl(
    private val mediator: FeatureProvider,
    private val appPreferences: AppPreferences
) : FragmentsProvider {

    /**
     * Only non-null fragments are stored, so an id whose creation returned null is tried again on
     * every get.
     */
    private val fragmentCache = HashMap<Int, Fragment>()

    private val tabItemIds = arrayOf(
        R.id.menu_listing,
        R.id.menu_market,
        R.id.menu_favorites,
        R.id.menu_messages,
        R.id.menu_profile,
        R.id.menu_add
    )

    override fun isFragmentVisible(id: Int): Boolean {
        // Returns false for any id whose fragment hasn't been created yet.
        return fragmentCache[id]?.isVisible == true
    }

    override fun isTopLevelItem(id: Int): Boolean = tabItemIds.contains(id)
    override fun findFragment(id: Int): Fragment? = fragmentCache[id]
    override fun get(id: Int): Fragment? = fragmentCache[id] ?: createFragment(id)?.also {
        fragmentCache[id] = it
    }

    private fun createFragment(id: Int): Fragment? {
        // Ids outside the six tab ids throw NotImplementedError instead of returning null.
        val fragment: Fragment? = when (id) {
            R.id.menu_listing -> mediator.listingFeatureApi.listingFragment(null)
            R.id.menu_market -> mediator.mediatorFeatureApi.getFragment()
            R.id.menu_favorites -> mediator.tabNavigator.createFragment()
            // The messages tab gets a fragment only while the mcEnabled preference is set, and
            // this is checked at creation time.
            R.id.menu_messages -> if (appPreferences.mcEnabled) {
                mediator.messagingFeature.createFragment()
            } else null
            R.id.menu_profile -> mediator.profileFeatureApi.getProfileFragment()
            R.id.menu_add -> null // the add item has no fragment
            else -> throw NotImplementedError("This fragment (screen) is not yet implemented")
        }
        return fragment
    }

}
