/*
 * Each helper throws unconditionally. The Nothing-returning ones let the compiler treat a call as
 * ending the path, for example after ?: or in a branch; the Unit ones do not.
 */
package app.common

/**
 * Common utility functions for precondition checks.
 */
internal fun checkArgument(message: String): Unit {
    throw java.lang.IllegalArgumentException(message)
}

internal fun failArgument(message: String): Nothing {
    throw java.lang.IllegalArgumentException(message)
}

internal fun checkState(message: String): Unit {
    throw java.lang.IllegalStateException(message)
}

internal fun failState(message: String): Nothing {
    throw java.lang.IllegalStateException(message)
}

internal fun failIndex(message: String) : Unit {
    throw java.lang.IndexOutOfBoundsException(message)
}

internal fun unsupported(message: String): Unit {
    throw java.lang.UnsupportedOperationException(message)
}
