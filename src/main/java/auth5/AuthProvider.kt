/*
 * Defines an authentication contract. It has an availability flag, and each of its suspend calls
 * takes an optional Context.
 */
package auth5

import android.content.Context

interface AuthProvider {
    val isAvailable: Boolean
    /**
     * The callback receives an access token and then a refresh token.
     */
    fun setListener(listener: (accessToken: String, refreshToken: String) -> Unit)
    suspend fun signIn(activityContext: Context?): AuthResult?
    suspend fun signOut(activityContext: Context?)
    suspend fun getToken(activityContext: Context?): Result<String>
    suspend fun signInWithCredentials(login: String?, password: String?, activityContext: Context?): AuthResult
}
