/*
 * Lays out the complaint screen as a scrolling list of reason rows, each followed by a divider,
 * with the complain button below the list. Every reason is drawn by ComplainItem, and onSelect and
 * onReviewChanged pass through to it unchanged. The button's enabled state comes only from
 * isEnabled, so the caller decides when a complaint can be sent. imePadding on the outer column
 * lifts the content above the on-screen keyboard while a review is typed.
 */
package ratings.complain.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier
import complaint.ComplainReasonData as ComplainReason

@Composable
fun ComplainData(
    reasons: List<ComplainReason>,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (ComplainReason) -> Unit,
    onReviewChanged: (ComplainReason, String) -> Unit,
    onComplain: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 8.dp, bottom = 16.dp)
            // window insets padding of the foundation layout library
            .imePadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all the height the button leaves free, so a long list scrolls
        // instead of pushing the button off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            buildReasonList(reasons, onSelect, onReviewChanged)
        }
        ZalrezoButtonNewWithText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.ratings_feedback_listing_complain_action),
            enabled = isEnabled,
            onClick = onComplain
        )
    }
}

/**
 * Keying items by id keeps each row's state with its reason when the list changes; ids must be
 * unique, because LazyColumn throws on duplicate keys.
 */
private fun reasonKey(it: ComplainReason) = it.id

/**
 * Each item holds a reason row and its divider, so a divider also follows the last reason.
 */
private fun LazyListScope.buildReasonList(
    reasons: List<ComplainReason>,
    onSelect: (ComplainReason) -> Unit,
    onReviewChanged: (ComplainReason, String) -> Unit
) = items(reasons, key = { reasonKey(it) }) { data ->
    ComplainItem(
        data,
        onSelect,
        onReviewChanged
    )
    // The horizontal padding insets the 1 dp line by 16 dp on each side, matching the row padding.
    ZalrezoDividerWithModifier(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = ZalrezoTheme.colors.border.neutral.tertiary
    )
}
