package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.slideInFromRight
import by.zalrezo.compose.designsystem.animation.slideOutToRight
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.BottomSheetHeader as bottomSheetHeader
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple as zalrezoTextInputWithLimit
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import compose.radiobutton.ZalrezoRadioButton
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider
import ui.typography.emphasized

@Composable
fun RateSellerBottomSheetContent(
    onSendRateClick: (status: String, rate: Int, review: String) -> Unit,
    onDismissClick: () -> Unit,
) {
    // Saved across configuration changes so the sheet stays on the thank-you view after rotation
    // instead of offering a second submission.
    val isRateSent = rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .animateContentSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Both branches sit in one Box so the outgoing form and the incoming confirmation overlap
        // during the transition instead of stacking vertically.
        animatedVisibility(
            visible = !isRateSent.value,
            enterTransition = fadeIn,
            exitTransition = slideOutToRight + fadeOut,
        ) {
            // The callback runs before the flag flips, so the caller receives the rating first;
            // setting the flag then swaps this form out for the confirmation view.
            RateSellerBottomSheetReviewContent(onSendRateClick = { status, rate, review ->
                onSendRateClick(status, rate, review)
                isRateSent.value = true
            }, onDismissClick = onDismissClick)
        }
        animatedVisibility(
            visible = isRateSent.value,
            enterTransition = slideInFromRight + fadeIn,
            exitTransition = fadeOut,
        ) {
            // This overload takes only a dismiss callback and shows the confirmation, not the
            // form; which one runs is chosen by the parameter list alone.
            RateSellerBottomSheetReviewContent(onDismissClick = onDismissClick)
        }
    }
}

@Composable
fun RateSellerBottomSheetReviewContent(
    onSendRateClick: (status: String, rate: Int, review: String) -> Unit,
    onDismissClick: () -> Unit,
) {
    // Zero means no score chosen yet; valid scores are 1 to 5 from the row below.
    var selectedRate by rememberSaveable { mutableIntStateOf(0) }
    // Defaults to COMPLETE so a status is always selected and the send button never waits on it.
    var selectedStatus by rememberSaveable { mutableStateOf(Status.COMPLETE) }
    var feedbackText by rememberSaveable { mutableStateOf("") }
    val context = LocalContext.current
    // Max intrinsic height lets the weighted upper column size against the bottom part while the
    // parent Box scrolls vertically.
    Column(modifier = Modifier.height(IntrinsicSize.Max)) {
        Column(
            modifier = Modifier.weight(1.0f),
        ) {
            ZalrezoBackgroundSpacer(height = 16.dp)
            bottomSheetHeader(
                title = stringResource(R.string.ratings_pick_seller_title),
                onClose = onDismissClick,
            )
            ZalrezoBackgroundSpacer(height = 24.dp)
            zalrezoText(
                text = stringResource(R.string.ratings_pick_seller_deal_title),
                style = ZalrezoTheme.typography.title.emphasized(),
            )
            ZalrezoBackgroundSpacer(height = 4.dp)
            StatusItem(
                status = selectedStatus,
                onStatusSelected = { selectedStatus = it },
            )
            ZalrezoBackgroundSpacer(height = 24.dp)
            zalrezoText(
                text = stringResource(R.string.ratings_pick_seller_rate_title),
                style = ZalrezoTheme.typography.title.emphasized(),
            )
            ZalrezoBackgroundSpacer(height = 12.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Scores are 1-based: index 0 becomes score 1, index 4 becomes score 5. Tapping a
                // selected score keeps it; there is no deselect.
                repeat(5) { index ->
                    Score(
                        score = index + 1,
                        selected = selectedRate == index + 1,
                        onClick = { selectedRate = index + 1 },
                    )
                }
            }
            ZalrezoBackgroundSpacer(height = 8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                zalrezoText(
                    text = stringResource(R.string.ratings_pick_seller_rate_low_description),
                    style = ZalrezoTheme.typography.caption,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                )
                zalrezoText(
                    text = stringResource(R.string.ratings_pick_seller_rate_high_description),
                    style = ZalrezoTheme.typography.caption,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                )
            }
            ZalrezoBackgroundSpacer(height = 24.dp)
        }
        // Insets for the navigation bar are applied here as well as on the outer Box, keeping the
        // input and button above the bar.
        Column(
            modifier = Modifier.navigationBarsPadding(),
        ) {
            zalrezoText(
                text = stringResource(R.string.ratings_pick_seller_feedback_title),
                style = ZalrezoTheme.typography.title.emphasized(),
            )
            ZalrezoBackgroundSpacer(height = 12.dp)
            // Input stops at 500 characters; five lines keep the field tall even when empty.
            zalrezoTextInputWithLimit(
                value = feedbackText,
                onValueChange = { feedbackText = it },
                textStyle = ZalrezoTheme.typography.body.textStyle,
                placeholder = stringResource(R.string.ratings_pick_seller_feedback_hint),
                maxLength = 500,
                minLines = 5,
                helper = null,
            )
            ZalrezoBackgroundSpacer(height = 24.dp)
            // The status is sent as its localized title text, not the enum, so the receiver gets a
            // display string in the current locale. Only enabled when a score is picked: 0
            // (nothing chosen) fails both branches, so no rating of 0 is ever sent. A score of 1
            // to 3 also needs non-blank text; whitespace alone does not count.
            ZalrezoButtonNewWithText(
                text = stringResource(R.string.ratings_pick_seller_feedback_sent_button),
                onClick = {
                    val statusText = context.getString(selectedStatus.titleResId)
                    onSendRateClick(statusText, selectedRate, feedbackText)
                },
                // Ratings from 1 to 3 require a written review
                enabled = (selectedRate in 1..3 && feedbackText.isNotBlank()) || selectedRate > 3,
            )
            ZalrezoBackgroundSpacer(height = 16.dp)
        }
    }
}

