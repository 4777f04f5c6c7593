/*
 * Groups the colors a button draws with; content, background and border each pair with a disabled
 * variant, while icon, ripple and loader have one value.
 */
package button

import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken

data class ZalrezoButtonColorDefaults(
    val contentColor: ZalrezoColor,
    val iconColor: ZalrezoColor,
    val disabledContentColor: ZalrezoColor,
    val backgroundColor: ZalrezoColor,
    val disabledBackgroundColor: ZalrezoColor,
    val borderColor: ZalrezoColor,
    val disabledBorderColor: ZalrezoColor,
    val rippleColor: ZalrezoColor,
    val loaderColorToken: ZalrezoLoaderColorToken,
)
