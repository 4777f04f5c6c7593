/*
 * Declares a no-argument callback for notification actions, usable as a lambda.
 */
package gb

fun interface SocialNetworkNtfAction {
    fun invoke()
}
