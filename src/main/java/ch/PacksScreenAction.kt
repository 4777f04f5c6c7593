package ch

import lg.Pack

/** What the packs screen asks its view model for. LoadPacks takes the (sub)category id. */
sealed interface PacksScreenAction {
    data class LoadPacks(val id: Long) : PacksScreenAction
    data object OpenDialog : PacksScreenAction
    data object CloseDialog : PacksScreenAction
    data class OpenExistDialog(val pack: Pack) : PacksScreenAction
    data object CloseExistDialog : PacksScreenAction
    data object CloseErrorDialog : PacksScreenAction
}
