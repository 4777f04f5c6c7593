/*
 * Stores either a success value or a Failure wrapper in one untyped field, and every query checks
 * whether that field is a Failure.
 */
package result

class Result2<out T> private constructor(@PublishedApi internal val value: Any?) {
    
    /**
     * Wrapping the exception keeps a successful Throwable value distinct from a failure, because
     * the checks look for Failure rather than Throwable.
     */
    class Failure(val exception: Throwable) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
    
    companion object {
        fun <T> success(value: T): Result2<T> = Result2(value)
        fun <T> failure(exception: Throwable): Result2<T> = Result2(createFailure(exception))
    }
    
    fun isSuccess(): Boolean = value !is Failure
    fun isFailure(): Boolean = value is Failure
    
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (isFailure()) null else value as T
    
    fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }
    
    override fun toString(): String {
        return when (value) {
            is Failure -> value.toString()
            else -> "Success($value)"
        }
    }
}
