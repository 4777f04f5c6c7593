/*
 * Reads and saves account settings for the signed-in user and keeps the shared accountInfo cache
 * in step with the backend. Each save method calls an API on the IO dispatcher and writes the new
 * values into accountInfo only when the call succeeds, so a failure leaves the cache unchanged.
 * The build methods read that cache and put empty strings in place of nulls, so they reflect the
 * last successful load or save. The two load methods update the cache when the backend answers
 * successfully before returning the flag.
 */
package by.zalrezo.settings.data

import app.account.AccountInfo
import app.privacy.PersonalInfo
import app.result.valueOrNull
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.ktx.networkResult204SpanNew
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.PersonalRecommendationSettingsApi
import by.zalrezo.settings.backend.entity.AccountSettings
import by.zalrezo.settings.backend.entity.AccountSettingsResponse
import by.zalrezo.settings.backend.entity.PrivateInfoRequest
import by.zalrezo.settings.backend.entity.SelfEmployedInfo
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import kotlinx.coroutines.withContext

class PersonalDataRepository(
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val totalSalesRepository: TotalSalesRepository,
    private val accountSettingsApi: AccountSettingsApi,
    private val personalRecommendationSettingsApi: PersonalRecommendationSettingsApi,
    private val accountInfo: AccountInfo,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend fun isPersonalRecommendationsEnabled(): Boolean = withContext(dispatchersProvider.io) {
        val result = personalRecommendationSettingsApi.getAccountSettings()
        val fail = result.exceptionOrNull()

        // A backend failure reports recommendations as off and leaves the cached flag untouched.
        if (fail is ZalrezoBackendException) {
            return@withContext false
        }
        // A missing value also yields false without touching the cache, so accountInfo is written
        // only when a response body was actually read.
        val value = result.valueOrNull() ?: run {
            ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            return@withContext false
        }
        // A null accountSettings or null showRecommendations counts as disabled.
        val isEnabled = value.accountSettings?.showRecommendations ?: false
        accountInfo.isShowPersonalRecommendations = isEnabled

        return@withContext isEnabled
    }

    suspend fun loadTotalSalesSettings(): Boolean = withContext(dispatchersProvider.io) {
        // Non-private accounts make no network call and simply get whatever flag is already
        // cached.
        if (accountInfo.accountType.isPrivate().not()) {
            return@withContext accountInfo.isShowTotalSalesCounter
        }

        // On failure the cached flag stays as it was and is returned, so callers cannot tell a
        // failed load from an unchanged setting.
        totalSalesRepository.getTotalSalesSettings()
            .onSuccess { setting -> accountInfo.isShowTotalSalesCounter = setting.showTotalSales }

        return@withContext accountInfo.isShowTotalSalesCounter
    }

    fun buildSelfEmployedInfo(): SelfEmployedInfo =
        SelfEmployedInfo(
            name = accountInfo.selfEmployedFirstName.orEmpty(),
            surName = accountInfo.selfEmployedLastName.orEmpty(),
            middleName = accountInfo.selfEmployedMiddleName.orEmpty(),
            vat = accountInfo.selfEmployedVat.orEmpty(),
            rentChecked = accountInfo.isShortRentalLord,
            city = accountInfo.selfEmployedCity.orEmpty(),
            street = accountInfo.selfEmployedStreet.orEmpty(),
            house = accountInfo.selfEmployedHouse.orEmpty(),
            room = accountInfo.selfEmployedApartments.orEmpty(),
            index = accountInfo.selfEmployedZipcode.orEmpty()
        )

    fun buildPrivateInfo(): PersonalInfo =
        PersonalInfo(
            name = accountInfo.name.orEmpty(),
            birthDate = accountInfo.dateOfBirth.orEmpty(),
            gender = accountInfo.gender?.toIntOrNull() ?: 0,
            email = accountInfo.email.orEmpty(),
            phone = accountInfo.verifiedPhoneNumber.orEmpty(),
            avatar = accountInfo.avatarUrlOrEmpty
        )

    /**
     * Delegates entirely to the logged-user repository; accountInfo is not written here.
     */
    suspend fun refreshPersonalInfo(): Result<Boolean> =
        loggedUserInfoRepository.refreshUserInfo()

    suspend fun savePersonalRecommendationSettings(showPersonalRecommendations: Boolean): Result<AccountSettingsResponse> = withContext(dispatchersProvider.io) {
        val response = personalRecommendationSettingsApi
            .updateAccountSettings(AccountSettingsResponse(AccountSettings(showPersonalRecommendations)))
        val fail = response.exceptionOrNull()

        // Backend failures pass through unchanged, keeping their original exception.
        if (fail is ZalrezoBackendException) {
            return@withContext Result.failure(fail)
        }

        // A non-backend failure or a null value is wrapped in ZalrezoBackendException, so every
        // failure from this method carries that type.
        val value = response.valueOrNull() ?: run {
            return@withContext Result.failure(
                ZalrezoBackendException(cause = response.exceptionOrNull() ?: NullPointerException())
            )
        }

        // The cache takes the requested value rather than anything read from the response, and
        // only after the call succeeded.
        accountInfo.isShowPersonalRecommendations = showPersonalRecommendations
        return@withContext Result.success(value)
    }

    suspend fun savePersonalInfo(privateInfo: PersonalInfo): Result<Unit> = withContext(dispatchersProvider.io) {
        // Only name, birth date and gender are sent; the gender int goes out as a string, e.g. 1
        // becomes "1", which buildPrivateInfo parses back. Email, phone and avatar are neither
        // sent nor cached here.
        networkResult204SpanNew(dispatchersProvider.io) {
            accountSettingsApi.savePrivateInfo(PrivateInfoRequest(privateInfo.name, privateInfo.birthDate, privateInfo.gender.toString()))
        }.onSuccess {
            // These writes run only on success, so the cache never holds values the backend
            // rejected.
            with(accountInfo) {
                name = privateInfo.name
                gender = privateInfo.gender.toString()
                dateOfBirth = privateInfo.birthDate
            }
        }
    }

    suspend fun saveSelfEmployedInfo(selfEmployedInfo: SelfEmployedInfo): Result<Unit> = withContext(dispatchersProvider.io) {
        // The API result is returned as is, and every cached self-employed field, including the
        // rental flag, is overwritten from the argument only on success.
        accountSettingsApi.saveSelfEmployedInfo(selfEmployedInfo).onSuccess {
            with(accountInfo) {
                selfEmployedFirstName = selfEmployedInfo.name
                selfEmployedLastName = selfEmployedInfo.surName
                selfEmployedMiddleName = selfEmployedInfo.middleName
                selfEmployedVat = selfEmployedInfo.vat

                selfEmployedCity = selfEmployedInfo.city
                selfEmployedStreet = selfEmployedInfo.street
                selfEmployedHouse = selfEmployedInfo.house
                selfEmployedApartments = selfEmployedInfo.room
                selfEmployedZipcode = selfEmployedInfo.index

                isShortRentalLord = selfEmployedInfo.rentChecked
            }
        }
    }

    /**
     * The cache changes only on success, so a later loadTotalSalesSettings for a non-private
     * account returns this value without asking the backend.
     */
    suspend fun saveTotalSalesSettings(showTotalSales: Boolean): Result<Unit> = withContext(dispatchersProvider.io) {
        totalSalesRepository.updateTotalSalesSettings(showTotalSales)
            .onSuccess { accountInfo.isShowTotalSalesCounter = showTotalSales }
    }
}
