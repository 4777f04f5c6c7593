/*
 * Contract for crash reporting: setting and clearing user identity, recording exceptions and
 * adding log lines.
 */
package logging

interface CrashReporter {

    fun logout()

    fun setUser(userId: String, email: String?)

    fun recordException(ex: Throwable)

    fun log(text: String)
}
