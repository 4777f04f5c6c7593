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
     * Phones are kept in account storage as one comma-joined string, so "a,b" becomes ["a", "b"];
     * a missing value gives an empty list.
     */
    fun buildContactInfo() =
        ContactInfo(
            phones = accountInfo.getPhone()?.split(",").orEmpty(),
            area = accountInfo.getArea(),
            region = accountInfo.getRegion(),
            contactPerson = accountInfo.getContactPerson()
        )

    suspend fun refreshContactInfo() = loggedUserInfoRepository.refreshUserInfo()

    suspend fun saveContactInfo(contactInfo: ContactInfo) =
        networkResult204Span(dispatchersProvider.dispatcher4) { accountApi.saveContactInfo(contactInfo) }
            .fold(
                {
                    // Local account fields are written only after the server accepts the save, so
                    // a failed request leaves the cached contact info unchanged.
                    with(accountInfo) {
                        setArea(contactInfo.area)
                        setRegion(contactInfo.region)
                        // Joins with the same separator that buildContactInfo splits on, so a save
                        // followed by a build returns the same list.
                        setPhone(contactInfo.phones.joinToString(separator = ","))
                        setContactPerson(contactInfo.contactPerson)
                    }
                    Result2.success(Unit)
                },
                {
                    Result2.failure(it)
                }
            )

}
