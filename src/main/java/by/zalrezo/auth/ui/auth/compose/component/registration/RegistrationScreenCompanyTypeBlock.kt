/*
 * Renders the registration choice between a private account and a company account as two radio
 * buttons side by side in one row, PRIVATE first. The caller owns the selection. Each button is
 * marked selected by comparing selectedAuthorizationCompanyType with its own enum value, and a
 * click only reports that value through onSelect. The highlight therefore moves only after the
 * caller passes a new type back in.
 */
package by.zalrezo.auth.ui.auth.compose.component.registration

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationCompanyType
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.resources.R
import compose.radiobutton.ZalrezoLabelRadioButton as KufarLabelRadioButton
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer

@androidx.compose.runtime.Composable
internal fun RegistrationScreenCompanyTypeBlock(selectedAuthorizationCompanyType: AuthRegistrationCompanyType, onSelect: (AuthRegistrationCompanyType) -> Unit) {
    Row {
        // Both buttons get the same modifier, padding, alignment and enabled arguments, so they
        // line up alike; keep them in step when editing. Only the label, the enum value compared
        // and the value reported differ.
        KufarLabelRadioButton(
                modifier = Modifier.ignoreParentsHorizontalPadding(padding = 6.dp),
                labelText = stringResource(id = R.string.signup_private),
                selected = selectedAuthorizationCompanyType == AuthRegistrationCompanyType.PRIVATE,
                onSelect = { onSelect(AuthRegistrationCompanyType.PRIVATE) },
                enabled = true,
                cardAlignment = Alignment.CenterVertically,
                padding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        )
        // Fixed 16.dp horizontal gap between the two options.
        KufarWidthSpacer(width = 16.dp)
        KufarLabelRadioButton(
                modifier = Modifier.ignoreParentsHorizontalPadding(padding = 6.dp),
                labelText = stringResource(id = R.string.signup_company),
                selected = selectedAuthorizationCompanyType == AuthRegistrationCompanyType.COMPANY,
                onSelect = { onSelect(AuthRegistrationCompanyType.COMPANY) },
                enabled = true,
                cardAlignment = Alignment.CenterVertically,
                padding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
