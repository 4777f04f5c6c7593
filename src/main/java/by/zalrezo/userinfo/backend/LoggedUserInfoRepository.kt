/*
 * Loads the logged-in user's info from the API on the IO dispatcher; the refresh path also saves
 * it to preferences before returning its agreement flag.
 */
package by.zalrezo.userinfo.backend

import app.account.PrefsStore
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userinfo.backend.entity.UserInfo
import kotlinx.coroutines.withContext

class LoggedUserInfoRepository(
    private val api: UserInfoApi,
    private val accountPreferences: PrefsStore,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getUserInfo(): Result<UserInfo> {
        return withContext(dispatchers.io) {
            api.getLoggedUserInfo()
        }
    }

    // Stores the fetched user info and reports whether the notification agreement should be shown.
    suspend fun refreshUserInfo(): Result<Boolean> {
        return withContext(dispatchers.io) {
            // mapCatching runs only on success, so a failed fetch saves nothing, and an exception
            // thrown while saving becomes a failed Result.
            api.getLoggedUserInfo().mapCatching { userInfo ->
                accountPreferences.saveUserInfo(userInfo)

                userInfo.showNtfAgreement
            }
        }
    }
}
