/*
 * Stores either a success value or a Failure wrapper in one untyped field, and whichever the field
 * holds decides success; the companion factories are the only way to build one.
 */
package by.zalrezo.re.core.utils

class ResultState<out T> private constructor(@PublishedApi internal val value: Any?) {

    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    /**
     * A successful null also gives null here, so check isFailure to tell the two cases apart.
     */
    fun getOrNull(): T? =
        when {
            isFailure -> null
            else -> value as T?
        }

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }

    companion object {
        fun <T> success(value: T): ResultState<T> =
            ResultState(value)

        fun <T> failure(exception: Throwable): ResultState<T> =
            ResultState(createFailure(exception))
    }

    @PublishedApi
    internal class Failure(@JvmField val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
