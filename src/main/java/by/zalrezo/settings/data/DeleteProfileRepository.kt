package by.zalrezo.settings.data

import app.account.AccountInfo
import by.zalrezo.settings.backend.AccountSettingsApi
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

class DeleteProfileRepository(
    private val accountSettingsApi: AccountSettingsApi,
    private val accountInfo: AccountInfo
) {

    /**
     * The current session is sent with the password, so the request needs an active session on the
     * account.
     */
    suspend fun deleteProfile(password: String): Response<Unit> {
        // Returns the raw response without checking its status or touching local account data.
        val res = coroutineScope {
            accountSettingsApi.deleteAccount(mapOf(PASSWORD_KEY to password, SESSION_KEY to accountInfo.getSession()))
        }
        return res
    }

    companion object {
        private const val PASSWORD_KEY = "password"
        private const val SESSION_KEY = "session"
    }
}
