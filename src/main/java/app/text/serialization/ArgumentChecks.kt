/*
 * Throws standard exceptions from small inline helpers; @PublishedApi lets public inline code call
 * these internal functions. The Typed variants return Nothing, so the compiler treats code after
 * them as unreachable. The others return Unit, though each of them still throws.
 */
package app.text.serialization

/**
 * Throws an [IllegalArgumentException] with [message].
 */
@PublishedApi
internal inline fun failIllegalArgumentTyped(message: String): Nothing {
    throw IllegalArgumentException(message)
}

@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal inline fun failIllegalArgument(message: String) {
    failIllegalArgumentTyped(message)
}

@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal inline fun failIllegalState(message: String) {
    failIllegalStateTyped(message)
}

@PublishedApi
internal inline fun failIllegalStateTyped(message: String): Nothing {
    throw IllegalStateException(message)
}

@PublishedApi
internal inline fun failIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}
