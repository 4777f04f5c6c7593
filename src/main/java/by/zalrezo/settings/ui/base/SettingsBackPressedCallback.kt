/*
 * Intercepts back in a settings screen to ask about saving; declining disables this callback
 * first, so the repeated back press passes on instead of reopening the dialog.
 */
package by.zalrezo.settings.ui.base

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import by.zalrezo.settings.ui.SettingsActivity

class SettingsBackPressedCallback(
    val fragment: Fragment,
    val action: () -> Unit
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        (fragment.activity as? SettingsActivity)?.showSaveConfirmDialog(
            positiveListener = { action() },
            negativeListener = {
                isEnabled = false
                fragment.activity?.onBackPressed()
            }
        )
    }
}
