/*
 * Immutable snapshot of the email change screen, which starts out loading with an empty, not yet
 * valid email and no errors.
 */
package app.emailchange.state

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

data class EmailChangeScreenState(
    val loading: Boolean = true,
    val changeEmailProgress: Boolean = false,
    val shouldEnterPhone: Boolean = false,
    val verification: Boolean = false,
    val emailValid: Boolean = false,
    val email: String = "",
    val emailError: String? = null,
    val error: ZalrezoBackendException? = null
)
