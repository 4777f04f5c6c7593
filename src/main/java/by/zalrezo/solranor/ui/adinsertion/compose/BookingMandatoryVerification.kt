/*
 * Shows a padded disclaimer saying verification is mandatory for booking. All its text comes from
 * string resources, and its single action passes the click unchanged to the caller's
 * onButtonClick.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.resources.R
import disclaimer2.zalrezoDisclaimerBlackColors as blackColors
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import icons.IconHolderB
import app.icons3.Info

@Composable
fun BookingMandatoryVerification(onButtonClick: () -> Unit) {
    // Padding is set only on the start, end and bottom, so the block sits directly under whatever
    // is above it. The description string is wrapped in an AnnotatedString to match the text
    // parameter.
    disclaimerBig(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        icon = IconHolderB.Sharp.Info,
        title = stringResource(R.string.solranor_booking_mandatory_verification_title),
        text = AnnotatedString(stringResource(R.string.solranor_booking_mandatory_verification_description)),
        actionText = stringResource(R.string.solranor_booking_mandatory_verification_how_to_pass),
        colors = blackColors(),
        onActionClick = onButtonClick,
    )
}
