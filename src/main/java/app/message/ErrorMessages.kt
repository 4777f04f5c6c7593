/*
 * Compares messages, treating two MessagePairs as equal when their primary and secondary texts
 * match.
 */
package app.message

fun TextHolder.isSameError(message: TextHolder?): Boolean {
    return if (message == null) false
    else if (this is MessagePair && message is MessagePair) {
        this.primary == message.primary && this.secondary == message.secondary
    } else this == message
}
