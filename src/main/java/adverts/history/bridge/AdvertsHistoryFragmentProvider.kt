/*
 * Supplies the adverts history screen to navigation as a FragmentProvider, building a new fragment
 * on each call.
 */
package adverts.history.bridge

import androidx.fragment.app.Fragment

import by.zalrezo.adverts.history.ui.AdvertsHistoryFragment

import app.navigation.FragmentProvider

class AdvertsHistoryFragmentProvider : FragmentProvider {
    override fun createFragment(): Fragment {
        return AdvertsHistoryFragment.newInstance()
    }
}
