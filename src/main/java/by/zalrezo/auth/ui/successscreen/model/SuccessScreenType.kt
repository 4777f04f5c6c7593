/*
 * Selects which success-screen texts and analytics event SuccessScreenViewModel uses.
 */
package by.zalrezo.auth.ui.successscreen.model

enum class SuccessScreenType {
    RESET_PASSWORD,
    CHANGE_PASSWORD
}
