/*
 * Connects the favorites screen to the app's tab navigation. It creates the favorites fragment or
 * activity, and it switches an already shown fragment to the tab named by a string.
 */
package by.zalrezo.favorites

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.navigation.TabNavigator
import by.zalrezo.favorites.ui.FavoritesActivity
import by.zalrezo.favorites.ui.FavoritesFragment

class FavoritesTabNavigator : TabNavigator {
    /**
     * Fragments of another type, and fragments that are not alive, are left untouched. Unknown tab
     * names select index 0, the same as "ads".
     */
    override fun openTab(fragment: Fragment, tab: String) {
        (fragment as? FavoritesFragment)?.apply {
            if (isAlive) {
                selectTab(
                    when (tab) {
                        "ads" -> 0

                        "searches" -> 1

                        "subscriptions" -> 2

                        "adshistory" -> 3

                        else -> 0
                    }
                )
            }
        }
    }

    override fun createFragment(): Fragment {
        return FavoritesFragment.createDefault()
    }

    override fun createIntent(context: Context, tab: String): Intent {
        return FavoritesActivity.createIntent(context, tab)
    }
}
