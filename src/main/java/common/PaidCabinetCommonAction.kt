package common

import androidx.annotation.StringRes
import packs.PaidCabinetPack
import screen.PaidCabinetScreen

/**
 * Actions every paid cabinet screen may send. PaidCabinetActivity handles Close and OpenWebPage
 * (a page whose address is the string resource labelRes); PaidCabinetViewModel handles the rest.
 */
sealed interface PaidCabinetCommonAction {
    data object Close : PaidCabinetCommonAction
    data class OpenWebPage(@StringRes val labelRes: Int) : PaidCabinetCommonAction
    data class Navigation(val screen: PaidCabinetScreen) : PaidCabinetCommonAction
    data class OpenSnackBar(val action: () -> Unit) : PaidCabinetCommonAction
    data object CloseSnackBar : PaidCabinetCommonAction
    data class PacksSelect(val pack: PaidCabinetPack?) : PaidCabinetCommonAction
    data object ExitRegistrationDialog : PaidCabinetCommonAction
    data object CloseExitRegistrationDialog : PaidCabinetCommonAction
    data object ExitPacksDialog : PaidCabinetCommonAction
    data object CloseExitPacksDialog : PaidCabinetCommonAction
}
