/*
 * Keeps the account's contact details in step between the shared AccountInfo and the server.
 * buildContactInfo reads the current values. saveContactInfo sends an edited ContactInfo and
 * writes the same values back into AccountInfo only if the request succeeds.
 */
package by.zalrezo.settings.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult204Span
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.ContactInfo
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import result.Result2
import result.fold

class ContactInfoRepository(
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val accountInfo: AccountInfo,
    private val accountApi: AccountSettingsApi,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * A null phone gives an empty list, and "1,2" gives ["1", "2"].
     */
    fun buildContactInfo() =
        ContactInfo(
            phones = accountInfo.phone?.split(",").orEmpty(),
            area = accountInfo.area,
            region = accountInfo.region,
            contactPerson = accountInfo.contactPerson
        )

    suspend fun refreshContactInfo() = loggedUserInfoRepository.refreshUserInfo()

    suspend fun saveContactInfo(contactInfo: ContactInfo) =
        networkResult204Span(dispatchersProvider.io) { accountApi.saveContactInfo(contactInfo) }
            .fold(
                {
                    with(accountInfo) {
                        area = contactInfo.area
                        region = contactInfo.region
                        // Joins with the comma that buildContactInfo splits on, so ["1", "2"] is
                        // stored as "1,2" and read back as the same list.
                        phone = contactInfo.phones.joinToString(separator = ",")
                        contactPerson = contactInfo.contactPerson
                    }
                    Result2.success(Unit)
                },
                {
                    // AccountInfo stays unchanged and the error is passed on.
                    Result2.failure(it)
                }
            )

}
