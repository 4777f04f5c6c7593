/*
 * Wraps a cause in a message naming the conversation id, where null prints as "null".
 */
package error

public class MarkConversationAsReadError(
    conversationId: String?,
    cause: Throwable,
) : Throwable(
        message = "convId: $conversationId",
        cause = cause,
    )
