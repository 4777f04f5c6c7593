/*
 * Reads and writes company requisites held in AccountInfo. buildRequisites copies the current
 * AccountInfo values into a Requisites object, with missing strings turned into empty ones.
 * saveRequisites sends a Requisites object to AccountSettingsApi and writes it back into
 * AccountInfo only when that request succeeds, so a later buildRequisites reflects the saved
 * values. refreshRequisites delegates to LoggedUserInfoRepository to reload user info from the
 * backend.
 */
package by.zalrezo.settings.data

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult204Span
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.entity.Requisites
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import result.Result2
import result.fold

class RequisitesRepository(
    private val accountSettingsApi: AccountSettingsApi,
    private val accountInfo: AccountInfo,
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    fun buildRequisites(): Requisites {
        // legallyPhones is kept in AccountInfo as one comma-separated string. For example, "1,2"
        // becomes ["1","2"] and null becomes an empty list, while the register and EGR fields pass
        // through unchanged, nulls included.
        return Requisites(
            vatNumber = accountInfo.vatNumber.orEmpty(),
            companyAddress = accountInfo.companyAddress.orEmpty(),
            companyNumber = accountInfo.companyNumber.orEmpty(),
            commercialRegisterNumber = accountInfo.commercialRegisterNumber,
            commercialRegisterDate = accountInfo.commercialRegisterDate,
            domesticRegisterNumber = accountInfo.domesticRegisterNumber,
            domesticRegisterDate = accountInfo.domesticRegisterDate,
            egrAuthority = accountInfo.egrAuthority,
            egrNumber = accountInfo.egrNumber,
            egrDate = accountInfo.egrDate,
            legallyPhones = accountInfo.legallyPhones?.split(",") ?: emptyList(),
        )
    }

    suspend fun refreshRequisites(): Result<Boolean> {
        // The Boolean result comes straight from LoggedUserInfoRepository.refreshUserInfo.
        return loggedUserInfoRepository.refreshUserInfo()
    }

    suspend fun saveRequisites(requisites: Requisites): Result2<Unit> {
        // The request is expected to answer with an empty 204 body, and the network helper runs it
        // on the io dispatcher.
        return networkResult204Span(dispatchersProvider.io) {
            accountSettingsApi.saveRequisites(requisites)
        }.fold(
            { _: Unit ->
                accountInfo.vatNumber = requisites.vatNumber
                // Runs only in the success branch, so a failed save leaves AccountInfo untouched.
                accountInfo.egrNumber = requisites.egrNumber
                accountInfo.egrAuthority = requisites.egrAuthority
                accountInfo.egrDate = requisites.egrDate
                accountInfo.companyNumber = requisites.companyNumber
                accountInfo.companyAddress = requisites.companyAddress
                accountInfo.domesticRegisterNumber = requisites.domesticRegisterNumber
                accountInfo.domesticRegisterDate = requisites.domesticRegisterDate
                accountInfo.commercialRegisterDate = requisites.commercialRegisterDate
                accountInfo.commercialRegisterNumber = requisites.commercialRegisterNumber
                // The reverse of the split in buildRequisites. ["1","2"] is stored as "1,2", and
                // an empty list is stored as null instead of "", so it reads back as an empty
                // list.
                accountInfo.legallyPhones = requisites.legallyPhones.takeIf { it.isNotEmpty() }?.joinToString(",")

                Result2.success(Unit)
            },
            { exception -> Result2.failure(exception) },
        )
    }
}
