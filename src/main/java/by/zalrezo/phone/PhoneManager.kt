/*
 * Turns an advert's phone lookup into one UI-facing PhonesState. getPhonesData maps the caller's
 * phone source to the interactor's source and asks the interactor for the phones. It then folds
 * each result kind into one state case. Only a Data result leads to a second call, to the user
 * info repository, and only when an accountId is given. The requests run in that order, so
 * Forbidden, Restricted and Error results return without touching the repository.
 */
package by.zalrezo.phone

import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.resources.R
import by.zalrezo.search.PhoneInteractor
import by.zalrezo.userinfo.backend.UserInfoRepository

class PhoneManager(
    private val phoneInteractor: PhoneInteractor,
    private val userInfoRepository: UserInfoRepository
) {
    /**
     * Forbidden becomes Hidden, Restricted becomes NotAvailable, and an error keeps its code.
     */
    sealed class PhonesState {
        object NotAvailable : PhonesState()
        object Hidden : PhonesState()
        /**
         * localizedMessage is a string resource id, not text; it falls back to
         * R.string.error_title when the interactor gives none.
         */
        data class Error(val localizedMessage: Int, val code: String?) : PhonesState()
        data class Data(val phones: List<String>, val userInfo: UserInfoRepository.UserInfoModel?) :
            PhonesState()
    }

    /**
     * Four of the six sources collapse to ADVIEW; LISTING stays LISTING and RE_LISTING goes to
     * MAP, so GALLERY and FOOTER look the same to the interactor.
     */
    fun PhoneFeatureApi.PhoneSource.toInteractorSource(): PhoneInteractor.Source =
        when (this) {
            PhoneFeatureApi.PhoneSource.UNDER_HEADER -> PhoneInteractor.Source.ADVIEW
            PhoneFeatureApi.PhoneSource.LISTING -> PhoneInteractor.Source.LISTING
            PhoneFeatureApi.PhoneSource.IN_LIST -> PhoneInteractor.Source.ADVIEW
            PhoneFeatureApi.PhoneSource.FOOTER -> PhoneInteractor.Source.ADVIEW
            PhoneFeatureApi.PhoneSource.GALLERY -> PhoneInteractor.Source.ADVIEW
            PhoneFeatureApi.PhoneSource.RE_LISTING -> PhoneInteractor.Source.MAP
        }

    suspend fun getPhonesData(
        advertId: Long,
        accountId: String?,
        source: PhoneFeatureApi.PhoneSource
    ): PhonesState {
        val phonesResult = phoneInteractor.getPhone(advertId, source.toInteractorSource())

        return when (phonesResult) {
            is PhoneInteractor.PhoneResult.Forbidden -> PhonesState.Hidden
            is PhoneInteractor.PhoneResult.Restricted -> PhonesState.NotAvailable
            is PhoneInteractor.PhoneResult.Error ->
                PhonesState.Error(
                    localizedMessage = phonesResult.localizedMessageResId ?: R.string.error_title,
                    code = phonesResult.code
                )
            is PhoneInteractor.PhoneResult.Data -> {
                // A null accountId, or any user result other than Success, leaves userInfo null,
                // so Data can carry phones with no account info.
                val accountInfo = if (accountId != null) {
                    val userInfo =
                        (userInfoRepository.getUserInfo(accountId) as? UserInfoRepository.UserResult.Success)?.userInfo
                    userInfo
                } else {
                    null
                }
                PhonesState.Data(phonesResult.phones, accountInfo)
            }
        }
    }
}
