/*
 * Enumerates two login modes, a default one and SMS.
 */
package by.zalrezo.auth.ui.auth.compose.model

enum class AuthLoginType {
    DEFAULT,
    SMS,
}
