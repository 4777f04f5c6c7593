/*
 * Implements ResultDialogLauncher. showDialog builds an ErrorDialogFragment from header, message,
 * button and code and shows it with a null tag, or does nothing when the fragment manager is null.
 * createFragment returns a new FavoriteAdvertsFragment.
 */
package daldador.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.ResultDialogLauncher
import by.zalrezo.daldador.ui.ErrorDialogFragment
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment

class DaldaDorNavigatorImpl : ResultDialogLauncher {
    override fun showDialog(fragmentManager: FragmentManager?, header: String?, message: String?, button: String?, code: String?) {
        // Nothing is shown without a fragment manager.
        fragmentManager ?: return
        ErrorDialogFragment.newInstance(header, message, button, code)
            .show(fragmentManager, null)
    }

    override fun createFragment(): Fragment {
        return FavoriteAdvertsFragment.newInstance()
    }
}
