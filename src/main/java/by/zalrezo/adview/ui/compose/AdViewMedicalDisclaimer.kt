/*
 * Shows the medical disclaimer string as a large grey disclaimer block padded 16 dp on every side;
 * with no parameters, its text comes only from the string resource.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import disclaimer2.zalrezoDisclaimerGreyColors as disclaimerGreyColors

@Composable
fun AdViewMedicalDisclaimer() {
    disclaimerBig(
        text = stringResource(id = R.string.adview_medical_disclaimer).toAnnotatedString(),
        modifier = Modifier.padding(16.dp),
        colors = disclaimerGreyColors(),
    )
}
