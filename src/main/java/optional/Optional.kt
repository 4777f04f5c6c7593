/*
 * An immutable holder whose absence is a null inside it. empty() hands out one shared instance,
 * and get() throws NoSuchElementException when nothing is held.
 */
package optional

import java.util.NoSuchElementException

class Optional<T> private constructor(
    private val value: T?
) {
    val isPresent: Boolean
        get() = value != null

    fun orNull(): T? = value

    fun get(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    companion object {
        private val EMPTY = Optional<Any>(null)

        fun <T> empty(): Optional<T> {
            return EMPTY as Optional<T>
        }

        /**
         * The T : Any bound keeps null out of of(), so every instance built here is present.
         */
        fun <T : Any> of(value: T): Optional<T> {
            return Optional(value)
        }
    }
}
