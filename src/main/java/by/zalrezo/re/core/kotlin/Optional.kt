package by.zalrezo.re.core.kotlin

/**
 * Represents an optional object.
 */
sealed class Optional<out T> {

    /**
     * Returns the nullable object or null if none.
     */
    abstract fun component1(): T?

    /**
     * Returns the value or null if none.
     */
    abstract fun toNullable(): T?

    companion object {
        /**
         * Returns [Some]/[None] objects from a nullable object.
         */
        @JvmStatic fun <T> toOptional(value: T): Optional<T> = if (value == null) None else Some(value)
    }

}
