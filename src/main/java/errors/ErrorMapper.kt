/*
 * Defines how a throwable becomes one of a closed set of error results, so callers can handle them
 * with an exhaustive when.
 */
package errors

import by.zalrezo.sharedmodels.entity.SpanContent

interface ErrorMapper {

    fun map(e: Throwable): ErrorResult

    sealed class ErrorResult {

        class SpanError(val span: SpanContent) : ErrorResult()

        class ResourceError(val resId: Int) : ErrorResult()

        class EmptyError : ErrorResult() {

            // Carries no resource; reading it always fails.
            val resId: Int
                get() = throw NullPointerException()
        }

        /**
         * Same content as SpanError, but mappers choose it for codes they treat as retryable.
         */
        class RetryableSpanError(val span: SpanContent) : ErrorResult()

        class ThrowableError(val e: Throwable) : ErrorResult()
    }
}
