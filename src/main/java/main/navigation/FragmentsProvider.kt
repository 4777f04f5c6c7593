/*
 * Declares how navigation looks up, creates and classifies fragments by menu item id.
 */
package main.navigation

import androidx.fragment.app.Fragment

interface FragmentsProvider {
    fun isFragmentVisible(id: Int): Boolean
    fun isTopLevelItem(id: Int): Boolean
    fun findFragment(id: Int): Fragment?
    fun get(id: Int): Fragment?
}
