/*
 * Renders a checkbox with the commission-model terms text beside it, and a required-field warning
 * under that text while an error is present. The composable is stateless. The checked value comes
 * from the caller and each toggle is only reported through onCheckedChange, so the caller must
 * pass the new value back in for the box to change. A link inside the terms text calls
 * onClickCommissionModelTerms.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.designsystem.widgets.checkbox.internal.CheckBoxColorToken
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer

@Composable
fun CommissionModelTermsAgreement(
    checked: Boolean,
    error: String?,
    onClickCommissionModelTerms: () -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isError depends only on whether error is non-null, so any non-null message marks the
        // box, whatever its content.
        ZalrezoCheckbox(
            checked = checked,
            colorTokens = CheckBoxColorToken.PRIMARY,
            isError = error != null,
            onCheckedChange = { onCheckedChange(it) },
            enabled = true
        )
        KufarWidthSpacer(8.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The terms string resource is turned into an annotated string by
            // fromHtmlToAnnotatedStringWithClick, and the lambda given to it calls
            // onClickCommissionModelTerms.
            annotatedText(
                text = stringResource(R.string.solranor_commission_model_terms)
                    .fromHtmlToAnnotatedStringWithClick { onClickCommissionModelTerms() },
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body
            )
            // Only the presence of error matters here: the shown message is the fixed
            // required-field string, not error's own text. With error null, neither the 8dp gap
            // nor the warning takes any space.
            if (error != null) {
                KufarHeightSpacer(8.dp)
                zalrezoText(
                    text = stringResource(R.string.solranor_required_field),
                    color = KufarTheme.colors.text.accent.red.base,
                    style = KufarTheme.typography.body
                )
            }
        }
    }
}
