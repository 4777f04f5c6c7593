/*
 * Shows a small blue info disclaimer about the phone number, with an update button and a cancel
 * button whose clicks go straight to the caller's callbacks. It reports that it was shown through
 * onViewed when it first appears.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons3.Info
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoAccentBlueButtonColors
import button.zalrezoOutlineAccentBlueButtonColors
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.zalrezoDisclaimerBlueColors as blueColors
import disclaimer2.ZalrezoDisclaimerSmall as disclaimerSmall
import icons.IconHolderB

@Composable
fun AnotherPhoneNumberDisclaimer(onUpdateNumberClick: () -> Unit,
                                 onCancelClick: () -> Unit,
                                 onViewed: () -> Unit) {
    // Keyed on Unit, so onViewed runs once each time this enters composition, not on every
    // recomposition. Leaving composition and coming back runs it again.
    LaunchedEffect(key1 = Unit, block = {
        onViewed()
    })
    // Update uses the filled accent colours and cancel uses the outlined ones. Both buttons keep
    // fullWidth false, so they are sized to their text.
    disclaimerSmall(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        colors = blueColors(),
        icon = IconHolderB.Sharp.Info,
        title = stringResource(id = R.string.solranor_phone_disclaimer_title),
        description = stringResource(id = R.string.solranor_phone_disclaimer_text).toAnnotatedString(),
        content = {
            ZalrezoButtonNewWithText(
                text = stringResource(id = R.string.solranor_phone_disclaimer_update),
                colors = zalrezoAccentBlueButtonColors(),
                fullWidth = false,
                onClick = onUpdateNumberClick
            )
            ZalrezoButtonNewWithText(
                text = stringResource(id = R.string.solranor_phone_disclaimer_cancel),
                colors = zalrezoOutlineAccentBlueButtonColors(),
                fullWidth = false,
                onClick = onCancelClick
            )
        }
    )
}
