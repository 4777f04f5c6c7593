/*
 * Shows a full-screen payment failure page with an image, a headline, a message chosen from the
 * error code, and one or two buttons pinned to the bottom. Navigation goes out through onEvent,
 * except the non-retry button, which calls onDialogDismiss. The two flags decide the buttons:
 * canRetry picks the main button's caption and action, and canPayAnother only matters when
 * canRetry is true. System back is swallowed, so the buttons are the only way out.
 */
package app.payments.ui

import navigation.event.NavigationEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.screenInsetsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import androidx.compose.material3.Text as ZalrezoClickableTextNew
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.resources.R
import buttons.ZalrezoButtonNew
import button.zalrezoOutlineAccentGreenButtonColors
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import navigation.event.NavigationEvent.OpenFreeProTarifs
import navigation.event.NavigationEvent.OpenPaymentsScreen
import navigation.event.NavigationEvent.OpenPreviousScreen

@Composable
fun PaymentsErrorScreen(
    errorCode: String?,
    canRetry: Boolean,
    canPayAnother: Boolean,
    onDialogDismiss: () -> Unit,
    onEvent: (NavigationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty handler consumes the system back press, so the screen can only be left through its
    // buttons or through whatever the caller does.
    ZalrezoBackPressHandler {
        /* no op */
    }
    val colors = KufarTheme.colors
    // The Box stacks the centered content column and the bottom button column in the same area,
    // and the insets padding is applied after the horizontal padding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .zalrezoBackground(
                color = colors.background.primary,
            )
            .padding(horizontal = 16.dp)
            .screenInsetsPadding(),
    ) {
        // This column fills the whole box, so its centered content and the bottom button column
        // share the same space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so no content description is given to accessibility
            // services.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.payments_ic_something_goes_wrong),
                contentDescription = null,
                modifier = Modifier.size(156.dp)
            )

            KufarHeightSpacer(height = 32.dp)

            ZalrezoTextNew(
                text = stringResource(R.string.vas_something_goes_wrong),
                style = KufarTheme.typography.headline.bold()
            )

            // Backend error codes mapped to their messages; unknown codes show no message
            val errorText: AnnotatedString = when (errorCode) {
                "VOS4000" -> stringResource(R.string.vas_error_service_not_available).toAnnotatedString()
                "VOS4001" -> stringResource(R.string.vas_error_could_not_create_order).toAnnotatedString()
                "VOS3008" -> stringResource(R.string.vas_error_no_card_info).toAnnotatedString()
                "VOS3007" -> stringResource(R.string.vas_error_throttling).toAnnotatedString()
                "VOS3006" -> stringResource(R.string.vas_error_ads_limit_vas).toAnnotatedString()
                "VOS3004" -> stringResource(R.string.vas_error_ads_limit_in_categories)
                    .fromHtmlToAnnotatedStringWithClick(
                        onClick = { onEvent(OpenFreeProTarifs) }
                    )

                "VOS3005" -> stringResource(R.string.vas_error_ads_limit_in_single_category)
                    .fromHtmlToAnnotatedStringWithClick(
                        onClick = { onEvent(OpenFreeProTarifs) }
                    )

                "VOS3003" -> stringResource(R.string.vas_error_ads_limit_no_photo).toAnnotatedString()
                "VOS3002" -> stringResource(R.string.vas_error_ads_limit_package).toAnnotatedString()
                "VOS3000" -> stringResource(R.string.vas_error_active_ads_limit).toAnnotatedString()
                "VOS3001" -> stringResource(R.string.vas_error_ads_limit_manager).toAnnotatedString()

                "VOS1001" -> stringResource(R.string.vas_error_this_payment).toAnnotatedString()
                "VOS1000" -> stringResource(R.string.vas_error_pay_again).toAnnotatedString()
                "VOS2000" -> stringResource(R.string.vas_error_not_enough_money).toAnnotatedString()

                else -> AnnotatedString("")
            }

            KufarHeightSpacer(height = 32.dp)

            // A null or unrecognized code gives an empty string here, so the spacer above still
            // takes its 32 dp but no text shows. For the two HTML-backed codes, the string carries
            // a click that sends OpenFreeProTarifs.
            ZalrezoClickableTextNew(
                text = errorText,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                color = colors.text.neutral.primary,
                style = KufarTheme.typography.body.textStyle,
            )
        }

        // This column is aligned to the bottom of the Box, independent of the centered column, and
        // spacedBy puts 12 dp between the buttons when both appear.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The caption is picked from canRetry, so it always matches the click branch below.
            val buttonCaption = stringResource(
                if (canRetry) {
                    R.string.vas_try_again
                } else {
                    R.string.vas_back
                }
            )
            ZalrezoButtonNew(
                text = buttonCaption,
                modifier = Modifier.fillMaxWidth()
            ) {
                // A retry goes back to the previous screen through onEvent. Without retry, the
                // dialog is dismissed directly, with no navigation event.
                if (canRetry) {
                    onEvent(OpenPreviousScreen)
                } else {
                    onDialogDismiss()
                }
            }
            // The alternative payment button needs both flags. With canRetry=true and
            // canPayAnother=false, only one button shows, and with canRetry=false and
            // canPayAnother=true, only the back button shows.
            if (canRetry && canPayAnother) {
                ZalrezoButtonNew(
                    text = stringResource(R.string.vas_select_another_payment),
                    modifier = Modifier.fillMaxWidth(),
                    colors = zalrezoOutlineAccentGreenButtonColors()
                ) {
                    onEvent(OpenPaymentsScreen)
                }
            }
        }
    }
}
