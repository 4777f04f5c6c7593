/*
 * Renders one session row: its title and, below it, a caption. The caption joins the optional
 * description with either an active marker or the creation time. It is built as styled text, so
 * only the active marker gets the blue accent and the rest uses the secondary text color.
 */
package by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.StyledTextBuilder
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.resources.R
import security.SecuritySession
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import ui.typography.toKufarTextStyle as kufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun SecuritySessionItem(modifier: Modifier = Modifier, securitySession: SecuritySession) {
    Column(modifier = modifier.fillMaxWidth()) {
        KufarHeightSpacer(height = 12.dp)

        ZalrezoTextNew(
            text = securitySession.title,
            style = kufarTextStyle(KufarTheme.typography.subtitle),
        )

        // Example: the description "Chrome, Minsk" on an active session gives "Chrome, Minsk, "
        // and then the blue active hint. On an inactive session it gives "Chrome, Minsk, " and
        // then createdAt.
        val annotated = StyledTextBuilder().apply {
            // A blank description is skipped whole, so the caption has no leading comma and holds
            // only the hint or the date.
            if (securitySession.description.isNotBlank()) {
                append(securitySession.description + ", ")
            }
            if (securitySession.active) {
                appendColored(
                    stringResource(R.string.security_sessions_active_hint),
                    KufarTheme.colors.text.accent.blue.base,
                )
            } else {
                append(securitySession.createdAt)
            }
        }.build(" ")

        annotatedText(
            text = annotated,
            color = KufarTheme.colors.text.neutral.secondary,
            style = kufarTextStyle(KufarTheme.typography.caption),
        )

        KufarHeightSpacer(height = 12.dp)
    }
}
