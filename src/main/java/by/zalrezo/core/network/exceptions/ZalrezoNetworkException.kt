/*
 * Sealed IOException family that separates a failed connection, which wraps its cause, from having
 * no internet at all.
 */
package by.zalrezo.core.network.exceptions

import java.io.IOException

sealed class ZalrezoNetworkException(error: Throwable) : IOException(error) {
    class InternetConnectionException(val reason: Throwable) : ZalrezoNetworkException(reason)

    class NoInternetException : ZalrezoNetworkException(Exception("NoInternetException"))
}
