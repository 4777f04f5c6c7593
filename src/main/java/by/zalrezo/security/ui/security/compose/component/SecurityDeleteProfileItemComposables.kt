/*
 * Builds the delete-profile row as reusable composable lambdas. The content lambda lays out a bin
 * icon, the remove-profile title and a chevron inside a RowScope supplied by the caller. The
 * preview lambda renders SecurityDeleteProfileItem with a click handler that does nothing.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoWidthSpacer
import icons.IconHolderB
import icons4.Bin
import ui.typography.ZalrezoColors
import ui.typography.medium

object SecurityDeleteProfileItemComposables {

    /**
     * Takes the RowScope of the row that hosts it, so the weight modifier in the content is
     * measured against that row.
     */
    val deleteProfileItemLambda = @Composable { rowScope: RowScope ->
        DeleteProfileItemContent.DeleteProfileItemContent(rowScope = rowScope)
    }

    val deleteProfileItemPreviewLambda = @Composable {
        DeleteProfileItemPreview.ButtonPreviewContent()
    }

    object DeleteProfileItemContent {

        @Composable
        fun DeleteProfileItemContent(rowScope: RowScope) {
            ZalrezoImageNew(
                IconHolderB.Twotone.Bin,
                tint = ZalrezoTheme.colors.icon.neutral.primary,
            )
            ZalrezoWidthSpacer(4.dp)
            // Weight 1f gives the title all the width left after the two icons and the spacers,
            // which keeps the chevron at the row's end.
            ZalrezoTextNew(
                text = stringResource(R.string.security_remove_profile_title),
                modifier = with(rowScope) { Modifier.weight(1f) },
                color = ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoColors.compact(ZalrezoTheme.typography.body.medium()),
            )
            ZalrezoWidthSpacer(4.dp)
            ZalrezoImageNew(
                BasicIcons.ChevronBoldRight,
                tint = ZalrezoTheme.colors.text.neutral.secondary,
            )
        }
    }

    object DeleteProfileItemPreview {

        @Composable
        fun ButtonPreviewContent() {
            // The empty handler means a click in the preview triggers nothing.
            SecurityDeleteProfileItem(
                onRemoveProfileClick = {},
            )
        }
    }
}
