package by.zalrezo.settings.ui.email.verification.compose.data

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

/**
 * The verification screen starts loading; a verified token fills [token] and [email], a failure
 * fills [error].
 */
data class EmailChangeState(
    val isLoading: Boolean = true,
    val token: String = "",
    val email: String = "",
    val error: ZalrezoBackendException? = null,
)
