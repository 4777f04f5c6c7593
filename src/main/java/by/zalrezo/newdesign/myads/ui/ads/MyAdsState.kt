/*
 * Holds the immutable state of the user's ads list screen: loading and paging flags, separate
 * full-load and paging errors, the loaded items, the selected item ids with their three-state
 * selector, sorting, multi-selection, limits, promo and draft data.
 */
package by.zalrezo.newdesign.myads.ui.ads

import androidx.compose.ui.state.ToggleableState
import adinsertion.AdInsertionDraft
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.sorting.SortingAction
import promo2.MyAdsVasPromoItem as VasPromoItem

/**
 * totalItems starts at -1, so no selection can equal it and the selector cannot turn On until a
 * real count is set.
 */
data class MyAdsState(
    val isLoading: Boolean = true,
    val canLoadAdvert: Boolean = true,
    val isPaginating: Boolean = false,
    val shouldShowBanner: Boolean = true,
    val error: Throwable? = null,
    val paginationError: Throwable? = null,
    val items: List<MyAdsItem> = emptyList(),
    val shouldShowPABOnboarding: Boolean = false,
    val totalItems: Int = -1,
    val selectedItems: Set<Long> = emptySet(),
    val selectorState: ToggleableState = ToggleableState.Off,
    val isSortingVisible: Boolean = false,
    val sortingBy: SortingAction? = null,
    val multiSelectionInfo: MultiSelectionInfoData? = null,
    val limitsInfo: LimitsInfo? = null,
    val vasPromoItem: VasPromoItem? = null,
    val adInsertionDraft: AdInsertionDraft? = null,
    val isLimitsPromoVisible: Boolean = false,
) {

    companion object
}
