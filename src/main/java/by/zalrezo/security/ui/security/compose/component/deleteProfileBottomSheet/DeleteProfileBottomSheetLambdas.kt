/*
 * Holds the composable lambdas for the delete-profile sheet: the caption shown inside the info
 * card, and the sheet's content rendered with empty callbacks.
 */
package by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object DeleteProfileBottomSheetLambdas {
    /**
     * Caption drawn in the theme's secondary neutral text colour;
     * SecurityDeleteProfileBottomSheetInfoContent passes it as the card's content.
     */
    val infoContentLambda: @Composable BoxScope.() -> Unit = {
        ZalrezoTextNew(
            text = stringResource(R.string.security_remove_profile_info_about),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.caption,
        )
    }
    /**
     * All three callbacks are empty, so taps on these buttons and this card do nothing.
     */
    val actionsLambda: @Composable () -> Unit = {
        SecurityDeleteProfileBottomSheetInfoContent(
            onDoMotRemoveClick = {},
            onContinueClick = {},
            onAboutRemoveClick = {},
        )
    }
}
