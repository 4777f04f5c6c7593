/*
 * Wraps a cause in a message naming both the conversation id and the local id, and a null id
 * prints as "null".
 */
package error

public class ConversationInitError(
    conversationId: String?,
    localConversationId: String?,
    cause: Throwable,
) : Throwable(
        message = "convId: $conversationId, localConvId: $localConversationId",
        cause = cause,
    )
