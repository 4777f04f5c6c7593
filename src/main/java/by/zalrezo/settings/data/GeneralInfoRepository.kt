/*
 * Reads and saves the account's general profile, such as name, shop details and partner data,
 * using the shared AccountInfo as the local copy. buildGeneralInfo takes a snapshot from
 * AccountInfo. saveGeneralInfo sends an edited GeneralInfo on the io dispatcher and, once the
 * request succeeds, copies the editable fields back into AccountInfo. A later buildGeneralInfo
 * then returns those fields.
 */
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
     * Some names differ between the two types: webShopLink feeds shopLink, shopBusyHours feeds
     * shopHours and verifiedPhoneNumber feeds phone.
     */
    fun buildGeneralInfo() =
        GeneralInfo(
            name = accountInfo.name,
            email = accountInfo.email,
            partnerText = accountInfo.partnerText,
            partnerLink = accountInfo.partnerLink,
            shopAddress = accountInfo.shopAddress,
            shopLink = accountInfo.webShopLink,
            shopHours = accountInfo.shopBusyHours,
            trademark = accountInfo.trademark,
            phone = accountInfo.verifiedPhoneNumber,
            cover = accountInfo.cover,
            avatarUrl = accountInfo.avatarUrlOrEmpty,
            shops = accountInfo.shops,
            shopOffices = accountInfo.shopOffices
        )

    suspend fun refreshGeneralInfo() = loggedUserInfoRepository.refreshUserInfo()

    suspend fun saveGeneralInfo(info: GeneralInfo) =
        networkResult204SpanNew(dispatchersProvider.io) { accountSettingsApi.saveGeneralInfo(info) }
            .mapCatching {
                // Nine fields are written back. email, phone, cover and avatarUrl are sent but not
                // copied, so buildGeneralInfo keeps returning the values AccountInfo already held
                // for them.
                with(accountInfo) {
                    // These are the reverse of the mappings in buildGeneralInfo, so the saved
                    // shopLink and shopHours come back under the same GeneralInfo fields.
                    webShopLink = info.shopLink
                    partnerText = info.partnerText
                    partnerLink = info.partnerLink
                    shopAddress = info.shopAddress
                    trademark = info.trademark
                    name = info.name
                    shopBusyHours = info.shopHours
                    shops = info.shops
                    shopOffices = info.shopOffices
                }
            }
}
