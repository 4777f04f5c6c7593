package commands

import by.zalrezo.sharedmodels.entity.ActionData

/**
 * A one-shot event a command or view model hands to the screen. Screens add their own events by
 * extending it (ConversationEvent, InboxEvent).
 */
abstract class ActionError {

    /** Something went wrong; the screen shows the general error. */
    object GeneralError : ActionError()

    /** Messaging could not be initialised; the view model re-authenticates and retries. */
    object InitializationFailure : ActionError()

    /** The user is not logged in. */
    object Unauthorized : ActionError()

    /** An error whose text is the string resource resId. */
    data class ResourceError(val resId: Int) : ActionError()

    /** A ready text to show. */
    data class Message(val text: String) : ActionError()

    /** A failure carrying its cause. */
    data class ExceptionFailure(val throwable: Throwable) : ActionError()

    /** A url to open; isInternal is false for an integration's own label url. */
    data class MessageError(val url: String, val isInternal: Boolean = true) : ActionError()

    /** The action resolved for url by the backend (deeplink). */
    data class DataError(val url: String, val actionData: ActionData) : ActionError()

    /** A plain value for the screen, e.g. the local conversation id. */
    data class TextError(val value: String) : ActionError()

    /** Too many attachments were picked; error is the string resource of the message. */
    data class AttachmentCountError(val error: Int) : ActionError()

    /** Open a document attachment. */
    data class OpenDocument(val url: String?, val name: String?) : ActionError()

    /** Leave the current screen for another one. */
    abstract class Navigation : ActionError()

    /** Leave the conversation. */
    object LeaveConversation : Navigation()
}
