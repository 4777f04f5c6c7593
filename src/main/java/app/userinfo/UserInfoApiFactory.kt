/*
 * Builds a UserInfoApi on the provider's default call factory for network requests.
 */
package app.userinfo

import app.network2.CallFactoryProvider
import by.zalrezo.userinfo.backend.api.UserInfoApi

object UserInfoApiFactory {

    fun createUserInfoApi(networkApi: CallFactoryProvider): UserInfoApi {
        return UserInfoApi.createApi(networkApi.defaultCallFactory)
    }
}
