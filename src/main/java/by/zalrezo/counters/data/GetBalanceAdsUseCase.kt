package by.zalrezo.counters.data

import by.zalrezo.userinfo.backend.LoggedUserInfoRepository

/**
 * The wallet balance and the number of the user's adverts, both read from the signed-in user's
 * account info; a missing value is 0, a failed request throws to the caller.
 */
class GetBalanceAdsUseCase(private val loggedUserInfoRepository: LoggedUserInfoRepository) {

    /**
     * First the balance, then the adverts count.
     */
    suspend fun getBalanceAdsCounters(): Pair<Int, Int> {
        val userInfo = loggedUserInfoRepository.getUserInfo().getOrThrow()
        return Pair(userInfo.account?.balance ?: 0, userInfo.adsCount ?: 0)
    }
}
