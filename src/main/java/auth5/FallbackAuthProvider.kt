/*
 * Implements AuthProvider with constant answers and no stored state, so every call returns at once
 * whatever its arguments.
 */
package auth5

import android.content.Context

/**
 * Provider that is never available: sign-in yields nothing and token requests fail.
 */
class FallbackAuthProvider : AuthProvider {
    override val isAvailable: Boolean
        get() = false

    /**
     * The listener is dropped, so it is never invoked.
     */
    override fun setListener(listener: (accessToken: String, refreshToken: String) -> Unit) {
        // no-op
    }

    override suspend fun signIn(activityContext: Context?): AuthResult? {
        return null
    }

    override suspend fun signOut(activityContext: Context?) {
        // no-op
    }

    override suspend fun getToken(activityContext: Context?): Result<String> {
        return Result.failure(Exception("Google client not found."))
    }

    override suspend fun signInWithCredentials(login: String?, password: String?, activityContext: Context?): AuthResult {
        // The failure carries no error, so callers have no cause to read from it.
        return AuthResult.Failure(null)
    }
}
