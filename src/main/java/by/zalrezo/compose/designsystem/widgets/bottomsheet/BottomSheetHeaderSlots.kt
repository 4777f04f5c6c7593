package by.zalrezo.compose.designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import app.icons.basic.CloseThinIcon
import images.toImage
import theme.KufarTheme

/**
 * Ready-made slot lambdas for bottom sheet headers, each usable wherever a composable slot of
 * matching shape is expected.
 */
object BottomSheetHeaderSlots {
    /**
     * Receiver type v_2 lets this slot run inside that scope; the close icon is tinted with the
     * global grey.
     */
    val headerCardContent: @Composable v_2.() -> Unit =
        {
            ZalrezoImageNew(
                image = CloseThinIcon.toImage(),
                color = KufarTheme.colors.global.grey.main,
            )
        }

    val boxContent: @Composable () -> Unit =
        {
            Box(Modifier) {
                // Fixed label with an empty click handler.
                textHeader(text = "ASD") {}
            }
        }

    /**
     * Icon header at 230dp with 9dp vertical padding and a no-op action.
     */
    val imageContent: @Composable () -> Unit =
        {
            iconHeader(
                color = KufarTheme.colors.semantic.fill.secondary.variant,
                size = 230.dp,
                icon = R.drawable.adview_guarantee_label,
                padding = PaddingValues(vertical = 9.dp),
            ) {}
        }
}
