/*
 * Renders the filter bar above a feedback listing, with a tab-dependent filter chip on the left
 * and a sort chip on the right. Each chip opens a modal bottom sheet of choices. Tapping a chip
 * sets one of three show flags, which puts the matching ChooseFilterModalBottomSheet into
 * composition. Choosing a row passes a copy of the filter data, with one field replaced, to
 * updateFilter and then hides the sheet, whose dismiss callback clears the flag. The filter data
 * is not stored here, so chips and radio marks change only when the caller passes the updated
 * value back.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.compose.ui.theme.widgets.hideModalBottomSheet
import card.AppCard as ZalrezoCard
import feedback.FeedbackFilter
import feedback.FeedbacksListingFilterData as FeedbackFilterData
import feedback.FeedbacksListingTab
import icons.BasicIcons
import app.icons.basic.ChevronBoldDown
import app.icons.basic.Sorting
import compose.radiobutton.ZalrezoRadioButton
import compose.widgets.dividers.ZalrezoSpacer as KufarFillSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbacksListingFilterContent(
    tab: FeedbacksListingTab,
    filterData: FeedbackFilterData,
    updateFilter: (FeedbackFilterData) -> Unit,
) {
    // Each sheet has its own SheetState, remembered across recompositions, so showing or hiding
    // one sheet leaves the others' state untouched.
    val conditionSheetState = rememberModalBottomSheetState()
    val typeSheetState = rememberModalBottomSheetState()
    val sortSheetState = rememberModalBottomSheetState()

    // A sheet is composed only while its flag is true. Chip clicks set the flag, and only the
    // sheet's onDismissAction resets it.
    var showSortSheet by remember { mutableStateOf(false) }
    var showConditionSheet by remember { mutableStateOf(false) }
    var showTypeSheet by remember { mutableStateOf(false) }

    if (showSortSheet) {
        // The cast in onChooseFilter holds only if every item returned by SortFilter.getAll() is a
        // SortFilter. An item of another subtype would throw ClassCastException.
        ChooseFilterModalBottomSheet(
            filters = FeedbackFilter.SortFilter.getAll(),
            selectedFilter = filterData.filter,
            sheetState = sortSheetState,
            onDismissAction = { showSortSheet = false },
            onChooseFilter = {
                updateFilter(filterData.copy(filter = it as FeedbackFilter.SortFilter))
            },
        )
    }

    // The condition sheet lists PublishStatusFilter values and writes them into statusFilter.
    if (showConditionSheet) {
        ChooseFilterModalBottomSheet(
            filters = FeedbackFilter.PublishStatusFilter.getAll(),
            selectedFilter = filterData.statusFilter,
            sheetState = conditionSheetState,
            onDismissAction = { showConditionSheet = false },
            onChooseFilter = {
                updateFilter(filterData.copy(statusFilter = it as FeedbackFilter.PublishStatusFilter))
            },
        )
    }

    // The type sheet lists StatusFilter values but writes them into scoreFilter. The field and the
    // type names differ, so keep this pairing when changing either.
    if (showTypeSheet) {
        ChooseFilterModalBottomSheet(
            filters = FeedbackFilter.StatusFilter.getAll(),
            selectedFilter = filterData.scoreFilter,
            sheetState = typeSheetState,
            onDismissAction = { showTypeSheet = false },
            onChooseFilter = {
                updateFilter(filterData.copy(scoreFilter = it as FeedbackFilter.StatusFilter))
            },
        )
    }

    Row(
        modifier = Modifier
            .zalrezoBackground(KufarTheme.colors.background.surface.secondary)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both tab chips sit in one Box and occupy the same slot. Visibility depends on the tab's
        // type, so the Requested tab shows the status chip and the Received tab shows the score
        // chip. Any other tab shows neither, and switching tabs fades one chip out as the other
        // fades in.
        Box {

            ZalrezoFadeAnimatedVisibility(tab is FeedbacksListingTab.Requested) {
                FilterItem(
                    filter = filterData.statusFilter,
                    showTrailingIcon = true,
                    onClick = {
                        showConditionSheet = true
                    })
            }

            ZalrezoFadeAnimatedVisibility(tab is FeedbacksListingTab.Received) {
                FilterItem(
                    filter = filterData.scoreFilter,
                    showTrailingIcon = true,
                    onClick = {
                        showTypeSheet = true
                    })
            }
        }

        // The weighted spacer takes all remaining width, which pushes the sort chip to the row's
        // end.
        KufarFillSpacer(Modifier.weight(1f))

        FilterItem(
            filter = filterData.filter,
            showLeadingIcon = true,
            onClick = {
                showSortSheet = true
            }
        )
    }
}

/**
 * Draws a clickable chip with the filter's title from its string resource. The sorting icon before
 * the title and the chevron after it are both optional, and each is 20 dp.
 */
@Composable
private fun FilterItem(
    filter: FeedbackFilter,
    showTrailingIcon: Boolean = false,
    showLeadingIcon: Boolean = false,
    onClick: () -> Unit,
) {
    // The modifier is given the same 6 by 4 dp values used for contentPadding.
    ZalrezoCard(
        modifier = Modifier.ignoreParentsPadding(
            6.dp,
            4.dp,
        ),
        shape = KufarTheme.shapes.chips,
        contentPadding = PaddingValues(
            horizontal = 6.dp,
            vertical = 4.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        enabled = true,
        onClick = onClick,
    ) {
        if (showLeadingIcon) {
            ZalrezoImageNew(
                imageVector = BasicIcons.Sorting,
                modifier = Modifier.size(20.dp),
                tint = KufarTheme.colors.icon.neutral.secondary,
            )
        }
        ZalrezoTextNew(
            text = stringResource(filter.titleRes),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.label.emphasized(),
        )

        if (showTrailingIcon) {
            ZalrezoImageNew(
                imageVector = BasicIcons.ChevronBoldDown,
                modifier = Modifier.size(20.dp),
                tint = KufarTheme.colors.icon.neutral.secondary,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseFilterModalBottomSheet(
    filters: List<FeedbackFilter>,
    selectedFilter: FeedbackFilter,
    sheetState: SheetState,
    onDismissAction: () -> Unit,
    onChooseFilter: (FeedbackFilter) -> Unit,
) {
    // This scope is handed to hideModalBottomSheet so the hide can run as a coroutine tied to this
    // composable.
    val scope = rememberCoroutineScope()

    ZalrezoModalBottomSheetMaterial3(
        sheetState = sheetState,
        onDismissAction = onDismissAction,
    ) {
        KufarSpacer(height = 16.dp)
        // Rows appear in the order of the filters list. An empty list yields a sheet holding only
        // the top spacer.
        filters.forEach { filter ->
            ZalrezoCard(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                enabled = true,
                onClick = {
                    onChooseFilter(filter)
                    hideModalBottomSheet(scope, sheetState, onDismissAction)
                },
            ) {
                ZalrezoTextNew(
                    text = stringResource(filter.titleRes),
                    style = KufarTheme.typography.body,
                )

                // The radio button has no click handler here. Taps are handled by the surrounding
                // card, so selection goes through onClick above.
                ZalrezoRadioButton(
                    selected = filter == selectedFilter,
                )
            }
        }
    }
}
