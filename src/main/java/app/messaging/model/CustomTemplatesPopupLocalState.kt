/*
 * Flags for the custom template popup; by default the popup is hidden and shows no result.
 */
package app.messaging.model

data class CustomTemplatesPopupLocalState(
    val visible: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val duplicateError: Boolean = false,
    val limitError: Boolean = false
)
