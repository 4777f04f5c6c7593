/*
 * Shows a fixed medicine warning, read from a string resource, in the large orange disclaimer
 * style.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import disclaimer2.ZalrezoDisclaimerBig
import disclaimer2.zalrezoDisclaimerOrangeColors as orangeColors

/**
 * Only horizontal 16dp padding is applied, so spacing above and below is left to the surrounding
 * layout.
 */
@Composable
public fun MedicineDisclaimer(): Unit = ZalrezoDisclaimerBig(
    modifier = Modifier.padding(horizontal = 16.dp),
    text = stringResource(R.string.solranor_medicine_disclaimer_text).toAnnotatedString(),
    colors = orangeColors(),
)
