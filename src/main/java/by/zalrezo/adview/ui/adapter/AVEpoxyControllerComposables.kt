/*
 * Holds composable lambdas that render the fixed row and header content objects.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable

internal object AVEpoxyControllerComposables {
    val rowContent: @Composable () -> Unit = { RowContent.renderContent() }
    val headerContent: @Composable () -> Unit = { HeaderContent.renderContent() }
}
