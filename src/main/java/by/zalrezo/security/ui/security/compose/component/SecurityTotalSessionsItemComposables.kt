/*
 * Holds ready-made composable content lambdas for the sessions area. One is a blue "expand" label
 * with a chevron, meant for row containers. The other draws SecurityTotalSessionsItem with a
 * single fixed session.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.resources.R
import security.SecuritySession
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import icons.IconHolderB
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import ui.typography.medium

/**
 * Because the lambdas are vals of an object, every use shares one instance instead of creating a
 * new lambda on each recomposition.
 */
object SecurityTotalSessionsItemComposables {

    /**
     * The RowScope receiver means this can only be passed to a row-like container. It lays out the
     * label, a 2dp gap and a 20dp blue chevron from start to end.
     */
    val expandSessionsButtonLambda: @Composable() (RowScope.() -> Unit) = {
        ZalrezoTextNew(
            text = stringResource(id = R.string.security_sessions_expand),
            color = KufarTheme.colors.text.accent.blue.base,
            style = KufarTheme.typography.body.medium()
        )
        KufarWidthSpacer(width = 2.dp)
        ZalrezoImageNew(
            imageVector = BasicIcons.ChevronThinRight,
            modifier = Modifier.size(20.dp),
            tint = KufarTheme.colors.icon.accent.blue.base
        )
    }

    /**
     * Passes a hard-coded list with one active session and empty callbacks, so taps on expand or
     * finish-all do nothing wherever this lambda is shown.
     */
    val sessionsListLambda: @Composable() (() -> Unit) = {
        SecurityTotalSessionsItem(
            shortBrareNia = listOf(
                SecuritySession(
                    active = true,
                    title = "Apple, Mac 10.15, Минск, Беларусь, IP:203.0.113.24",
                    description = "Description",
                    createdAt = "Created at"
                )
            ),
            onExpandSessionsClicked = {},
            onFinishAllSessionsClicked = {}
        )
    }
}
