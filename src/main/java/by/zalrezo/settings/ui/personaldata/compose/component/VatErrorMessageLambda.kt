/*
 * Draws the row body for the existing-VAT error: a red info icon, a 12 dp spacer and red body
 * text. It is exposed through Instance for any slot that expects a RowScope lambda.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.icons3.Info
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object VatErrorMessageLambda {

    @Composable
    fun RowScope.Content() {
        ZalrezoImageNew(
            imageVector = IconHolderB.Sharp.Info,
            tint = KufarTheme.colors.icon.accent.red.base,
        )
        KufarBackgroundSpacer(12.dp)
        // weight 1f with fill = false gives the text at most the width left after the icon and
        // spacer. A long message wraps inside that width, while a short one keeps its natural
        // width instead of stretching.
        ZalrezoTextNew(
            text = stringResource(R.string.settings_personal_data_self_employed_error_vat_exist_message),
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = KufarTheme.colors.text.accent.red.base,
            style = KufarTheme.typography.body,
        )
    }

    val Instance: @Composable RowScope.() -> Unit = @Composable {
        Content()
    }
}
