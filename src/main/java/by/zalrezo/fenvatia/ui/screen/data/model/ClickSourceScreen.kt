/*
 * Declares three fixed constants with no fields or behavior of their own.
 */
package by.zalrezo.fenvatia.ui.screen.data.model

enum class ClickSourceScreen {
    MY_ADS,
    AD_MANAGEMENT_POPUP,
    ACTIVATION_MESSAGE_POPUP
}
