/*
 * Provides the password header row as composable lambdas. Given the hosting RowScope, the content
 * lambda stacks a password title over a change-password caption in a weighted column, then ends
 * with a 24 dp thin chevron. The preview lambda renders SecurityHeaderItem with MFA disabled and
 * an empty handler for every callback.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoWidthSpacer
import icons.IconHolderB

object SecurityHeaderItemComposables {

    val headerItemLambda = @Composable { rowScope: RowScope ->
        SecurityHeaderItemContent.HeaderItemContent(rowScope = rowScope)
    }

    val headerItemPreviewLambda = @Composable {
        SecurityHeaderItemPreview.HeaderItemPreviewContent()
    }

    object SecurityHeaderItemContent {

        @Composable
        fun HeaderItemContent(rowScope: RowScope) {
            // The column takes weight 1f from the caller's row. Both texts share the width left
            // after the spacer and the chevron, so the chevron stays at the end.
            Column(
                modifier = with(rowScope) { Modifier.weight(1f) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ZalrezoTextNew(
                    text = stringResource(R.string.security_header_password),
                    style = ZalrezoTheme.typography.body,
                )
                ZalrezoHeightSpacer(2.dp)
                // The secondary color and caption style set this hint apart from the title above
                // it, and the 2 dp spacer keeps the two lines close.
                ZalrezoTextNew(
                    text = stringResource(R.string.security_header_change_password),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = ZalrezoTheme.typography.caption,
                )
            }
            ZalrezoWidthSpacer(4.dp)
            // Arguments are passed by position here. The modifier fixes the icon at 24 dp, and the
            // third argument is the secondary icon color.
            ZalrezoImageNew(
                BasicIcons.ChevronThinRight,
                Modifier.size(24.dp),
                ZalrezoTheme.colors.icon.neutral.secondary
            )
        }
    }

    object SecurityHeaderItemPreview {

        @Composable
        fun HeaderItemPreviewContent() {
            // With isMfaEnabled set to false, the preview shows the state where MFA is off.
            SecurityHeaderItem(
                isMfaEnabled = false,
                onMfaClicked = {},
                onMfaMoreInfoClicked = {},
                onChangePasswordClicked = {},
            )
        }
    }
}
