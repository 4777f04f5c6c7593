/*
 * Stateless payment-result screen driven by the single flag isPaymentError. The flag picks the
 * icon, tint, title, description and main button label, and it decides whether the second button
 * appears. The layout is a toolbar, then a weighted centre column with the picture and texts, then
 * a bottom column of full-width buttons. Each tap goes straight to the matching callback, so the
 * caller decides what every action does.
 */
package booking.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseBold
import app.icons3.Info
import app.icons3.checkCircleIcon
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.resources.R
import icons.IconHolderB
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as KufarTheme
import scaffold.ToolbarNew as toolbarNew

/**
 * The result of a booking payment (the payment card navigator's confirmation): a success or a
 * failure picture with its title and text, the main action and, after a failure, the help action.
 * After a success the main action opens the host's balance; after a failure it goes back to pay
 * again and the second action opens the help center. The close button finishes the flow.
 */
@Composable
fun BookingResultScreen(
    isPaymentError: Boolean,
    onMainAction: () -> Unit,
    onCloseAction: () -> Unit,
    onAdditionalAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .zalrezoBackground(KufarTheme.colors.background.primary),
    ) {
        // No title and no divider: the toolbar carries only the close icon, which is wired to
        // onCloseAction.
        toolbarNew(
            title = null,
            icon = IconHolderB.CloseBold,
            showDivider = false,
            onButtonClick = onCloseAction,
        )
        // weight(1f) gives this column all the height the toolbar and the bottom buttons leave.
        // The picture and texts sit centred in that free space, and the buttons stay at the
        // bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A red info mark after a failure, the green check after a success.
            ZalrezoImage(
                zalrezoIcon = if (isPaymentError) IconHolderB.Sharp.Info else IconHolderB.Sharp.checkCircleIcon,
                modifier = Modifier.size(80.dp),
                tint = if (isPaymentError) KufarTheme.colors.icon.accent.red.base else KufarTheme.colors.icon.accent.green.base,
            )
            // The failure title reuses a VAS string resource rather than a booking one.
            ZalrezoTextNew(
                text = stringResource(
                    if (isPaymentError) R.string.vas_something_goes_wrong else R.string.booking_result_success_title
                ),
                modifier = Modifier.padding(top = 32.dp),
                style = KufarTheme.typography.title,
                textAlign = TextAlign.Center,
            )
            ZalrezoTextNew(
                text = stringResource(
                    if (isPaymentError) R.string.booking_result_error_description else R.string.booking_result_success_description
                ),
                modifier = Modifier.padding(top = 8.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.body.regular(),
                textAlign = TextAlign.Center,
            )
        }
        // spacedBy(12.dp) puts a 12 dp gap between the two buttons. With a single button it adds
        // nothing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only the label changes between the two states. On failure it reuses the VAS retry
            // string.
            ZalrezoButtonNew(
                text = stringResource(
                    if (isPaymentError) R.string.vas_try_again else R.string.booking_result_success_action
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = onMainAction,
            )
            // After a success only one button is built, so this screen never calls
            // onAdditionalAction then.
            if (isPaymentError) {
                // Outline green colours set the help action apart from the main button, which uses
                // the default colours.
                ZalrezoButtonNew(
                    text = stringResource(R.string.booking_result_help_action),
                    modifier = Modifier.fillMaxWidth(),
                    colors = zalrezoOutlineGreenButtonColors(),
                    onClick = onAdditionalAction,
                )
            }
        }
    }
}
