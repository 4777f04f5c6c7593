/*
 * Holds the location button's content as object-level lambdas, so the same instances are reused
 * each time they are composed.
 */
package by.zalrezo.map.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import icons.IconDefaults
import icons3.MyLocation

internal object MyLocationButtonSingletons {
    /**
     * Has a BoxScope receiver because it is passed as ZalrezoCard's content.
     */
    val iconSlot: @Composable BoxScope.() -> Unit = {
        ZalrezoIcon(
            imageVector = IconDefaults.Rounded.MyLocation,
            tint = AppTheme.colors.icon.neutral.primary,
        )
    }

    /**
     * Passes a no-op click, so tapping this button does nothing.
     */
    val clickContent: @Composable () -> Unit = {
        MyLocationButton(onClick = {})
    }

    /**
     * Reads clickContent only when this lambda runs, after the object has been initialized.
     */
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = clickContent,
        )
    }
}
