package by.zalrezo.newdesign.myads.ui.ads

import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo

/**
 * Data class representing multi-selection information.
 *
 * @property list A list of [MultiSelectionInfo] objects.
 * @property selected The selected [MultiSelectionInfo] object.
 * @property isExpanded A boolean value indicating whether the multi-selection is expanded or not.
 * @property isMultiLoading A boolean value indicating whether the multi-selection is in the loading state or not.
 * @property isLoading A boolean value indicating whether the multi-selection is in the loading state or not.
 */
data class MultiSelectionInfoData(
    val list: List<MultiSelectionInfo>,
    val selected: MultiSelectionInfo?,
    val isExpanded: Boolean,
    val isMultiLoading: Boolean,
    val isLoading: Boolean
)
