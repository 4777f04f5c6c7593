/*
 * Renders a screen telling the user a message was sent to the given email. It shows an envelope
 * image, a title, a body with the email filled into its string, a spam hint, and a bottom button
 * that calls onOpenMailAppClick. The text column scrolls and takes all height left over by the
 * button, so the button stays at the bottom above the navigation bar.
 */
package brameza

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer
import app.theme.tokens.ZalrezoTheme
import ui.typography.toTextStyle
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import scaffold.ZalrezoScaffold as zalrezoScaffold
import scaffold.ToolbarNew as toolbarNew

@Composable
@Suppress("LongMethod")
fun BrameZaScreenContent(
    email: String,
    onOpenMailAppClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // System back is consumed by the empty handler below, so the toolbar button is the only path
    // to onBackClick.
    zalrezoScaffold(
        topBar = {
            toolbarNew(
                title = null,
                showDivider = false,
                onButtonClick = onBackClick
            )
        },
        containerColor = ZalrezoTheme.colors.background.surface.primary
    ) { paddingValues ->
        ZalrezoBackPressHandler(onBackPressed = {
            // do nothing
        })

        // Scaffold padding is applied before fillMaxSize so content does not sit under the
        // toolbar. The 16dp side inset after it applies to both the text column and the button.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f) gives this column the height left after the fixed spacers and the button.
            // verticalScroll keeps that height as a minimum, so short content stretches to fill it
            // and long content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZalrezoHeightSpacer(16.dp)

                // When there is spare height, this 0.3 spacer and the weight-1 spacer at the
                // bottom split it 0.3 to 1. For example, 130dp free gives 30dp here and 100dp
                // below, which places the content above center.
                ZalrezoSpacer(modifier = Modifier.weight(0.3f))

                ZalrezoResourceImage(
                    resId = R.drawable.signup_ic_envelope,
                    modifier = Modifier
                        .size(120.dp)
                        .align(Alignment.CenterHorizontally)
                )

                ZalrezoHeightSpacer(24.dp)

                ZalrezoTextNew(
                    text = stringResource(id = R.string.signup_activate_account_title_lost_pass),
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    style = ZalrezoTheme.typography.title,
                    textAlign = TextAlign.Center
                )

                ZalrezoHeightSpacer(8.dp)

                // The email is passed as a format argument to the string resource.
                ZalrezoTextNew(
                    text = stringResource(id = R.string.signup_activate_account_info_lost_pass, email),
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    style = ZalrezoTheme.typography.body,
                    textAlign = TextAlign.Center
                )

                ZalrezoHeightSpacer(16.dp)

                ZalrezoTextNew(
                    text = stringResource(id = R.string.signup_activate_spam),
                    modifier = Modifier
                        .padding(horizontal = 8.dp),
                    style = ZalrezoTheme.typography.body,
                    textAlign = TextAlign.Center
                )

                ZalrezoHeightSpacer(36.dp)

                ZalrezoSpacer(modifier = Modifier.weight(1f))
            }

            ZalrezoHeightSpacer(8.dp)

            // navigationBarsPadding keeps the button clear of the system navigation bar.
            ZalrezoButtonNewWithText(
                modifier = Modifier.navigationBarsPadding(),
                text = stringResource(id = R.string.signup_check_email),
                size = ButtonSize.Large,
                onClick = { onOpenMailAppClick() }
            )

            ZalrezoHeightSpacer(16.dp)
        }
    }
}
