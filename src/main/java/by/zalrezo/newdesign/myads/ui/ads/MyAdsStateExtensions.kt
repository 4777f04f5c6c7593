/*
 * Pure state transitions that each return a changed copy of MyAdsState and never mutate the
 * receiver. Load results go through setItems or setError, which both clear the loading and paging
 * flags, while updateVisibility chooses full loading or paging by whether items already exist.
 * Selection helpers keep selectedItems and selectorState in step. The multi-selection helpers
 * build a fresh MultiSelectionInfoData when none exists, except toggleMultiSelectionMode and
 * setVasInfo, which leave a null info null.
 */
package by.zalrezo.newdesign.myads.ui.ads

import androidx.compose.ui.state.ToggleableState
import adinsertion.AdInsertionDraft
import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem

internal fun MyAdsState.clearSelection(): MyAdsState {
    return copy(
        selectedItems = emptySet(),
        selectorState = ToggleableState.Off,
        multiSelectionInfo = null
    )
}

internal fun MyAdsState.toggleMultiSelectionMode(): MyAdsState {
    return copy(
        multiSelectionInfo = multiSelectionInfo?.copy(isExpanded = !multiSelectionInfo.isExpanded)
    )
}

internal fun MyAdsState.setVasInfo(vas: MultiSelectionInfo): MyAdsState {
    return copy(
        multiSelectionInfo = multiSelectionInfo?.copy(
            selected = vas,
            isExpanded = false
        )
    )
}

internal fun MyAdsState.setCanLoadAdvert(value: Boolean): MyAdsState {
    return copy(canLoadAdvert = value)
}

/**
 * An error with no items loaded becomes the full error; once items exist it goes to
 * paginationError instead, so the already loaded items are kept alongside it.
 */
internal fun MyAdsState.setError(error: Throwable): MyAdsState {
    return copy(
        isLoading = false,
        isPaginating = false,
        error = if (items.isEmpty()) error else null,
        paginationError = if (items.isNotEmpty()) error else null
    )
}

internal fun MyAdsState.setItems(
    items: List<MyAdsItem>,
    shouldShowPABOnboarding: Boolean,
    draft: AdInsertionDraft?,
): MyAdsState {
    return copy(
        isLoading = false,
        isPaginating = false,
        error = null,
        paginationError = null,
        items = items,
        shouldShowPABOnboarding = shouldShowPABOnboarding,
        adInsertionDraft = draft
    )
}

/**
 * Each new list resets the selection to its first entry, or to null when the list is empty.
 */
internal fun MyAdsState.setMultiSelectionItems(list: List<MultiSelectionInfo>): MyAdsState {
    val multiSelectionInfo = multiSelectionInfo?.copy(
        list = list,
        selected = list.firstOrNull()
    ) ?: MultiSelectionInfoData(
        list = list,
        selected = list.firstOrNull(),
        isExpanded = false,
        isMultiLoading = false,
        isLoading = false
    )
    return copy(multiSelectionInfo = multiSelectionInfo)
}

internal fun MyAdsState.setMultiSelectionBusy(isLoading: Boolean): MyAdsState {
    val multiSelectionInfo = multiSelectionInfo?.copy(
        isMultiLoading = isLoading
    ) ?: MultiSelectionInfoData(
        list = emptyList(),
        selected = null,
        isExpanded = false,
        isMultiLoading = isLoading,
        isLoading = false
    )
    return copy(multiSelectionInfo = multiSelectionInfo)
}

internal fun MyAdsState.setSelectedItems(items: Set<Long>): MyAdsState {
    // Selection is capped at 90 items
    val selectedItemsState = items.take(90).toSet()
    return copy(
        selectedItems = selectedItemsState,
        selectorState = when {
            selectedItemsState.isEmpty() -> ToggleableState.Off
            selectedItemsState.size == totalItems -> ToggleableState.On
            else -> ToggleableState.Indeterminate
        }
    )
}

internal fun MyAdsState.setMultiSelectionLoading(isLoading: Boolean): MyAdsState {
    val multiSelectionInfo = multiSelectionInfo?.copy(
        isLoading = isLoading
    ) ?: MultiSelectionInfoData(
        list = emptyList(),
        selected = null,
        isExpanded = false,
        isMultiLoading = false,
        isLoading = isLoading
    )
    return copy(multiSelectionInfo = multiSelectionInfo)
}

/**
 * With no items the state shows initial loading, otherwise paging; both errors are cleared either
 * way.
 */
internal fun MyAdsState.updateVisibility(): MyAdsState {
    return copy(
        isLoading = items.isEmpty(),
        isPaginating = items.isNotEmpty(),
        error = null,
        paginationError = null
    )
}
