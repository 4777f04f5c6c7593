/*
 * Shows a fixed informational disclaimer for the calendar filter. It uses the big disclaimer
 * widget with an info icon, blue colors, and a title and body taken from string resources.
 */
package filter.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.Info
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.zalrezoDisclaimerBlueColors as blueColors
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import icons.IconHolderB

@Composable
fun FilterCalendarDisclaimer() {
    // The 16 dp horizontal padding matches the booking-prepayment row, and the extra top and
    // bottom space sets the disclaimer apart from neighbouring items.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp)
    ) {
        // The title resource is passed as the title, and the body text is converted to an
        // annotated string.
        disclaimerBig(
            icon = IconHolderB.Sharp.Info,
            title = stringResource(R.string.filter_calendar_disclaimer_title),
            text = stringResource(R.string.filter_calendar_disclaimer_text).toAnnotatedString(),
            colors = blueColors()
        )
    }
}
