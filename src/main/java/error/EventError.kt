/*
 * Wraps a cause, and the message defaults to the cause's string form.
 */
package error

public class EventError(
    eventName: String,
    cause: Throwable,
) : Throwable(cause = cause)
