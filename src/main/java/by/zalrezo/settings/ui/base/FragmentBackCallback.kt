/*
 * Intercepts back presses for a fragment and shows SettingsActivity's save-confirmation dialog,
 * which either runs the given action or lets the back press proceed.
 */
package by.zalrezo.settings.ui.base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import by.zalrezo.settings.ui.SettingsActivity

class FragmentBackCallback(
    val fragment: Fragment,
    val action: () -> Unit
) : OnBackPressedCallback(enabled = true) {

    private fun invokeAction() = action()

    private fun disableAndGoBack() {
        // Disabling first lets the repeated back press skip this callback instead of reopening the
        // dialog.
        isEnabled = false
        fragment.activity?.onBackPressed()
    }

    override fun handleOnBackPressed() {
        (fragment.activity as? SettingsActivity)?.apply {
            showSaveConfirmDialog(::invokeAction, ::disableAndGoBack)
        }
    }
}
