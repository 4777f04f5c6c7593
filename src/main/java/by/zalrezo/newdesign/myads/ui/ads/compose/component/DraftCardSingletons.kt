/*
 * Holds a row-scoped composable lambda that draws the draft edit button's label from a string
 * resource in the theme's medium label style, for use as the content of a button.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.medium

object DraftCardSingletons {

    val draftEditButton: @Composable RowScope.() -> Unit = {
        ZalrezoText(
            text = stringResource(R.string.myads_draft_edit_btn),
            style = KufarTheme.typography.label.medium(),
        )
    }
}
