/*
 * Wraps a cause in a message naming the conversation and message ids, and a null id prints as
 * "null".
 */
package error

public class MarkMessageAsReadError(
    conversationId: String?,
    messageId: String?,
    cause: Throwable,
) : Throwable(
        message = "convId: $conversationId, messageId: $messageId",
        cause = cause,
    )
