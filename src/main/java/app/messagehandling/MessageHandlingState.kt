/*
 * Holds an attempt count and whether the message is currently shown.
 */
package app.messagehandling

data class MessageHandlingState(val attemptNumber: Int, val isMessageDisplayed: Boolean)
