/*
 * Drives bottom-navigation tabs by showing and hiding one fragment per menu id in a single
 * container, and keeps a short deque of visited ids for the back button. setupWithBottomNav must
 * run before selectItem, backToPreviousTab or back handling, because it sets the lateinit view and
 * the listener that turns a popped id back into a selection. Selecting an id on the view re-enters
 * the selection listener, which shows that fragment and pushes its id again.
 */
package by.zalrezo.main.navigation

import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.ArrayDeque
import kotlin.text.toIntOrNull

class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val fragmentsProvider: FragmentsProvider
) {
    private lateinit var bottomNav: BottomNavigationView
    private var currentFragment: Fragment? = null
    private var previousItemId: Int? = null
    /**
     * The head is the current tab. For example, tapping A, then B, then C leaves [C, A]; back then
     * pops C and selects A.
     */
    private var backStack: ArrayDeque<Int> = ArrayDeque<Int>()
    private var backstackChangeListener: ((Int) -> Unit)? = null

    fun setupWithBottomNav(bn: BottomNavigationView, onMenuItemClickListener: (Int) -> Boolean) {
        bottomNav = bn
        bn.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                // Do nothing if menu item is already selected(checked)
                if (menuItem.isChecked) {
                    return false
                }
                // Get fragment by id
                with(menuItem.itemId) fragmentId@{
                    // with is inline, so these returns leave onNavigationItemSelected itself, and
                    // the label names the menu id as receiver. A false from the caller's listener
                    // keeps the old tab selected.
                    if (!onMenuItemClickListener.invoke(this@fragmentId)) {
                        return false
                    }
                    val fragment = fragmentsProvider.get(this@fragmentId)
                    if (fragment != null) {
                        showHideFragment(fragment, this@fragmentId)
                        // The view marks the new item selected only after this listener returns
                        // true, so this still reads the tab being left.
                        previousItemId = bottomNav.selectedItemId
                        return true
                    } else {
                        // There is no fragment for this id (RootFragmentsProvider gives none for
                        // menu_add), so false leaves the item unselected.
                        return false
                    }
                }
            }
        })

        backstackChangeListener = {
            bottomNav.selectedItemId = it
        }
    }

    /**
     * Handles back button press event.
     * Restores previous [currentFragment]
     * Restores previous bottom bar menu item selection
     *
     * @return if pre-action was performed
     */
    fun handleBackPress() = popNavigationStack()

    fun selectItem(@IdRes id: Int) {
        bottomNav.selectedItemId = id
    }

    /**
     * Replaces everything in the container and records the id, without changing the bottom bar's
     * selection.
     */
    fun rootFragment(@IdRes id: Int) {
        fragmentsProvider.get(id)?.let { fragment ->
            replace(fragment, id)
        }
    }

    fun backToPreviousTab() {
        previousItemId?.let {
            bottomNav.selectedItemId = it
        }
    }

    /**
     * Shows [fragment] (adding it if it is not added yet) and hides
     * the other visible fragments known to the provider.
     */
    private fun showHideFragment(fragment: Fragment, @IdRes fragmentId: Int) {
        val ft = fragmentManager.beginTransaction()

        if (!fragment.isAdded) {
            // The tag is the id as a string, which the hiding loop below parses back to match
            // fragments to menu ids.
            ft.add(containerId, fragment, fragmentId.toString())
        } else {
            ft.show(fragment)
        }
        fragmentManager.fragments.forEach { f ->
            val tag = f.tag
            val id = if (tag.isNullOrEmpty()) -1 else tag.toIntOrNull() ?: -1
            // Hides only visible fragments whose tag is an id the provider accepts, so other
            // fragments in the manager are left as they are.
            if (f.isVisible && fragmentsProvider.isAvailable(
                    f.tag?.toIntOrNull() ?: -1
                ) && fragmentId != id
            ) {
                ft.hide(f)
            }
        }

        // Once there are two or more entries, the head (the tab being left) is dropped, so the
        // first tab stays at the bottom as the back target.
        if (backStack.size > 1) {
            backStack.pop()
        }

        addToBackStack(fragmentId)

        currentFragment = fragment
        // Commits synchronously and allows state loss, so the switch takes effect even after the
        // state has been saved.
        ft.commitNowAllowingStateLoss()
    }

    private fun replace(fragment: Fragment?, @IdRes fragmentId: Int) {
        fragment ?: return
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, fragmentId.toString())
            .commitNowAllowingStateLoss()
        currentFragment = fragment
        addToBackStack(fragmentId)
    }

    private fun addToBackStack(@IdRes fragmentId: Int) {
        // A revisited id moves to the head instead of appearing twice. When the size reaches 5,
        // the oldest tail entry is removed, leaving at most four.
        backStack.removeLastOccurrence(fragmentId)
        backStack.push(fragmentId)
        if (backStack.size >= 5) {
            backStack.removeLast()
        }
    }

    /**
     * Pops the current item from the back stack and selects the previous one.
     *
     * @return true if a previous item was selected
     */
    private fun popNavigationStack(): Boolean {
        if (backStack.size <= 0) return false

        //remove current
        backStack.pop()
        // poll also removes the previous id, and selecting it again through
        // backstackChangeListener pushes it back as the head. If nothing is left, returning false
        // lets the caller run its default back action.
        val previousItem = backStack.poll()

        previousItem?.let {
            backstackChangeListener?.invoke(it)
            return true
        }

        return false
    }
}
