/*
 * Names the two destinations an activation screen button can lead to.
 */
package by.zalrezo.auth.ui.activation.compose.model

enum class ActivationAccountButtonAction {
    MOVE_TO_HELP,
    MOVE_TO_LOGIN
}
