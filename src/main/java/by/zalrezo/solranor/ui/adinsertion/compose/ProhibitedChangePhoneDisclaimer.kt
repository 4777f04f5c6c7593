/*
 * Shows a fixed grey disclaimer about changing the phone number, spanning the full width. It takes
 * no parameters and offers no interaction.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import disclaimer2.zalrezoDisclaimerGreyColors as greyColors

@Composable
fun ProhibitedChangePhoneDisclaimer() {
    val text = stringResource(R.string.solranor_prohibited_change_phone).toAnnotatedString()
    // The padding calls stack after fillMaxWidth: 16dp on each side, then 8dp at the bottom.
    disclaimerBig(
        text = text,
        colors = greyColors(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
    )
}
