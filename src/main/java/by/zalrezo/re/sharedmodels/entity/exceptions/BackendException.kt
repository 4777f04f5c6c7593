/*
 * Exception that carries a backend error code alongside its message.
 */
package by.zalrezo.re.sharedmodels.entity.exceptions

class BackendException(
    val code: String,
    override val message: String
) : Exception()
