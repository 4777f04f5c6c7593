/*
 * Creates a Fragment with no arguments, the same shape as FragmentProvider.
 */
package app.navigation

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(): Fragment
}
