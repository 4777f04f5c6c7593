/*
 * Callback that receives a rejected message's reject reason as text.
 */
package app.messaging.ui

interface MessageCopyActions {
    fun onReject(rejectMessage: String)
}
