/*
 * Renders the screen that finishes sign-up through a social network: a back-only toolbar, a
 * scrolling body with the network image, description, read-only e-mail and checkboxes, and a
 * register button pinned below it. Data comes in from the caller as the e-mail, name, token,
 * network and MVI state, and leaves only as SocialSignUpEvent values passed to handleAction. The
 * privacy agreement is tracked locally in flag rather than in state, while notification choices
 * and progress come from state. The user must tick the privacy box before the button enables and
 * can dispatch SignUp.
 */
package registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoAccentGreenButtonColors
import by.zalrezo.compose.ui.theme.widgets.annotatedText as ZalrezoAnnotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.resources.R
import scaffold.ZalrezoScaffold
import scaffold.ToolbarNew as ToolbarSimple
import app.socialnetwork.mvi.SocialNetworkRegistrationScreenState
import app.socialnetwork.mvi.SocialSignUpEvent
import compose.widgets.dividers.ZalrezoSpacer as FlexibleSpacer
import compose.widgets.dividers.ZalrezoSpacer as SizedSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as VerticalSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.semiBold

@Composable
fun SocialNetworkRegistrationScreenContent(
    email: String,
    name: String,
    token: String,
    socialNetwork: SocialNetwork,
    state: SocialNetworkRegistrationScreenState,
    snackBarState: SnackbarHostState,
    handleAction: (SocialSignUpEvent) -> Unit,
) {
    // Wrapped in remember so the privacy choice survives recomposition; it starts false, so the
    // register button begins disabled.
    val flag = remember {
        mutableStateOf(false)
    }

    ZalrezoScaffold(
        topBar = {
            ToolbarSimple(
                title = null,
                onButtonClick = {
                    // Leaving the screen is ignored while registration is in progress
                    if (!state.registerProgress) {
                        handleAction(SocialSignUpEvent.Finish)
                    }
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
        snackbarHostState = snackBarState,
        containerColor = KufarTheme.colors.background.primary,
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {

            // weight(1f) gives this scrolling column the height left over after the button, so the
            // button stays at the bottom and only the content above it scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {

                VerticalSpacer(16.dp)

                FlexibleSpacer(Modifier.weight(0.5f))

                SocialNetworkRegistrationImageContent(socialNetwork)

                SizedSpacer(height = 32.dp)

                ZalrezoText(
                    text = stringResource(R.string.register),
                    style = KufarTheme.typography.H2.semiBold(),
                )

                SizedSpacer(height = 8.dp)

                // The network name and then the user's name fill the resource's placeholders in
                // that order; converting to annotated text lets markup in the resource string be
                // rendered.
                ZalrezoAnnotatedText(
                    text = stringResource(
                        R.string.signup_social_network_registration_description,
                        socialNetwork.networkName, name
                    ).toAnnotatedText(),
                    style = KufarTheme.typography.B1,
                )

                SizedSpacer(height = 12.dp)

                // The e-mail comes from the social network and cannot be edited
                ZalrezoTextInputSimple(
                    value = email,
                    textStyle = KufarTheme.typography.body.textStyle,
                    label = stringResource(R.string.settings_personal_data_email),
                    readOnly = true,
                    onValueChange = {},
                )

                SizedSpacer(height = 32.dp)

                // The privacy box reads and writes the local flag, while the notification box and
                // its unselected ids come from state and change only through handleAction;
                // registerProgress is passed as disabled.
                SocialNetworkCheckBoxContent(
                    ntfChecked = state.ntfChecked,
                    privacyChecked = flag.value,
                    unselectedIds = state.notificationUnselectedIds,
                    disabled = state.registerProgress,
                    handleAction = handleAction,
                    onPrivacyCheckedChanged = { checked: Boolean -> flag.value = checked },
                )

                FlexibleSpacer(Modifier.weight(1f))

                VerticalSpacer(32.dp)
            }

            // Placed outside the scrolling column so it stays visible however long the content is.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                text = stringResource(R.string.signup_register_action),
                colors = zalrezoAccentGreenButtonColors(),
                enabled = flag.value,
                loading = state.registerProgress,
                onClick = {
                    handleAction(SocialSignUpEvent.SignUp(
                        token,
                        flag.value,
                        socialNetwork
                    ))
                }
            )
        }
    }
}
