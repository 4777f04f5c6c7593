/*
 * Carries a backend error code and message as an exception.
 */
package by.zalrezo.core.network.exceptions

class BackendException(
    val code: String,
    override val message: String
) : Exception()
