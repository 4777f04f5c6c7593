/*
 * Serves as a FragmentFactory for subscriptions, returning SubscriptionsFragment.create() on each
 * call.
 */
package app.favorites

import androidx.fragment.app.Fragment
import app.navigation.FragmentFactory
import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment

class SubscriptionsFragmentProvider : FragmentFactory {

    override fun createFragment(): Fragment {
        return SubscriptionsFragment.create()
    }
}
