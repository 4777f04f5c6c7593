/*
 * Fetches a profile by user id or by custom shop id and maps the repository result to Success,
 * Failure or NotFound. The last successful profile is kept and returned again for the same id.
 */
package by.zalrezo.userpofile.data

import by.zalrezo.userinfo.backend.UserInfoRepository

class ShopInteractor(private val userInfoRepository: UserInfoRepository) {

    /**
     * Replaced by each successful fetch. Failure and NotFound leave it as it was.
     */
    private var cachedUserInfo: UserInfoRepository.UserInfoModel? = null

    suspend fun getUserInfo(id: String?, customShopId: Long? = null): UserInfoResult {
        val cachedInfo = cachedUserInfo
        // Only id is compared, so a customShopId lookup is not matched by its shop id.
        if (cachedInfo != null && cachedInfo.id == id) return UserInfoResult.Success(cachedInfo)

        // id wins over customShopId. If both are null, a Failure is returned without calling the
        // repository.
        val userInfoResult = if (id != null) {
            userInfoRepository.getUserInfo(id)
        } else if (customShopId != null) {
            userInfoRepository.getCustomShopUserInfo(customShopId)
        } else {
            return UserInfoResult.Failure(IllegalStateException("Id and custom shop id can not both be null"))
        }

        return when (userInfoResult) {
            is UserInfoRepository.UserResult.Success -> {
                cachedUserInfo = userInfoResult.userInfo
                UserInfoResult.Success(userInfoResult.userInfo)
            }
            is UserInfoRepository.UserResult.Failure -> UserInfoResult.Failure(userInfoResult.throwable)
            UserInfoRepository.UserResult.NotFound -> UserInfoResult.NotFound
        }
    }

    sealed class UserInfoResult {
        class Success(val userInfo: UserInfoRepository.UserInfoModel) : UserInfoResult()
        class Failure(val e: Throwable) : UserInfoResult()
        object NotFound : UserInfoResult()
    }
}
