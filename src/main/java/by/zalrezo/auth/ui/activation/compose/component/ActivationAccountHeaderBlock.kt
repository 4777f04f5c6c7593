/*
 * Renders the activation header: a bold, centred title from a string resource, a 4dp gap, then one
 * text line built from the header message followed by the user's email. The items carry no click
 * handlers, so they display as plain text. Its children go straight into the caller's layout, so
 * the caller's container decides how they are arranged.
 */
package by.zalrezo.auth.ui.activation.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew as multipleClickText

import app.theme.tokens.ZalrezoTheme as KufarTheme

import ui.typography.bold
import ui.typography.medium

@Composable
fun ActivationAccountHeaderBlock(
  email: String,
) {
  zalrezoText(
    text = stringResource(id = by.zalrezo.resources.R.string.signup_account_activation_email_code_header_title),
    style = KufarTheme.typography.headline.bold(),
    textAlign = TextAlign.Center,
  )
  KufarBackgroundSpacer(height = 4.dp)

  // The trailing space after the message and the spaces around the email leave two spaces between
  // them and one after the email.
  multipleClickText(
    texts = listOf(
      ZalrezoClickableTextItem(
        text = "${stringResource(id = by.zalrezo.resources.R.string.signup_account_activation_email_code_header_message)} ",
      ),
      ZalrezoClickableTextItem(
        text = " $email ",
      ),
    ),
    style = KufarTheme.typography.subtitle.medium(),
    textColor = KufarTheme.colors.text.neutral.secondary,
  )
}
