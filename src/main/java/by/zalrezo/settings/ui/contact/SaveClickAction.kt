/*
 * A no-argument function that forwards a save click to the fragment's view model.
 */
package by.zalrezo.settings.ui.contact

internal class SaveClickAction(val fragment: ContactSettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.contactSettingsVM.onSaveClick()
    }
}
