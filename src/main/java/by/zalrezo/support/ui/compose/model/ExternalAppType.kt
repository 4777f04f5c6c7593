/*
 * Enumerates two external app kinds, Viber and Telegram.
 */
package by.zalrezo.support.ui.compose.model

enum class ExternalAppType {
    VIBER, TELEGRAM
}
