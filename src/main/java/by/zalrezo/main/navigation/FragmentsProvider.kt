/*
 * Fragment lookup by menu item id, plus the ids FragmentNavigator treats as its own tabs when
 * hiding fragments.
 */
package by.zalrezo.main.navigation

import androidx.fragment.app.Fragment

interface FragmentsProvider {
    fun get(fragmentId: Int): Fragment?
    fun isAvailable(fragmentId: Int): Boolean
}
