/*
 * Creates a Fragment or shows a result dialog, and the FragmentManager and all text fields may be
 * null.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface ResultDialogLauncher {
    fun createFragment(): Fragment

    fun showDialog(
        fragmentManager: FragmentManager?,
        header: String?,
        message: String?,
        button: String?,
        code: String?
    )
}
