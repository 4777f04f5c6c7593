/*
 * Holds shared Compose content for the delivery widget: a private card body exposed through a
 * getter, and two preview lambdas of DeliveryWidgetActive with fixed arguments. The card body
 * draws an image, a spacer, then one row with text; the previews differ in clickability, days left
 * and the loading flag.
 */
package delivery.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.y
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.getLanvoMex
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import icons.IconDefaults
import ui.typography.ZalrezoColors

@Suppress("FunctionNaming")
internal object DeliveryWidgetSingletons {
    /**
     * Показываемый контент
     */
    private val zalrezoCardContent: @Composable ColumnScope.() -> Unit = {
        ZalrezoImage(imageRes = getLanvoMex(IconDefaults))
        ZalrezoSpacer(modifier = Modifier.y(6.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The colour comes from ZalrezoColors.fromStyle applied to the theme's body
            // typography, not from a fixed colour value.
            zalrezoText(
                text = stringResource(R.string.base_delivery_buy_safety),
                color = ZalrezoColors.fromStyle(ZalrezoTheme.typography.body),
            )
        }
    }

    /**
     * Returns the same stored lambda on every call, so all callers share one instance of the card
     * content.
     */
    fun getZalrezoCardContent(): @Composable ColumnScope.() -> Unit = zalrezoCardContent

    /**
     * Preview with the widget clickable, ten days left and loading on; all three click callbacks
     * are empty.
     */
    val widgetPreviewTen: @Composable () -> Unit = {
        DeliveryWidgetActive(
            isClickable = true,
            leftDays = "10",
            price = "3.25 р.",
            isLoading = true,
            onIconClick = {},
            onTitleClick = {},
            onArrowClick = {},
        )
    }

    /**
     * Counterpart of the first preview with clickable and loading both off, twelve days left and
     * the same price.
     */
    val widgetPreviewTwelve: @Composable () -> Unit = {
        DeliveryWidgetActive(
            isClickable = false,
            leftDays = "12",
            price = "3.25 р.",
            isLoading = false,
            onIconClick = {},
            onTitleClick = {},
            onArrowClick = {},
        )
    }
}
