/*
 * Renders two consent rows for social sign-up, each a checkbox beside text that ends in a tagged
 * link span. The notification checkbox and both link clicks are reported as SocialSignUpEvent
 * values through handleAction, while the privacy checkbox goes to its own callback. The disabled
 * flag turns off the checkboxes and makes link clicks do nothing. The caller owns all checked
 * state.
 */
package registration

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.resources.R
import app.socialnetwork.mvi.SocialSignUpEvent
import app.theme.tokens.ZalrezoTheme

@Composable
fun SocialNetworkCheckBoxContent(
    ntfChecked: Boolean,
    privacyChecked: Boolean,
    unselectedIds: List<Long>,
    disabled: Boolean,
    handleAction: (SocialSignUpEvent) -> Unit,
    onPrivacyCheckedChanged: (Boolean) -> Unit,
) {
    // Both texts are built during composition, so the click handlers below query the same
    // AnnotatedString instances that are rendered.
    val privacyText = getPrivacyText()
    val ntfText = getNTFText()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // No checked state is kept here: a toggle only emits TriggerNTFCheckBox, so the box
            // changes only once the caller passes a new ntfChecked.
            Checkbox(
                checked = ntfChecked,
                enabled = !disabled,
                onCheckedChange = { checked ->
                    handleAction(SocialSignUpEvent.TriggerNTFCheckBox(checked))
                }
            )
            ZalrezoBackgroundSpacer(width = 8.dp)
            clickableText(
                text = ntfText,
                onClick = {
                    // Only a click on the annotated span triggers an action
                    if (!disabled) {
                        // it is the clicked character offset. The range it..it returns only
                        // annotations covering that character, and firstOrNull yields null for
                        // clicks on plain text, so nothing is sent.
                        ntfText.getStringAnnotations(it, it).firstOrNull()?.let { annotatedString ->
                            when (annotatedString.tag) {
                                "ACTION_NTF_MORE_INFO" -> {
                                    // The current checkbox value and unselectedIds travel with the
                                    // event, so the receiver sees the state at click time.
                                    handleAction(SocialSignUpEvent.NTFMoreInfo(ntfChecked, unselectedIds))
                                }
                            }
                        }
                    }
                },
                style = ZalrezoTheme.typography.body
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the notification box, a toggle here skips handleAction and goes straight to
            // onPrivacyCheckedChanged.
            Checkbox(
                checked = privacyChecked,
                enabled = !disabled,
                onCheckedChange = onPrivacyCheckedChanged
            )
            ZalrezoBackgroundSpacer(width = 8.dp)
            clickableText(
                text = privacyText,
                onClick = {
                    if (!disabled) {
                        privacyText.getStringAnnotations(it, it).firstOrNull()?.let { annotatedString ->
                            when (annotatedString.tag) {
                                "ACTION_PRIVACY_INFO" -> {
                                    handleAction(SocialSignUpEvent.PrivacyMoreInfo)
                                }
                            }
                        }
                    }
                },
                style = ZalrezoTheme.typography.body
            )
        }
    }
}

@Composable
fun getNTFText(): AnnotatedString {
    // Layout is settings text, newline, then link. If the settings text is 20 characters long,
    // offset 20 is the newline and the annotation starts at 21, so only clicks from there on
    // match.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.signup_register_notification_settings))
        append("\n")
        // The click handler matches only the tag and never reads the annotation's value.
        pushStringAnnotation("ACTION_NTF_MORE_INFO", "")
        withStyle(SpanStyle(color = ZalrezoTheme.colors.text.link)) {
            val moreInfoText = stringResource(R.string.more_info)
            append(moreInfoText)
        }
        // pop closes the range opened by pushStringAnnotation, so any text appended later would
        // not carry the tag.
        pop()
    }
    return annotatedString
}

@Composable
fun getPrivacyText(): AnnotatedString {
    val annotatedString = buildAnnotatedString {
        val first = stringResource(R.string.signup_register_rules_accept)
        append(first)
        // The space is appended before the annotation is pushed, so it is not clickable.
        append(" ")
        pushStringAnnotation("ACTION_PRIVACY_INFO", "")
        withStyle(SpanStyle(color = ZalrezoTheme.colors.text.link)) {
            val moreInfoText = stringResource(R.string.signup_register_privacy_policy)
            append(moreInfoText)
        }
        pop()
    }
    return annotatedString
}
