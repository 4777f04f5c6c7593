/*
 * Functional interface deciding whether a throwable matches. Its companion builds keyword matchers
 * that search a throwable's message, its full stack-trace text, and then each cause in turn.
 */
package exceptions

fun interface ThrowableMatcher {

    fun matches(exc: Throwable): Boolean

    companion object KeywordMatcher {

        @JvmStatic
        fun ofKeyWords(keyWords: List<String>): ThrowableMatcher {
            return ThrowableMatcher { throwable: Throwable -> throwable.matchesInCauseChain(keyWords) }
        }

        // Looks for any keyword in the message, then in the stack trace, then in the cause chain
        fun Throwable.matchesInCauseChain(keyWords: List<String>): Boolean {
            for (keyword in keyWords) {
                // A null message never matches. For keyWords ["timeout"] and message "Read
                // timeout", this returns true at once.
                if (message?.contains(keyword) == true) {
                    return true
                }
            }
            for (keyword in keyWords) {
                if (stackTraceToString().contains(keyword)) {
                    return true
                }
            }

            // Copied to a local so the null check smart-casts. Recursion stops at the first null
            // cause, and an empty keyword list always yields false.
            val cause = cause
            return cause != null && cause.matchesInCauseChain(keyWords)
        }
    }
}
