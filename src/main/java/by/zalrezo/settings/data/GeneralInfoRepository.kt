package by.zalrezo.settings.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult204SpanNew
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.entity.GeneralInfo
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository

class GeneralInfoRepository(
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val accountInfo: AccountInfo,
    private val accountSettingsApi: AccountSettingsApi,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * Builds the editable snapshot from locally cached account data without a network call.
     */
    fun buildGeneralInfo() =
        GeneralInfo(
            name = accountInfo.getName(),
            email = accountInfo.getEmail(),
            partnerText = accountInfo.getPartnerText(),
            partnerLink = accountInfo.getPartnerLink(),
            shopAddress = accountInfo.getShopAddress(),
            shopLink = accountInfo.getWebShopLink(),
            shopHours = accountInfo.getShopBusyHours(),
            trademark = accountInfo.getTrademark(),
            verifiedPhone = accountInfo.getVerifiedPhoneNumber(),
            cover = accountInfo.getCover(),
            avatar = accountInfo.getAvatarUrlOrEmpty(),
            shops = accountInfo.getShops(),
            shopOffices = accountInfo.getShopOffices()
        )

    suspend fun refreshGeneralInfo() = loggedUserInfoRepository.refreshUserInfo()

    suspend fun saveGeneralInfo(info: GeneralInfo) =
        networkResult204SpanNew(dispatchersProvider.dispatcher4) { accountSettingsApi.saveGeneralInfo(info) }
            .mapCatching {
                // Email, verified phone, cover and avatar are read by buildGeneralInfo but not
                // written here, so their cached values stay as they were until refreshGeneralInfo
                // reloads the user info.
                with(accountInfo) {
                    setShopLink(info.shopLink)
                    setPartnerText(info.partnerText)
                    setPartnerLink(info.partnerLink)
                    setShopAddress(info.shopAddress)
                    setTrademark(info.trademark)
                    setName(info.name)
                    setShopBusyHours(info.shopHours)
                    setShops(info.shops)
                    setShopOffices(info.shopOffices)
                }
            }
}
