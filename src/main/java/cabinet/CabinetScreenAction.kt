package cabinet

/** What the cabinet (dashboard) screen asks its view model for. */
sealed interface CabinetScreenAction {
    data object OpenEmailDialog : CabinetScreenAction
    data object CloseEmailDialog : CabinetScreenAction
    data object LoadCompanyInfo : CabinetScreenAction
}
