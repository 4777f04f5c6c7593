package commands

/**
 * Handles one kind of screen action (ConversationAction, InboxAction) for CommandProcessor. The
 * result either carries a one-shot event for the screen or nothing.
 */
interface ActionCommand<A> {

    suspend fun execute(action: A): CommandResult

    sealed class CommandResult {
        /** The action was handled and the screen gets nothing back. */
        object EmptyResult : CommandResult()

        /** The action produced an event (an error, a message or a navigation) for the screen. */
        data class CommandResultValue(val value: ActionError) : CommandResult()
    }
}
