/*
 * Shows a full-width card with a gift icon and a bonus message chosen by the VAS type. Only RIBBON
 * and HIGHLIGHT map to string resources. Every other type yields an empty annotated string, so the
 * card still renders with just the icon. The text is resolved first, then passed into a nested row
 * that lays the icon and text side by side.
 */
package brisara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCardNewColor as CardNewColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ResourceImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import androidx.compose.ui.res.stringResource
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
public fun VasBonusView(
    vasType: VasType,
    modifier: Modifier = Modifier,
) {
    // Any VasType value other than the two listed falls to the else branch and gets empty text
    // rather than an error.
    val text = when (vasType) {
        VasType.RIBBON -> stringResource(id = R.string.vas_bonus_when_buy_ribbon).toAnnotatedText()

        VasType.HIGHLIGHT -> stringResource(id = R.string.vas_bonus_when_buy_highlight).toAnnotatedText()

        else -> "".toAnnotatedString()
    }
    CardNewColor(
        modifier = modifier.fillMaxWidth(),
        shape = AppTheme.shapes.zeroTopCorners(),
        backgroundColor = AppTheme.colors.background.surface.primary,
    ) {
        // The outer row applies ignoreParentsPadding with 4dp on both axes before the inner row
        // spaces the icon and text 8dp apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .ignoreParentsPadding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ResourceImage(
                    resId = R.drawable.ic_ribbon_gift,
                    modifier = Modifier.size(40.dp),
                )
                annotatedText(
                    text = text,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
