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
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImages
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoWidthSpacer
import icons.IconHolderB
import icons4.BinIcon
import ui.typography.ZalrezoColors
import ui.typography.medium

/**
 * Holds composable lambdas as vals so the same instance is reused rather than a new lambda built
 * at each call site.
 */
object SecurityDeleteProfileItemComposables {

    /**
     * Takes the caller's RowScope so the title can claim Row weight; it must be invoked inside a
     * Row.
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
            ZalrezoImages.ZalrezoImageNew(
                BinIcon.getIcon(IconHolderB.Twotone),
                tint = ZalrezoTheme.getColors().icon().primary().neutral().regular(),
            )
            // Same 4.dp gap on both sides of the title keeps the icons evenly spaced from the
            // text.
            ZalrezoWidthSpacer(4.dp)
            ZalrezoTextNew(
                text = stringResource(R.string.security_remove_profile_title),
                modifier = with(rowScope) { Modifier.weight(1f) },
                color = ZalrezoTheme.getColors().text().primary().neutral().regular(),
                style = ZalrezoColors.compact(ZalrezoTheme.typography.body.medium()),
            )
            ZalrezoWidthSpacer(4.dp)
            ZalrezoImages.ZalrezoImageNew(
                BasicIcons.ChevronBoldRight,
                tint = ZalrezoTheme.getColors().text().secondary().subtle(),
            )
        }
    }

    object DeleteProfileItemPreview {

        @Composable
        fun ButtonPreviewContent() {
            // Preview passes a no-op click handler, so tapping does nothing here.
            SecurityDeleteProfileItem(
                onDeleteClick = {},
            )
        }
    }
}
