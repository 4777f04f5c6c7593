/*
 * Renders a scrollable login form that offers social-network sign-in, an SMS form and an
 * email-and-password form, and turns each user action into an AuthEvent passed to handleAction.
 * Two pieces of saved state live here: whether the advantages banner is expanded and which login
 * type is selected. The selected type decides which form block is shown. It can be changed from
 * either block or from the SMS error header, and every change is also sent to
 * onAuthLoginTypeChanged. The caller alone controls the error header, through isVisible, and the
 * link disclaimer, through content.
 */
package by.zalrezo.auth.ui.auth.compose.component.login

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.auth.ui.auth.compose.model.AuthLoginType
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import app.auth2.AuthEvent
import auth.ui.AuthAdvantages
import auth.ui.AuthErrorDisclaimer
import auth.ui.NeedHelpBlock
import auth.ui.SocialNetworkButtons
import compose.widgets.dividers.ZalrezoHeightSpacer as HeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as SizedSpacer

@Composable
internal fun LoginScreenContent(
    socialNetworks: List<SocialNetwork>,
    isVisible: Boolean,
    content: SpanContent?,
    handleAction: (AuthEvent) -> Unit,
    onAuthLoginTypeChanged: (AuthLoginType) -> Unit,
) {
    // Starts true, so the advantages banner shows on first composition. Only the close button sets
    // it to false, and because it is saveable the banner stays hidden after recreation.
    var expanded by rememberSaveable { mutableStateOf(true) }
    // Defaults to SMS, so a fresh screen opens on the phone form. A switch to DEFAULT survives
    // configuration changes because the value is saved.
    var selectedType by rememberSaveable {
        mutableStateOf(
            AuthLoginType.SMS,
        )
    }

    // Reports the selected login type each time it changes.
    LaunchedEffect(selectedType) {
        // The effect also runs on first composition, so the caller gets the initial or restored
        // type before any tap. Assigning the same value again does not restart it.
        onAuthLoginTypeChanged(selectedType)
    }

    Column(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .safeDrawingPadding()
                .testTag("LoginScreen")
                .safeDrawingPadding(),
    ) {
        // weight(1f) gives this column the height left inside the outer column, so content taller
        // than the screen scrolls instead of overflowing.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .fillMaxWidth(),
        ) {
            HeightSpacer(16.dp)

            ZalrezoExpandShrinkFadeAnimatedVisibility(expanded) {
                AuthAdvantages(
                    title = stringResource(R.string.signup_advantage_title_login),
                    onCloseClick = { expanded = false },
                )
            }

            SizedSpacer(Modifier.height(12.dp))

            // Every social tap is wrapped with AuthScreenType.Login, so the shared StartSocialAuth
            // event carries the screen it came from.
            SocialNetworkButtons(
                socialNetworks = socialNetworks,
                handleSocialNetworkAuthorization = {
                    handleAction(AuthEvent.ScreenEvent.StartSocialAuth(it, AuthScreenType.Login))
                },
            )

            // The header appears and disappears with an expand, shrink and fade animation whenever
            // the caller flips isVisible.
            ZalrezoExpandShrinkFadeAnimatedVisibility(isVisible) {
                Column {
                    SizedSpacer(Modifier.height(24.dp))

                    // Besides sending the event, the error header always switches the form back to SMS
                    // mode.
                    LoginSmsErrorHeader(
                        onLoginSmsClick = {
                            handleAction(AuthEvent.LoginEvent.LoginWithPhoneErrorClicked)
                            selectedType = AuthLoginType.SMS
                        },
                    )
                }
            }

            // The block is shown only while content is non-null. ZalrezoSpannableText still takes
            // the nullable value.
            ZalrezoExpandShrinkFadeAnimatedVisibility(content != null) {
                Column {
                    SizedSpacer(Modifier.height(24.dp))

                    // Link taps inside the disclaimer text are forwarded unchanged as
                    // OnLinkClicked with the tapped link string.
                    AuthErrorDisclaimer(
                        text = {
                            ZalrezoSpannableText(
                                spanContent = content,
                                onLinkClick = { link: String ->
                                    handleAction(AuthEvent.ScreenEvent.OnLinkClicked(link))
                                },
                            )
                        },
                    )
                }
            }

            SizedSpacer(Modifier.height(12.dp))

            // animateContentSize with a 100 ms tween smooths the height change when one form fades
            // out and the other fades in. The 16.dp given to ignoreParentsHorizontalPadding
            // matches the outer padding and is applied again inside.
            Box(
                modifier =
                    Modifier
                        .ignoreParentsHorizontalPadding(16.dp)
                        .animateContentSize(animationSpec = tween(durationMillis = 100))
                        .padding(horizontal = 16.dp),
            ) {
                // The SMS and email blocks both sit in this Box, so during the fade they overlap
                // instead of stacking. If selectedType is neither SMS nor DEFAULT, neither block
                // is visible.
                ZalrezoFadeAnimatedVisibility(selectedType == AuthLoginType.SMS) {
                    // Only the switch link changes local state. Submitting and every input change
                    // go out as events, so input edits reach the handler as OnInputsUpdated.
                    LoginScreenLoginWithSmsBlock(
                        isLoading = false,
                        onLoginBySmsClicked = { phoneAction ->
                            handleAction(
                                AuthEvent.LoginEvent.LoginWithPhone(phoneAction),
                            )
                        },
                        onChangeToLoginByEmailClicked = { selectedType = AuthLoginType.DEFAULT },
                        onInputUpdated = { handleAction(AuthEvent.LoginEvent.OnInputsUpdated) },
                    )
                }

                // The email block passes the typed email with the forgot-password event, and it
                // sends both fields by name for the login event.
                ZalrezoFadeAnimatedVisibility(selectedType == AuthLoginType.DEFAULT) {
                    LoginScreenLoginWithEmailBlock(
                        isLoading = false,
                        onForgetPasswordClick = { email ->
                            handleAction(
                                AuthEvent.LoginEvent.ForgetPasswordClicked(email),
                            )
                        },
                        onLoginByEmailAndPasswordClicked = { email, password ->
                            handleAction(
                                AuthEvent.LoginEvent.LoginWithEmailAndPassword(
                                    email = email,
                                    password = password,
                                ),
                            )
                        },
                        onChangeToLoginBySmsClicked = { selectedType = AuthLoginType.SMS },
                        onInputUpdated = { handleAction(AuthEvent.LoginEvent.OnInputsUpdated) },
                    )
                }
            }
            HeightSpacer(16.dp)

            // navigationBarsPadding keeps the help block, the last item in the scroll content,
            // clear of the navigation bar.
            NeedHelpBlock(
                modifier = Modifier.navigationBarsPadding(),
                onHelpButtonClick = { handleAction(AuthEvent.ScreenEvent.Help) },
            )
        }
    }
}
