package lh

import androidx.annotation.StringRes
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetBank
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyProfile
import xg.PaidCabinetAccountStatus

/**
 * The registration form: the VAT number and bank details, verified first (companyProfile holds the
 * verified company, empty until then) and then registered (status). bankAccountActive sends the
 * verification without bank details. A non-null retryAction repeats the failed request.
 */
data class RegistrationScreenState(
    val vatNumber: String = "",
    val bankAccount: String = "",
    val bankAccountError: Boolean = false,
    val selectedBank: PaidCabinetBank = PaidCabinetBank(),
    val bankNameError: Boolean = false,
    val banks: List<PaidCabinetBank> = emptyList(),
    val banksDialogOpen: Boolean = false,
    val bankAccountActive: Boolean = false,
    val privacyChecked: Boolean = false,
    @StringRes val errorMessage: Int? = null,
    val verifyLoading: Boolean = false,
    val registerLoading: Boolean = false,
    val companyProfile: PaidCabinetCompanyProfile = PaidCabinetCompanyProfile(),
    val status: PaidCabinetAccountStatus? = null,
    val retryAction: (() -> Unit)? = null,
)
