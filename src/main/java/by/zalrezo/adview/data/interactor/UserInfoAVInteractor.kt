/*
 * Loads user data for the advert screen: account info from the API, mapped through the converter,
 * and reply time text from the trust profile.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.backend.user.UserInfoApi
import by.zalrezo.adview.ui.data.UserInfoAV
import com.fenlelia.trust.profile.TrustProfileConfig
import com.fenlelia.trust.profile.group.ProfileDataLoader
import io.reactivex.Single

open class UserInfoAVInteractor(
    private val userInfoApi: UserInfoApi,
    private val userInfoConverter: UserInfoAV.Converter,
    private val trustProfileConfig: TrustProfileConfig
) {

    open fun getAVUserInfo(userId: Long): Single<UserInfoAV> = userInfoApi.getUserInfo(userId)
        .map { userInfoConverter.from(it) }

    /**
     * Wraps the id as an sdrn user identifier before loading the profile, so 42 becomes
     * sdrn:zalrezo:user:42.
     */
    open fun getReplyTime(userId: Long): Single<String?> = ProfileDataLoader(
        trustProfileConfig,
        "sdrn:zalrezo:user:$userId"
    ).rxLoad()
        .map { it.communication?.replyTimeText }
}
