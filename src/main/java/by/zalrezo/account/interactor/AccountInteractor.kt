/*
 * Moves account data between the remote API and local preferences, running network calls on the IO
 * dispatcher and wrapping outcomes in ResultState. A successful remote fetch is written to local
 * storage, so getLocalAccount returns whatever was last fetched or saved. updateAccount reuses
 * that fetch and reduces it to success or failure. Modification sends a flat string map built from
 * the model.
 */
package by.zalrezo.account.interactor

import by.zalrezo.account.http.AccountApi
import by.zalrezo.account.http.ModifyAccountResponse
import by.zalrezo.account.model.Account
import by.zalrezo.account.storage.AccountPreferences
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import by.zalrezo.re.core.utils.fold

open class AccountInteractor(
        private val dispatchers: DispatchersProvider,
        private val accountPreferences: AccountPreferences,
        private val accountApi: AccountApi) {

    open suspend fun getRemoteAccount(): ResultState<Account> {
        // Only a successful result with a non-null value is stored; a failure leaves the stored
        // account unchanged.
        return result(dispatchers.io) { accountApi.getAccount() }.also { resultState ->
            if (resultState.isSuccess) {
                resultState.getOrNull()?.let { accountPreferences.saveAccount(it) }
            }
        }
    }

    open suspend fun modifyAccount(account: Account): ResultState<ModifyAccountResponse> {
        return result(dispatchers.io) { accountApi.modifyAccount(prepareModifyParameters(account)) }
    }

    open fun getLocalAccount(): Account = accountPreferences.getAccount()

    open fun saveLocalAccount(account: Account) {
        accountPreferences.saveAccount(account)
    }

    open suspend fun updateAccount(): ResultState<Unit> {
        // Any fetch failure is replaced by a new Exception with no message, so callers never see
        // the cause.
        return getRemoteAccount().fold({ ResultState.success(Unit) }, { ResultState.failure(Exception()) })
    }

    @Suppress("ComplexMethod")
    private fun prepareModifyParameters(account: Account): Map<String, String> {
        // Null text fields are sent as empty strings and the flag as "1" or "0", so every key
        // except date_of_birth is always present.
        return mutableMapOf<String, String>().apply {
            put("name", account.name ?: "")
            put("phone_hidden", if (account.isPhoneHidden) "1" else "0")
            put("shop_address", account.shopAddress ?: "")
            put("phone", account.phone ?: "")
            put("contact_person", account.contactPerson ?: "")
            put("vat_number", account.vatNumber ?: "")
            put("company_address", account.companyAddress ?: "")
            put("web_shop_link", account.webShopLink ?: "")
            put("company_number", account.companyNumber ?: "")
            put("vat_number", account.vatNumber ?: "")

            // A gender of 0 means "not set" and is sent as an empty value
            put("gender", if (account.gender == 0) "" else account.gender?.toString() ?: "")

            put("region", account.region?.toString() ?: "")
            put("area", account.area?.toString() ?: "")

            // When the date is null, date_of_birth is left out of the map rather than sent empty.
            account.dateOfBirth?.let { TimeFormatter.formatVinDayMonthYear(it) }?.let {
                put("date_of_birth", it)
            }
        }
    }
}
