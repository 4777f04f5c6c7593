/*
 * Holds composable lambdas as object properties, so each is created once: four render the same
 * sample text inside a row, and two stack a pair of outline buttons in a column.
 */
package by.zalrezo.re.ui.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText

object ZalrezoOutlineButtonSingletons {

    /**
     * Content that renders nothing in the row scope.
     */
    val emptyTextLambda: @Composable (RowScope.() -> Unit) = {}

    val sampleOneLambda: @Composable (RowScope.() -> Unit) = { appText("Some text") }
    val sampleTwoLambda: @Composable (RowScope.() -> Unit) = { appText("Some text") }
    val sampleThreeLambda: @Composable (RowScope.() -> Unit) = { appText("Some text") }
    val sampleFourLambda: @Composable (RowScope.() -> Unit) = { appText("Some text") }

    val privateRowLambda: @Composable () -> Unit = {
        Column {
            ZalrezoOutlineButton(onClick = {}, content = sampleOneLambda)
            ZalrezoOutlineButton(onClick = {}, enabled = false, content = sampleTwoLambda)
        }
    }

    /**
     * Matches privateRowLambda except that it takes the third and fourth samples; in each pair,
     * only the second button passes enabled = false.
     */
    val rowLambda: @Composable () -> Unit = {
        Column {
            ZalrezoOutlineButton(onClick = {}, content = sampleThreeLambda)
            ZalrezoOutlineButton(onClick = {}, enabled = false, content = sampleFourLambda)
        }
    }
}
