/*
 * Lays out a header row reading text, bank logo, text, card logo, taking both strings from
 * resources and both logos from extension icons on IconDefaults. The caller's modifier is chained
 * after fillMaxWidth, so it refines the full-width row rather than replacing it.
 */
package jd

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageInternal
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextsInternal
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import icons.IconDefaults
import app.icons.MtBankLogo
import app.icons.VisaLogo
import ui.typography.adjusted

@Composable
internal fun HeaderLogos(modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalAlignment = Alignment.Top
    ) {
        // The small vertical paddings come in matching pairs: a 3.dp bottom on this text matches
        // the 3.dp top on the bank logo, and the 2.dp pair does the same for the second text and
        // the Visa logo.
        ZalrezoTextsInternal(
            text = stringResource(R.string.kufcard_header_with),
            modifier = Modifier
                .padding(end = 4.dp, bottom = 3.dp)
                .align(Alignment.Bottom)
                .alignByBaseline(),
            color = ZalrezoTheme.colors.text.onSurfaceSubtle,
            style = ZalrezoTheme.typography.b1Regular.adjusted()
        )

        ZalrezoImageInternal(
            imageVector = IconDefaults.MtBankLogo,
            modifier = Modifier
                .padding(top = 3.dp)
                .alignByBaseline()
        )

        // Spacing of 4.dp sits on both sides here because this text falls between two logos. The
        // first text needs only end spacing because it starts the row.
        ZalrezoTextsInternal(
            text = stringResource(R.string.kufcard_header_and),
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp, bottom = 2.dp)
                .align(Alignment.Bottom),
            color = ZalrezoTheme.colors.text.onSurfaceSubtle,
            style = ZalrezoTheme.typography.b1Regular.adjusted()
        )

        ZalrezoImageInternal(
            imageVector = IconDefaults.VisaLogo,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
