/*
 * Maps the five bottom-menu ids to root fragments created through the mediator's feature APIs, and
 * caches each one so the navigator shows the same instance again.
 */
package by.zalrezo.main.navigation

import androidx.fragment.app.Fragment
import by.zalrezo.main.R
import by.zalrezo.re.mediator.Mediator

class RootFragmentsProvider(private val mediator: Mediator) : FragmentsProvider {
    /**
     * menu_add is listed here, so isAvailable accepts it even though it never has a fragment.
     */
    private val availableIds: Array<Int> = arrayOf(
        R.id.menu_listing,
        R.id.menu_favorites,
        R.id.menu_messages,
        R.id.menu_profile,
        R.id.menu_add
    )
    private val fragmentsCache = HashMap<Int, Fragment?>();

    /**
     * A cached null reads the same as a miss, so menu_add goes through instantiateFragment on
     * every call and still yields null.
     */
    override fun get(fragmentId: Int) = fragmentsCache[fragmentId]
        ?: instantiateFragment(fragmentId).also { fragmentsCache[fragmentId] = it }

    override fun isAvailable(fragmentId: Int): Boolean {
        return fragmentId in availableIds
    }

    private fun instantiateFragment(fragmentId: Int): Fragment? {
        // Any id outside the five throws NotImplementedError rather than returning null.
        return when (fragmentId) {
            R.id.menu_listing -> mediator.listing().generalListingFragment(null)
            R.id.menu_favorites -> mediator.favorites().favoritesFragment()
            R.id.menu_messages -> mediator.legacyFeatureApi().messagesFragment()
            R.id.menu_profile -> mediator.menu().menuFragment()
            R.id.menu_add -> null
            else -> throw NotImplementedError("This fragment (screen) is not yet implemented")
        }
    }

}
