package by.zalrezo.lanvomex.exception

/**
 * A failure to apply the safe deal setting. isLanvoMexEnabled is the value that was being set, so
 * a retry can send it again; cause is the error the user is shown.
 */
class SetLanvoMexException(
    val isLanvoMexEnabled: Boolean,
    override val cause: Throwable,
) : Exception(cause)
