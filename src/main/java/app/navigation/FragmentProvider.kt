/*
 * Creates a Fragment with no arguments, the same shape as FragmentFactory.
 */
package app.navigation

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun createFragment(): Fragment
}
