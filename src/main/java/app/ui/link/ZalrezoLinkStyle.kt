/*
 * Picks the theme typography for a link style token: small tokens use bodySmall, big ones use
 * body, and the bold tokens apply bold() to that same base.
 */
package app.ui.link

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkStyleToken
import app.theme.tokens.ZalrezoTheme as AppTheme
import ui.typography.ZalrezoTextStyle as AppTextStyle
import ui.typography.bold

@Composable
internal fun ZalrezoLinkStyleToken.toTextStyle(): AppTextStyle {
    return when (this) {
        ZalrezoLinkStyleToken.REGULAR_SMALL -> AppTheme.typography.bodySmall
        ZalrezoLinkStyleToken.REGULAR_BIG -> AppTheme.typography.body
        ZalrezoLinkStyleToken.BOLD_SMALL -> AppTheme.typography.bodySmall.bold()
        ZalrezoLinkStyleToken.BOLD_BIG -> AppTheme.typography.body.bold()
    }
}
