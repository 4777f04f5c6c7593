/*
 * Holds two shared composable lambdas: one places a 6 dp spacer and then a new badge in a row, and
 * the other stacks tabs showing the selected, unselected, counter and badge variants.
 */
package app.ui.tab

import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import badge.ZalrezoNewBadge as NewBadge

object TabComposableSingletons {
    @JvmField
    var `lambda-1`: @Composable RowScope.() -> Unit = {
        ZalrezoBackgroundSpacer(6.dp)
        NewBadge()
    }

    @JvmField
    var `lambda-2`: @Composable () -> Unit = {
        Column {
            ZalrezoTab("active", selected = true, onClick = {})
            ZalrezoTab("inactive", selected = false, onClick = {})
            ZalrezoTabWithPrimaryCounter("active", selected = true, onClick = {}, counterText = "3")
            ZalrezoTabWithSecondaryCounter("active", selected = true, onClick = {}, counterText = "3")
            ZalrezoTabWithBadge("active", selected = true, onClick = {})
            ZalrezoTab("Active Tab", selected = true, onClick = {})
        }
    }

    /**
     * Reads the field at call time, so it returns whatever lambda was last assigned.
     */
    fun `getLambda-1`(): @Composable RowScope.() -> Unit {
        return `lambda-1`
    }
}
