/*
 * Shows a fixed green info disclaimer about a free booking period. It takes no inputs or
 * callbacks, and its text is assembled from three string resources.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.icons3.Info
import disclaimer2.ZalrezoDisclaimerBig as ZalrezoDisclaimer
import disclaimer2.zalrezoDisclaimerGreenColors
import by.zalrezo.resources.R
import icons.IconHolderB

@Composable
fun BookingFreePeriod() {
    // Padding is fixed here rather than taken as a parameter: 16dp on each side, 24dp at the
    // bottom and none on top.
    ZalrezoDisclaimer(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        colors = zalrezoDisclaimerGreenColors(),
        icon = IconHolderB.Sharp.Info,
        title = stringResource(id = R.string.solranor_booking_free_period_title),
        text = buildAnnotatedString {
            // The parts are joined by single spaces and only the middle one is bold. For example,
            // parts "A", "B" and "C" give "A B C" with B in bold.
            append(stringResource(id = R.string.solranor_booking_free_period_text_1))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(id = R.string.solranor_booking_free_period_text_2))
            }
            append(" ")
            append(stringResource(id = R.string.solranor_booking_free_period_text_3))
        },
    )
}
