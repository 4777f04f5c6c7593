/*
 * Renders the sessions card: a bold title, one SecuritySessionItem for each entry in
 * shortBrareNia, a clickable row that asks the caller to expand the list, and an outline button
 * that finishes all sessions. The composable holds no state, and both clicks go straight to the
 * caller's callbacks. The content of the expand row comes from
 * SecurityTotalSessionsItemComposables.expandSessionsButtonLambda.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import button.ButtonSize
import button.zalrezoOutlineGreenButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding as extendPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet.SecuritySessionItem
import card.AppCard as ZalrezoCard
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoHeightSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider
import security.SecuritySession
import ui.typography.bold

@Composable
fun SecurityTotalSessionsItem(
    modifier: Modifier = Modifier,
    shortBrareNia: List<SecuritySession>,
    onExpandSessionsClicked: () -> Unit,
    onFinishAllSessionsClicked: () -> Unit,
) {
    // Padding of 16 dp on the sides and 24 dp at top and bottom applies to every child, and
    // children align to the start.
    KufarCardColumn(
        modifier = modifier,
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.surface.secondary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ZalrezoTextNew(
            stringResource(R.string.security_sessions_title),
            style = bold(ZalrezoTheme.typography.title),
        )
        ZalrezoHeightSpacer(4.dp)
        // Every session, including the last one, is followed by a divider. An empty list shows no
        // items and no dividers, so the spacers come straight after the title.
        for (securitySession in shortBrareNia) {
            SecuritySessionItem(securitySession = securitySession)
            ZalrezoMaxWidthLinedDivider()
        }
        ZalrezoHeightSpacer(12.dp)
        // The card fills the width and takes extendPadding(vertical = 8.dp) along with 8 dp of
        // vertical inner padding. Because enabled is fixed to true, a tap always calls
        // onExpandSessionsClicked.
        ZalrezoCard(
            modifier = Modifier.fillMaxWidth().extendPadding(vertical = 8.dp),
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            enabled = true,
            onClick = onExpandSessionsClicked,
            content = SecurityTotalSessionsItemComposables.expandSessionsButtonLambda,
        )
        ZalrezoHeightSpacer(24.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.security_sessions_finish),
            size = ButtonSize.Large,
            colors = zalrezoOutlineGreenButtonColors(),
            onClick = onFinishAllSessionsClicked,
        )
    }
}
