/*
 * Creates a Fragment, opens a named tab on a given fragment, or builds an Intent for a named tab.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface TabNavigator {
    fun createFragment(): Fragment

    fun openTab(fragment: Fragment, tab: String)

    fun createIntent(context: Context, tab: String): Intent
}
