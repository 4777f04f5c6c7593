/*
 * A sealed sign-in outcome: success carries a nullable string, and failure carries a nullable
 * error.
 */
package auth5

sealed interface AuthResult {
    class Success(val value: String?) : AuthResult
    data class Failure(val error: Throwable?) : AuthResult
}