@Composable
fun RateSellerBottomSheetReviewContent(onDismissClick: () -> Unit) {
    Column {
        ZalrezoBackgroundSpacer(height = 16.dp)
        bottomSheetHeader(
            title = stringResource(R.string.ratings_pick_seller_feedback_sent_hint),
            onClose = onDismissClick,
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        zalrezoText(
            text = stringResource(R.string.ratings_pick_seller_feedback_sent_message),
            style = ZalrezoTheme.typography.body,
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.ratings_pick_seller_feedback_sent_success_button),
            onClick = onDismissClick,
            colors = zalrezoOutlineGreenButtonColors(),
        )
        ZalrezoBackgroundSpacer(height = 16.dp)
    }
}

@Composable
private fun Score(score: Int, selected: Boolean, onClick: () -> Unit) {
    // Colors come in pairs: selected pairs onAccent text with the accent background so the number
    // stays readable.
    val textColor = if (selected) {
        ZalrezoTheme.colors.text.inverse.primary
    } else {
        ZalrezoTheme.colors.text.neutral.primary
    }
    val containerColor = if (selected) {
        ZalrezoTheme.colors.background.control.selected
    } else {
        ZalrezoTheme.colors.background.neutral.primary
    }
    ZalrezoCard(
        shape = ZalrezoTheme.shapes.card,
        borderColor = ZalrezoTheme.colors.border.neutral.dark,
        backgroundColor = containerColor,
        contentPadding = PaddingValues(horizontal = 22.dp, vertical = 14.dp),
        enabled = true,
        onClick = onClick,
    ) {
        zalrezoText(
            text = score.toString(),
            style = ZalrezoTheme.typography.heading.emphasized(),
            color = textColor,
        )
    }
}

@Composable
private fun StatusItem(status: Status, onStatusSelected: (Status) -> Unit) {
    // One row per enum entry in declaration order; adding an entry to Status adds a row here with
    // no other change.
    for (item in Status.entries) {
        val isSelected = item == status
        // The whole row is the click target with a RadioButton role, so the radio button itself
        // needs no click handler and screen readers announce the row as one option.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .ignoreParentsHorizontalPadding(16.dp)
                .zalrezoBackground(ZalrezoTheme.colors.background.neutral.primary, ZalrezoTheme.shapes.card)
                .zalrezoClip(ZalrezoTheme.shapes.card)
                .selectable(
                    selected = isSelected,
                    role = Role.RadioButton,
                    onClick = { onStatusSelected(item) },
                )
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1.0f)) {
                    zalrezoText(
                        text = stringResource(item.titleResId),
                        style = ZalrezoTheme.typography.subtitle,
                    )
                    zalrezoText(
                        text = stringResource(item.descriptionResId),
                        style = ZalrezoTheme.typography.caption,
                        color = ZalrezoTheme.colors.text.neutral.secondary,
                    )
                }
                ZalrezoBackgroundSpacer(width = 8.dp)

                ZalrezoRadioButton(
                    selected = isSelected,
                )
            }
            ZalrezoBackgroundSpacer(height = 16.dp)
            ZalrezoMaxWidthLinedDivider()
        }
    }
}
