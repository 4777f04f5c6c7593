/*
 * Shows a success confirmation for the given phone. The screen has a scrollable block with a check
 * icon, a title and a body that names the phone in bold. Below it sits a full-width button that
 * calls onClose. Every visible string except the phone comes from resources.
 */
package app.mfa.turn

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.mfa.R.drawable
import by.zalrezo.re.ui.compose.widgets.GreenButton
import by.zalrezo.resources.R.string
import app.theme.Medium
import app.theme.Bold
import androidx.compose.material.MaterialTheme as AppTheme

@Composable
fun MfaTurnSuccessScreen(
    phone: String,
    onClose: () -> Unit
) {
    // The outer column fills the screen with 16dp padding. Only the inner column takes weight, so
    // the button stays at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ){
        // weight(1f) gives this column the height left after the button. verticalScroll lets long
        // text scroll instead of pushing the button off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center
        ) {
            // The spaces are added here, so the resources need none at their edges. For phone
            // "+123" the result is body, " +123. " in bold, body_2 and a space, then body_3 in
            // bold.
            val text = buildAnnotatedString {
                append(stringResource(id = string.mfa_success_body))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" $phone. ")
                }
                append(stringResource(id = string.mfa_success_body_2) + " ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = string.mfa_success_body_3))
                }
            }

            // contentDescription is null, so accessibility services treat the icon as decoration.
            Image(
                painter = painterResource(id = drawable.mfa_ic_check_circle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = string.mfa_success_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.h6.Medium,
                textAlign = TextAlign.Center
            )
            // The 48dp bottom padding keeps a gap between the text and the button.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 48.dp),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }
        // The button has a fixed height of 40dp and spans the full width.
        GreenButton(
            text = stringResource(id = string.understand),
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            onClick = onClose
        )
    }
}
