/*
 * Shows the vapes warning in the large red disclaimer style, with a title and an info icon, both
 * read from resources.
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
import disclaimer2.zalrezoDisclaimerRedColors as redColors
import app.icons3.Info
import icons.IconHolderB

/**
 * The padding leaves out the top edge, so the gap above comes from whatever is placed before this
 * notice.
 */
@Composable
public fun VapesDisclaimer(): Unit = ZalrezoDisclaimerBig(
    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    text = stringResource(R.string.solranor_vapes_disclaimer_text).toAnnotatedString(),
    title = stringResource(R.string.solranor_vapes_disclaimer_title),
    icon = IconHolderB.Sharp.Info,
    colors = redColors(),
)
