/*
 * Checked exception that carries only a user ID string, with no message or cause.
 */
package by.zalrezo.subscriptions.exceptions

class FollowUserException(
    val userId: String
) : Exception()
