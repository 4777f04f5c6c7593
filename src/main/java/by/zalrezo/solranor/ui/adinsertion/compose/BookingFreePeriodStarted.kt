/*
 * Shows a green small disclaimer saying that a free booking period has started. Its learn-more
 * action is forwarded to the caller through onLearnMoreClick.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerSmall as disclaimerSmall
import disclaimer2.zalrezoDisclaimerGreenColors as greenColors

@Composable
fun BookingFreePeriodStarted(onLearnMoreClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is added to the caller's modifier, so the disclaimer always spans the available
    // width. The action label reuses a myads string resource.
    disclaimerSmall(
        modifier = modifier.fillMaxWidth(),
        colors = greenColors(),
        title = stringResource(id = R.string.solranor_booking_free_period_started_title),
        description = stringResource(id = R.string.solranor_booking_free_period_started_description).toAnnotatedString(),
        actionText = stringResource(id = R.string.myads_booking_prolong_placement_learn),
        contentPadding = PaddingValues(8.dp),
        onActionClick = onLearnMoreClick
    )
}
