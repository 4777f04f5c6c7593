/*
 * Drives tab navigation for a bottom navigation bar, with fragments supplied by FragmentsProvider.
 * bind attaches the bar and its item listener, and switchTo shows the chosen tab's fragment while
 * hiding the other top-level ones. A back stack of item ids records each visit, and popBack hands
 * the previous id to a callback that selects it on the bar. bind must run before selectItem,
 * because the bar is a lateinit field.
 */
package main.navigation

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.DelayedRunner
import by.zalrezo.main.ui.widget.bottomnavigation.BottomNavigationView
import java.util.ArrayDeque

class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val fragmentsProvider: FragmentsProvider
) {

    private lateinit var bottomNav: BottomNavigationView
    private var selectedItemId: Int? = null
    private val backStack = ArrayDeque<Int>()
    /**
     * Moves id to the head, dropping any earlier occurrence, then removes the oldest entry once
     * the size reaches 5, so at most 4 ids remain: [3,2,1,0] plus 4 gives [4,3,2,1].
     */
    fun pushBackStack(id: Int) {
        backStack.removeLastOccurrence(id)
        backStack.push(id)
        if (backStack.size >= 5) backStack.removeLast()
    }

    private var currentFragment: Fragment? = null
    private var onSelectedCallback: ((Int) -> Unit)? = null

    fun hasFragmentFor(itemId: Int): Boolean {
        return fragmentsProvider.isFragmentVisible(itemId)
    }

    fun getFragment(itemId: Int): Fragment? {
        return fragmentsProvider.findFragment(itemId)
    }

    fun navigateBack(): Boolean {
        return popBack()
    }

    /**
     * Drops the head, then takes the next id and passes it to the callback set in bind. With one
     * entry left, the stack is emptied and the method returns false.
     */
    fun popBack(): Boolean {
        if (backStack.size <= 0) return false
        backStack.pop() // current page
        backStack.poll()?.let {
            onSelectedCallback?.invoke(it)
            return true
        }
        return false
    }

    /**
     * Replaces the container's content, whereas switchTo keeps fragments and hides them. The id is
     * recorded without popping the head.
     */
    fun showFragment(fragment: Fragment?, id: Int) {
        if (fragment == null) return
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, id.toString())
            .commit()
        currentFragment = fragment
        pushBackStack(id)
    }

    fun showFragmentById(id: Int) {
        fragmentsProvider.get(id)?.let { fragment ->
            showFragment(fragment, id)
        }
    }

    fun selectItem(id: Int, callback: ((Fragment) -> Unit)? = null) {
        bottomNav.selectedItemId = id

        if (callback != null) {
            DelayedRunner.runWhen(100L, {
                getFragment(id)?.let { callback.invoke(it) }
            }) {
                hasFragmentFor(id)
            }
        }
    }

    fun bind(bn: BottomNavigationView, onMenuItemClickListener: (MenuItem) -> Boolean) {
        bottomNav = bn
        bn.setOnItemSelectedListener { menuItem ->
            if (menuItem.isChecked) {
                onMenuItemClickListener(menuItem)
                return@setOnItemSelectedListener false
            }
            val itemId = menuItem.itemId
            if (onMenuItemClickListener(menuItem) == false) {
                return@setOnItemSelectedListener false
            }
            val fragment = fragmentsProvider.get(itemId) ?: return@setOnItemSelectedListener false
            switchTo(fragment, itemId)
            selectedItemId = bottomNav.selectedItemId
            true
        }
        onSelectedCallback = { bottomNav.selectedItemId = it }
    }

    fun switchTo(fragment: Fragment, fragmentId: Int) {
        val ft = fragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            ft.add(containerId, fragment, fragmentId.toString())
        } else {
            ft.show(fragment)
        }
        fragmentManager.fragments.forEach { f ->
            val id = f.tag?.toIntOrNull() ?: -1
            // Tags that aren't integers become -1, and every other top-level fragment is hidden.
            if (fragmentsProvider.isTopLevelItem(id) && fragmentId != id) {
                ft.hide(f)
            }
        }
        // With more than one entry, the head is replaced rather than kept: [A,B] switching to C
        // gives [C,B], while [A] gives [C,A].
        if (backStack.size > 1) backStack.pop()

        pushBackStack(fragmentId)
        currentFragment = fragment
        ft.commit()
    }
}
