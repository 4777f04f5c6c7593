/*
 * Declares getters that hand out the session config, account, pricing, user info, logged-user info
 * and network objects. How instances are created or shared is left to implementers.
 */
package app.userinfo

import app.account.AccountInfo
import auth4.Checkable
import auth4.VerifyHandler
import by.zalrezo.userinfo.backend.AccountRepository
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import by.zalrezo.userinfo.backend.UserInfoRepository

interface UserInfoComponent {
    fun getSessionConfig(): AccountInfo
    fun getAccountRepository(): AccountRepository
    fun getPricingRepository(): Checkable
    fun getUserInfoRepository(): UserInfoRepository
    fun getLoggedUserInfoRepository(): LoggedUserInfoRepository
    fun getNetworkRepository(): VerifyHandler
}
