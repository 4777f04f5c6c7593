package common

import packs.PaidCabinetPack
import screen.PaidCabinetScreen

/**
 * What all paid cabinet screens share: the screen shown, the pack picked for paying, the two
 * "leave?" dialogs and the snack bar with its retry action.
 */
data class CommonScreenState(
    val screen: PaidCabinetScreen = PaidCabinetScreen.Registration,
    val pack: PaidCabinetPack? = null,
    val showExitRegistrationDialog: Boolean = false,
    val showExitPacksDialog: Boolean = false,
    val showSnackBar: Boolean = false,
    val snackBarAction: (() -> Unit)? = null,
)
