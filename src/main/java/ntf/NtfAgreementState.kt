/*
 * Holds notification-agreement screen flags; all default to false, which gives the initial state
 * when the class is constructed without arguments.
 */
package ntf

data class NtfAgreementState(
    val declineMode: Boolean = false,
    val progress: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false
)
