/*
 * Renders the registration form as a scrollable column and turns every user action into an
 * AuthEvent passed to handleAction. The form's own state lives here: the advantages banner flag,
 * company type, inputs and the two submit flags, all kept across recreation by rememberSaveable.
 * The notification flag is the exception: it is seeded from the caller's parameter. The Register
 * button is enabled only when both submit flags hold. Clicking it hides the keyboard, clears focus
 * and sends one Register event built from the current state.
 */
package by.zalrezo.auth.ui.auth.compose.component.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.auth2.AuthEvent

import auth.ui.AuthAdvantages
import auth.ui.AuthErrorDisclaimer
import auth.ui.NeedHelpBlock
import auth.ui.SocialNetworkButtons

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import button.ButtonSize

import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationCompanyType
import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationInputs
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent

import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

/**
 * Server-side results (social networks, error spans, the notification default) come in as
 * parameters, while form state is held locally; all outward effects go through handleAction.
 */
@Composable
internal fun RegistrationScreenContent(
    socialNetworks: List<SocialNetwork>,
    notificationSettingsChecked: Boolean,
    title: SpanContent?,
    helpLink: SpanContent?,
    registerError: SpanContent?,
    handleAction: (AuthEvent) -> Unit,
) {
    // The controller can be null, which is why the click handler calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // It starts true and only the banner's own dismiss callback sets it false, so once dismissed
    // the banner stays hidden, even after recreation.
    var shouldShowRegistrationAdvantages by rememberSaveable { mutableStateOf(true) }
    // Defaults to PRIVATE, so the social sign-in block is visible on first display.
    var registrationCompanyType by rememberSaveable { mutableStateOf(AuthRegistrationCompanyType.PRIVATE) }
    // No Saver is given, so rememberSaveable can save this only if AuthRegistrationInputs is a
    // type a Bundle can hold.
    var registrationInputs by rememberSaveable { mutableStateOf(AuthRegistrationInputs()) }
    // Despite its name, this is set only from onInputsValidChanged and forms the inputs half of
    // the submit condition.
    var onForeignCheckboxChecked by rememberSaveable { mutableStateOf(false) }
    var onTermsCheckboxChecked by rememberSaveable { mutableStateOf(false) }
    // Keyed remember builds a fresh state whenever the parameter changes, overwriting any local
    // toggle; not being saveable, it reverts to the parameter after recreation.
    val isNotificationSettingsChecked = remember(notificationSettingsChecked) {
        mutableStateOf(notificationSettingsChecked)
    }
    // No keys are needed because derivedStateOf tracks the two saveable MutableState objects,
    // which stay the same across recompositions; e.g. valid inputs plus unticked terms gives
    // false, and ticking terms flips it to true.
    val submittable = remember {
        derivedStateOf {
            onForeignCheckboxChecked && onTermsCheckboxChecked
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .safeDrawingPadding()
            .testTag(RegistrationScreenContentTestTag)
    ) {
        // weight(1f) bounds the scrolling column to the height left in the outer column, which
        // verticalScroll needs to measure.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .fillMaxWidth()
        ) {
            KufarHeightSpacer(16.dp)
            // Hiding animates the banner out rather than removing it instantly.
            ZalrezoExpandShrinkFadeAnimatedVisibility(shouldShowRegistrationAdvantages) {
                AuthAdvantages(
                    title = stringResource(R.string.signup_advantage_title_register)
                ) {
                    shouldShowRegistrationAdvantages = false
                }
            }
            KufarHeightSpacer(16.dp)
            RegistrationScreenCompanyTypeBlock(registrationCompanyType) {
                registrationCompanyType = it
            }
            // Social buttons appear only for private registration; switching to company animates
            // them away.
            ZalrezoExpandShrinkFadeAnimatedVisibility(registrationCompanyType == AuthRegistrationCompanyType.PRIVATE) {
                Column {
                    KufarHeightSpacer(12.dp)
                    SocialNetworkButtons(
                        visible = false,
                        socialNetworks = socialNetworks
                    ) {
                        // Each tap sends the chosen network together with the Registration screen
                        // type.
                        handleAction(
                            AuthEvent.ScreenEvent.StartSocialAuth(
                                it,
                                AuthScreenType.Registration,
                            )
                        )
                    }
                }
            }
            // The disclaimer is shown only while registerError is non-null.
            ZalrezoExpandShrinkFadeAnimatedVisibility(registerError != null) {
                Column {
                    KufarSpacer(Modifier.height(16.dp))
                    AuthErrorDisclaimer {
                        ZalrezoSpannableText(registerError,
                            onLinkClick = { link ->
                                handleAction(AuthEvent.ScreenEvent.OnLinkClicked(link))
                            })
                    }
                }
            }
            KufarHeightSpacer(20.dp)

            // Every edit stores the new inputs and then sends OnInputsUpdated, which carries no
            // values; the inputs themselves leave this function only inside Register.
            RegistrationScreenInputsBlock(
                inputs = registrationInputs,
                emailErrorText = title,
                passwordErrorText = helpLink,
                onErrorSpanClicked = { handleAction(AuthEvent.ScreenEvent.OnLinkClicked(it)) },
                onInputChanged = {
                    registrationInputs = it
                    handleAction(AuthEvent.RegisterEvent.OnInputsUpdated)
                },
                onInputsValidChanged = {
                    onForeignCheckboxChecked = it
                },
            )

            KufarHeightSpacer(16.dp)
            // component2 of a MutableState is its setter, so the local flag updates before the
            // caller is told.
            RegistrationScreenNotificationsCheckboxBlock(
                checked = isNotificationSettingsChecked.value,
                onNotificationsRulesCheckedChanged = {
                    isNotificationSettingsChecked.component2().invoke(it)
                    handleAction(
                        AuthEvent.RegisterEvent.UpdateNotificationSettingsChecked(
                            checked = it,
                        )
                    )
                },
                onNotificationSettingsMoreClick = {
                    handleAction(
                        AuthEvent.RegisterEvent.OpenNotificationSettingsScreen(
                            notificationRulesChecked = isNotificationSettingsChecked.value
                        )
                    )
                },
            )
            KufarHeightSpacer(16.dp)
            RegistrationScreenPrivacyCheckboxBlock(
                checked = onTermsCheckboxChecked,
                onPrivacyCheckedChanged = {
                    onTermsCheckboxChecked = it
                },
                onLinkClick = {
                    handleAction(AuthEvent.RegisterEvent.PrivacyPolicyLinkClicked)
                }
            )
            KufarHeightSpacer(24.dp)
            // Enabled tracks submittable, so clicks cannot fire until both flags are true.
            ZalrezoButtonNewWithText(
                modifier = Modifier
                    .testTag(RegistrationScreenAuthButtonTestTag),
                text = stringResource(R.string.signup_register_action),
                size = ButtonSize.Large,
                enabled = submittable.value,
            ) {
                // Keyboard and focus are dropped before the event is sent, so no field stays
                // focused while registration runs.
                keyboardController?.hide()
                focusManager.clearFocus()
                // company is true only for COMPANY. Because the button is disabled until terms are
                // ticked, rulesConfirmed is true whenever this runs.
                handleAction(
                    AuthEvent.RegisterEvent.Register(
                        inputs = registrationInputs,
                        company = registrationCompanyType == AuthRegistrationCompanyType.COMPANY,
                        rulesConfirmed = onTermsCheckboxChecked,
                        notificationRulesConfirmed = isNotificationSettingsChecked.value
                    )
                )
            }
            KufarHeightSpacer(16.dp)
            // The help block sends only the Help screen event and changes no local state.
            NeedHelpBlock {
                handleAction(AuthEvent.ScreenEvent.Help)
            }
            // Closing spacer inside the scrollable column: it keeps the navigation bar's height.
            KufarSpacer(
                Modifier
                    .navigationBarsPadding()
            )
        }

    }
}

/**
 * Tags let UI tests find the screen root and the register button.
 */
private const val RegistrationScreenContentTestTag = "RegistrationScreen"
private const val RegistrationScreenAuthButtonTestTag = "registrationButton"
