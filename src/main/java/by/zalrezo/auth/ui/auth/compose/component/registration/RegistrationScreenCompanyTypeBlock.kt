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
import radiobutton.KufarLabelRadioButton
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer

/**
 * Two radio buttons for choosing private or company registration. The selection comes only from
 * the passed value; a tap just reports the choice through onSelect.
 */
@androidx.compose.runtime.Composable
fun RegistrationScreenCompanyTypeBlock(selectedAuthorizationCompanyType: AuthRegistrationCompanyType, onSelect: (AuthRegistrationCompanyType) -> Unit) {
    Row {
        // The 6.dp horizontal padding matches the offset from ignoreParentsHorizontalPadding, so
        // the touch area grows while the label stays aligned with the parent's edge.
        KufarLabelRadioButton(
                modifier = Modifier.ignoreParentsHorizontalPadding(horizontalPadding = 6.dp),
                text = stringResource(id = R.string.signup_private),
                checked = selectedAuthorizationCompanyType == AuthRegistrationCompanyType.PRIVATE,
                onCheckedChanged = { onSelect(AuthRegistrationCompanyType.PRIVATE) },
                enabled = true,
                verticalAlignment = Alignment.CenterVertically,
                padding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        )
        KufarWidthSpacer(size = 16.dp)
        KufarLabelRadioButton(
                modifier = Modifier.ignoreParentsHorizontalPadding(horizontalPadding = 6.dp),
                text = stringResource(id = R.string.signup_company),
                checked = selectedAuthorizationCompanyType == AuthRegistrationCompanyType.COMPANY,
                onCheckedChanged = { onSelect(AuthRegistrationCompanyType.COMPANY) },
                enabled = true,
                verticalAlignment = Alignment.CenterVertically,
                padding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}
