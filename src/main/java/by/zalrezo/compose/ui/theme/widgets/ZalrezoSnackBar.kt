/*
 * Two composables show a snackbar with a message and an optional action button, in one of two
 * styles. ZalrezoSnackBarAction uses the Material Snackbar, while ZalrezoSurfaceSnackBar builds
 * its own elevated card holding a row. Both default their action slot to ZalrezoSnackBarButton,
 * which appears only when actionLabel is non-empty and onActionClick is non-null. Colours follow
 * the theme's isDark flag.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shapes.ZalrezoShape
import app.theme.tokens.ZalrezoTheme
import typography.buttonStyle

/**
 * A custom action passed here is still dropped when actionLabel is null or empty, because the
 * Snackbar call below checks the label rather than the slot.
 */
@Composable
@Suppress("LongParameterList")
fun ZalrezoSnackBarAction(
    message: String,
    onActionClick: (() -> Unit)? = null,
    actionLabel: String? = null,
    elevation: Dp = 0.dp,
    action: @Composable (() -> Unit)? = {
        if (!actionLabel.isNullOrEmpty() && onActionClick != null) {
            ZalrezoSnackBarButton(actionLabel, onActionClick)
        }
    }
) {
    Row {
        // The action slot is only shown when there is a label for it
        Snackbar(
            action = if (!actionLabel.isNullOrEmpty()) action else null,
            backgroundColor = ZalrezoTheme.colors.background.primary,
            elevation = elevation
        ) {
            // In a dark theme the message takes the inverse background colour; otherwise it takes
            // the neutral text colour.
            ZalrezoText(
                text = message,
                color = if (ZalrezoTheme.colors.isDark) ZalrezoTheme.colors.background.inverse.primary else
                    ZalrezoTheme.colors.text.neutral.primary,
                style = ZalrezoTheme.typography.body
            )
        }
    }
}

/**
 * The label is drawn in the blue accent colour inside an always-enabled card with 6dp padding, and
 * the whole card is the click target.
 */
@Composable
private fun ZalrezoSnackBarButton(
    label: String,
    onClick: () -> Unit
) = ZalrezoCard(
    onClick = onClick,
    shape = ZalrezoTheme.shapes.card,
    contentPadding = PaddingValues(6.dp),
    enabled = true,
    content = {
        ZalrezoText(
            text = label,
            color = ZalrezoTheme.colors.text.accent.blue.base,
            style = buttonStyle(
                ZalrezoTheme.typography.label
            )
        )
    }
)

/**
 * Unlike ZalrezoSnackBarAction, any non-null action is invoked here whatever the label, so a
 * custom action shows even without actionLabel.
 */
@Composable
internal fun ZalrezoSurfaceSnackBar(
    modifier: Modifier = Modifier,
    message: String,
    onActionClick: (() -> Unit)? = null,
    actionLabel: String? = null,
    darkContainerColor: Color = ZalrezoTheme.colors.background.inverse.primary,
    lightContainerColor: Color = ZalrezoTheme.colors.background.primary,
    textColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    shape: ZalrezoShape = ZalrezoTheme.shapes.card,
    action: (@Composable () -> Unit)? = {
        if (!actionLabel.isNullOrEmpty() && onActionClick != null) {
            ZalrezoSnackBarButton(actionLabel, onActionClick)
        }
    }
) {
    ElevatedCard(
        shape = shape.shape,
        colors = CardDefaults.cardColors(
            containerColor = if (ZalrezoTheme.colors.isDark) darkContainerColor else lightContainerColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 16.dp
        )
    ) {
        // The caller's modifier is chained after fillMaxWidth and padding, so it adds to them
        // rather than replacing them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .then(modifier)
        ) {
            // A weight of 1f gives the message all leftover width, which pushes the action to the
            // end of the row.
            ZalrezoText(
                text = message,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = ZalrezoTheme.typography.body
            )

            action?.invoke()
        }
    }
}
