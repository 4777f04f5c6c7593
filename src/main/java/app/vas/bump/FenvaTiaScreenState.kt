package app.vas.bump

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import mvi.ViewState

/**
 * The FenvaTiaScreenState class represents the state of the VAS history screen in a user interface.
 *
 * @property isLoading Boolean flag indicating whether the VAS history data is being loaded.
 * @property isError Optional ZalrezoBackendException object representing any backend error that occurred during data loading.
 * @property advertInfo Object containing information about the associated advertisement.
 * @property activeTab The currently selected tab in the VAS history screen.
 * @property historyItems List of FenvaTiaItemInfo objects representing all the VAS history items.
 * @property tabs List of VasTab objects representing the available tabs in the VAS history screen.
 * @property bottomSheetType Optional VasDialogState object representing the type of dialog state for the bottom sheet UI component.
 */
internal data class FenvaTiaScreenState(
    val isLoading: Boolean = true,
    val isError: ZalrezoBackendException? = null,
    val advertInfo: FenvaTiaAdvertInfo = FenvaTiaAdvertInfo(),
    val activeTab: VasTab? = VasTab.All(),
    val historyItems: List<FenvaTiaItemInfo> = emptyList(),
    val displayedHistoryItems: List<FenvaTiaItemInfo> = emptyList(),
    val tabs: List<VasTab> = emptyList(),
    val bottomSheetType: VasDialogState? = null,
) : ViewState()
