/*
 * Builds a dialog fragment from a title, a values URL and an optional search placeholder. It
 * reports the pick through callback as a SelectedValue.
 */
package app.navigation

interface ExternalValuesPicker {
    fun createPicker(
        title: String,
        externalValuesUrl: String,
        searchPlaceholder: String?,
        callback: (SelectedValue) -> Unit
    ): androidx.fragment.app.DialogFragment
}
