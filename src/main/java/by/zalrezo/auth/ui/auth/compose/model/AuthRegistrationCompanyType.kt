/*
 * Enumerates two registration account kinds, private person or company.
 */
package by.zalrezo.auth.ui.auth.compose.model

internal enum class AuthRegistrationCompanyType {
    PRIVATE,
    COMPANY
}
