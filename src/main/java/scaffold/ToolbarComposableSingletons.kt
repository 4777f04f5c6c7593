package scaffold

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import icons.IconHolderB
import app.icons.basic.ArrowLeft
import app.theme.tokens.ZalrezoTheme
import app.icons.basic.CloseThin

/**
 * Composable lambdas of the toolbar, created once and shared.
 */
object ToolbarComposableSingletons {
    val toolbarLambda1: @Composable () -> Unit = {
        ZalrezoImage(
            zalrezoIcon = IconHolderB.ArrowLeft,
            tint = ZalrezoTheme.colors.icon.neutral.primary,
        )
    }

    /**
     * Sample toolbar with a close icon at the end whose click does nothing.
     */
    val toolbarLambda2: @Composable () -> Unit = {
        ToolbarNew(
            title = "Toolbar",
            icon = IconHolderB.CloseThin,
            buttonAtEnd = true,
            onButtonClick = {},
        )
    }

    /**
     * Empty row content, used as the scaffold content below.
     */
    val toolbarLambda3: @Composable RowScope.() -> Unit = {}

    /**
     * Reuses the two lambdas above, so this scaffold shows the sample toolbar with empty content.
     */
    val toolbarLambda4: @Composable () -> Unit = {
        ZalrezoScaffold(
            topBar = toolbarLambda2,
            content = { Row(content = toolbarLambda3) },
        )
    }
}
