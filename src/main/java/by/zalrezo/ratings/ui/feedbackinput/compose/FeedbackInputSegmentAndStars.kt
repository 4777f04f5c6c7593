/*
 * Renders the deal-result card of the feedback input, with a dropdown that opens a bottom sheet of
 * segment radio buttons and a star-rating block. Local state records whether the sheet is shown
 * and whether the dropdown is focused. Tapping the dropdown sets both flags, and dismissing the
 * sheet or picking a segment clears them. The chosen segment, the rating and the sheet being
 * viewed are reported upward through callbacks, so the caller owns the selected segment and the
 * rating.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet as ZalrezoBottomSheetWithTitle
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonOrientation
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.resources.R

import card.AppCardColumn as ZalrezoCardColumn
import widgets.dropdowns.ZalrezoDropDownNoBackground as KufarDropDownNoBackground
import app.feedback2.FeedbackSegmentData as FeedbackInputSegmentData
import compose.radiobutton.ZalrezoExtendedRadioButtonGroup as KufarExtendedRadioButtonGroup
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import app.theme.tokens.ZalrezoTheme

@Composable
fun FeedbackInputSegmentAndStars(
    feedbackInputMode: FeedbackInputMode,
    segments: List<FeedbackInputSegmentData>,
    selectedSegment: FeedbackInputSegmentData?,
    label: String?,
    rating: Int?,
    onRate: (starsCount: Int) -> Unit,
    onSelectSegment: (FeedbackInputSegmentData) -> Unit,
    onSegmentPopupViewed: () -> Unit,
) {
    // Scope in which hideZalrezoBottomSheet runs the sheet's hide before its completion block.
    val scope = rememberCoroutineScope()
    // Passed to the dropdown as its focused flag; it stays true while the sheet opened from the
    // dropdown is up.
    val needsScrollToDropdown = remember { mutableStateOf(false) }

    // feedback UI bottom sheet state
    val isBottomSheetVisible = remember { mutableStateOf(false) }
    // Partial expansion is skipped, so the sheet is either fully expanded or hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // One remembered reset shared by the sheet's own dismiss and the post-selection path, so both
    // clear the same two flags.
    val dismissAction = remember {
        mutableStateOf<() -> Unit>({
            isBottomSheetVisible.value = false
            needsScrollToDropdown.value = false
        })
    }

    // on segment popup viewed
    LaunchedEffect(isBottomSheetVisible.value) {
        if (isBottomSheetVisible.value) {
            onSegmentPopupViewed()
        }
    }

    // The sheet stays in composition only while the flag is true; clearing it removes the sheet.
    if (isBottomSheetVisible.value) {
        ZalrezoBottomSheetWithTitle(
            title = stringResource(R.string.ratings_feedback_input_deal_result_title),
            sheetState = bottomSheetState,
            onDismissAction = dismissAction.value
        ) {
            // Items are cast back to the segment type before they are rendered or reported.
            KufarExtendedRadioButtonGroup(
                items = segments,
                selectedItem = selectedSegment,
                orientation = ZalrezoRadioButtonOrientation.LEFT,
                content = { FeedbackSegmentOptionItem(segment = it as FeedbackInputSegmentData) }
            ) { selected ->
                hideZalrezoBottomSheet(scope, bottomSheetState) {
                    // The flags are reset before the selection goes upward, so the caller sees the
                    // sheet already closed.
                    dismissAction.value()
                    onSelectSegment(selected as FeedbackInputSegmentData)
                }
            }
        }
    }

    // The dropdown appears only when first sending and no segment is REGULAR; with mode SEND_FIRST
    // and segments all non-REGULAR it shows, and one REGULAR segment hides it.
    val showSegmentDropdown =
        feedbackInputMode == FeedbackInputMode.SEND_FIRST && segments.none { it.segmentType == FeedbackSegmentType.REGULAR }
    // False when no segment is selected or the selected one has no question.
    val isExpandedFooter = selectedSegment?.hasQuestion == true

    // With neither condition met, nothing below is drawn, not even the title.
    if (showSegmentDropdown || isExpandedFooter) {
        ZalrezoCardColumn(
            Modifier.fillMaxWidth()
                .animateContentSize(),
            shape = ZalrezoTheme.shapes.card,
            backgroundColor = ZalrezoTheme.colors.background.surface.secondary,
            horizontalAlignment = Alignment.Start
        ) {
            ZalrezoTextNew(
                text = stringResource(R.string.ratings_feedback_input_deal_result_title),
                style = ZalrezoTheme.typography.title
            )

            if (showSegmentDropdown) {
                KufarHeightSpacer(height = 8.dp)
                // A null selection shows an empty current item, so the placeholder text applies.
                KufarDropDownNoBackground(
                    currentItem = selectedSegment?.label.orEmpty(),
                    placeholder = stringResource(R.string.ratings_feedback_input_deal_result_placeholder),
                    focused = needsScrollToDropdown.value,
                    onExpandClick = {
                        isBottomSheetVisible.value = true
                        needsScrollToDropdown.value = true
                    }
                )
            }
            // The stars animate in and out with the footer flag, and animateContentSize on the
            // card smooths the resulting height change.
            ZalrezoExpandShrinkAnimatedVisibility(isExpandedFooter) {
                FeedbackInputStars(
                    text = label,
                    rating = rating,
                    onRate = onRate
                )
            }
        }
    }
}
