/*
 * Shows a drawable resource and an AnnotatedString side by side in one Row; every layout value
 * except modifier must come from the caller.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import ui.typography.ZalrezoTextStyle

/**
 * A drawable of [size] (drawn untinted) followed by styled text, [spacing] apart, aligned by
 * [verticalAlignment].
 */
@Composable
fun TextWithImageNew(
    @DrawableRes imageRes: Int,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    size: DpSize,
    textStyle: ZalrezoTextStyle,
    verticalAlignment: Alignment.Vertical,
    spacing: Dp,
) {
    // The caller's modifier goes on the Row, so padding or clicks cover both the image and the
    // text together.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = verticalAlignment,
    ) {
        // painterResource loads the drawable by its id, and a null contentDescription leaves the
        // image out of accessibility.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier.size(size),
        )
        // The text colour comes from textStyle; spans inside the AnnotatedString override it only
        // over their own ranges.
        Text(text = text, style = textStyle.textStyle)
    }
}
