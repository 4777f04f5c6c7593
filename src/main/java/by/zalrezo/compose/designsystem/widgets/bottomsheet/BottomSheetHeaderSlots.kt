/*
 * Holds three stored composable lambdas, each presetting bottom sheet header content: an icon for
 * a BoxScope slot, a text header wrapped in a Box, and an image header with its own background,
 * icon size, drawable and padding. They share no state, so any of them can be passed wherever a
 * slot of the same type is expected.
 */
package by.zalrezo.compose.designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import app.icons.basic.CloseThin
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as KufarTheme

object BottomSheetHeaderSlots {
    /**
     * Receiver type BoxScope lets this slot run inside that scope; the close icon is tinted with the
     * global grey.
     */
    val headerCardContent: @Composable BoxScope.() -> Unit =
        {
            ZalrezoImageNew(
                imageVector = IconHolderB.CloseThin,
                tint = KufarTheme.colors.icon.neutral.tertiary,
            )
        }

    /**
     * The Box gets a bare Modifier, so it adds no size or padding around the header.
     */
    val boxContent: @Composable () -> Unit =
        {
            Box(Modifier) {
                ZalrezoBottomSheetHeader(text = "ASD") {}
            }
        }

    /**
     * PaddingValues(vertical = 9.dp) puts 9 dp above and below the header and none at the sides.
     */
    val imageContent: @Composable () -> Unit =
        {
            ZalrezoBottomSheetHeader(
                backgroundColor = KufarTheme.colors.background.neutral.secondary,
                iconSize = 230f,
                iconResId = R.drawable.adview_guarantee_label,
                paddingValues = PaddingValues(vertical = 9.dp),
            ) {}
        }
}
