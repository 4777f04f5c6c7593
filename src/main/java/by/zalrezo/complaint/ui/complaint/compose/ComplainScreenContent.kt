/*
 * Lays out the complaint form as a scrolling list with a header, a name field, an optional reason
 * selector and a description field, and a send button fixed below the list. The composable keeps
 * no state of its own. Every value it shows comes from ComplainState, and every input becomes a
 * ComplaintEvent passed to onAction. The caller must therefore feed an updated state back in, or
 * typed text and chosen reasons never appear on screen.
 */
package by.zalrezo.complaint.ui.complaint.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinDown
import icons.BasicIcons
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSelect
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import complaint.ui.ComplainState
import complaint.ui.ComplaintEvent
import icons.IconHolderB
import by.zalrezo.resources.R

@Composable
fun ComplainScreenContent(
    modifier: Modifier = Modifier,
    state: ComplainState,
    onAction: (ComplaintEvent) -> Unit
) {
    // The 16dp padding is applied outside the safe-drawing insets, so the content is offset by
    // both together.
    Column(
        modifier = modifier
            .padding(16.dp)
            .windowInsetsPadding(WindowInsets.safeDrawing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height left over after the button is measured, so the
        // fields scroll while the button stays at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            item {
                KufarSpacer(modifier = Modifier.height(8.dp))
                ComplainScreenHeader(
                    isBooking = state.isBooking,
                    onUrlClick = { onAction.invoke(ComplaintEvent.OnUrlClick(url = it)) }
                )
            }

            item {
                KufarSpacer(modifier = Modifier.height(24.dp))
                // A null userName is shown as an empty field rather than failing.
                ZalrezoTextInputSimple(
                    value = state.userName ?: "",
                    placeholder = stringResource(R.string.complaint_name_hint),
                    onValueChange = { onAction.invoke(ComplaintEvent.OnNameChanged(name = it)) }
                )
            }

            item {
                KufarSpacer(modifier = Modifier.height(16.dp))
                // For bookings the item still adds its 16dp spacer, but no reason selector is
                // drawn.
                if (state.isNotBooking) {
                    // A null reason leaves the select empty. The helper text appears only while
                    // reasonError holds a string resource. Tapping sends the current reason, which
                    // may be null.
                    ZalrezoSelect(
                        title = stringResource(R.string.complaint_reason_hint),
                        value = state.reason?.title?.let { stringResource(id = it) },
                        helperText = state.reasonError?.let { stringResource(id = it) },
                        trailingIcon = BasicIcons.ChevronThinDown,
                        onClick = { onAction.invoke(ComplaintEvent.OnSelectComplainReason(selected = state.reason)) },
                        onClearValue = { onAction.invoke(ComplaintEvent.OnClearComplainReason) },
                    )
                }
            }

            item {
                KufarSpacer(modifier = Modifier.height(16.dp))
                ZalrezoTextInputSimple(
                    value = state.description,
                    placeholder = stringResource(R.string.complaint_description_hint),
                    minLines = 5,
                    onValueChange = { onAction.invoke(ComplaintEvent.OnDescriptionChanged(description = it)) }

                )
            }
        }

        // The button sits outside the LazyColumn, so it never scrolls away. isSendable() controls
        // whether it is enabled, and the in-progress flag switches it to its loading look.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.complaint_send),
            enabled = state.isSendable(),
            loading = state.isSendComplainInProgress,
            onClick = { onAction.invoke(ComplaintEvent.SendComplain) }
        )
    }
}
