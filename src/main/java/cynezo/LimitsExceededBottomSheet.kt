/*
 * Composable body of a bottom sheet shown when an ad limit is exceeded: a full-width description
 * followed by a full-width green button. The button calls onActionClick directly on every tap.
 * Arrangement.Top adds no gaps between children, so the spacers alone set the spacing: 16dp
 * between the text and the button, and 32dp below the button. The caller's modifier applies only
 * to the outer Column.
 */
package cynezo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import ui.typography.toTextStyle

@Composable
fun LimitsExceededBottomSheet(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        ZalrezoTextNew(
            stringResource(R.string.myads_action_limits_exceeded_description),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )

        ZalrezoBackgroundSpacer(height = 16.dp)

        ZalrezoButtonNewWithText(
            text = stringResource(R.string.myads_action_limits_exceeded_add_pack_button),
            size = ButtonSize.Large,
            colors = zalrezoAccentGreenButtonColors(),
            onClick = onActionClick,
            modifier = Modifier.fillMaxWidth(),
        )

        ZalrezoBackgroundSpacer(height = 32.dp)
    }
}
