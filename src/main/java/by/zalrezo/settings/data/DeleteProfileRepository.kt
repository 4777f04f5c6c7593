package by.zalrezo.settings.data

import challenge.ChallengeStore
import by.zalrezo.settings.backend.AccountSettingsApi
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

class DeleteProfileRepository(
    private val accountSettingsApi: AccountSettingsApi,
    private val session: ChallengeStore
) {

    /**
     * The current session is sent with the password, so the request needs an active session on the
     * account. The session is the stored challenge, as the built account removal
     * (by.zalrezo.userinfo.backend.AccountRepository) sends it.
     */
    suspend fun deleteProfile(password: String): Response<Unit> {
        // Returns the raw response without checking its status or touching local account data.
        return coroutineScope {
            accountSettingsApi.deleteAccount(mapOf(PASSWORD_KEY to password, SESSION_KEY to session.challenge))
        }
    }

    companion object {
        private const val PASSWORD_KEY = "password"
        private const val SESSION_KEY = "session"
    }
}
