package cabinet

import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyPacketResponse
import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetFullCompanyInfo

/**
 * The cabinet screen: the company's details and its packets. A non-null snackBarAction is a shown
 * snack bar whose button runs it (a retry).
 */
data class CabinetScreenState(
    val isLoading: Boolean = false,
    val companyInfo: PaidCabinetFullCompanyInfo? = null,
    val packets: List<PaidCabinetCompanyPacketResponse> = emptyList(),
    val isPacketsError: Boolean = false,
    val showEmailDialog: Boolean = false,
    val snackBarAction: (() -> Unit)? = null,
)
