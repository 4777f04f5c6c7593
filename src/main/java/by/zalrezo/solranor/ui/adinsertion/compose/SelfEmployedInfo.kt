/*
 * Renders a green-tinted card about self-employed status, with an info icon on the left and a
 * column on its right. The column holds an explanatory paragraph and a tappable link-style line.
 * Tapping that line is the only interaction. Its Int argument goes straight to the caller's
 * onButtonClick without any handling here.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.clickableText as ZalrezoClickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.icons3.Info
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun SelfEmployedInfo(onButtonClick: (Int) -> Unit) {
    // Content padding is 2dp at the start but 12dp on the other sides. The icon's own 12dp inner
    // padding then supplies most of the spacing on the left.
    ZalrezoCard(
        modifier = Modifier.padding(16.dp),
        backgroundColor = KufarTheme.colors.background.accentSubtle.green.light,
        contentPadding = PaddingValues(start = 2.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The background is applied before the padding, so the circle fills the whole 48dp
            // square. The glyph is drawn in the inner 24dp (48 minus 12 on each side). The circle
            // uses the same color as the card, so only the tinted glyph stands out.
            ZalrezoImageNew(
                imageVector = IconHolderB.Sharp.Info,
                modifier = Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .background(KufarTheme.colors.background.accentSubtle.green.light, KufarTheme.shapes.circle.shape)
                    .padding(12.dp),
                tint = KufarTheme.colors.icon.accent.green.base
            )
            // Only 4dp separates icon and text, because the icon's padding already adds space.
            KufarBackgroundSpacer(width = 4.dp)
            Column(verticalArrangement = Arrangement.Top) {
                // The 16dp bottom padding sets the gap between the paragraph and the link line.
                ZalrezoText(
                    stringResource(R.string.solranor_selfemployed_info_text),
                    modifier = Modifier.padding(bottom = 16.dp),
                    textStyle = KufarTheme.typography.bodySmall
                )
                // The click handler receives the character offset of the tapped text.
                ZalrezoClickableText(
                    AnnotatedString(stringResource(R.string.solranor_selfemployed_info_url)),
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = KufarTheme.typography.bodySmall.emphasized(),
                    textColor = KufarTheme.colors.icon.accent.green.base,
                    onClick = onButtonClick
                )
            }
        }
    }
}
