/*
 * Holds three composable slots for VAS screen parts, each an empty lambda that draws nothing.
 */
package app.vas.ui

import androidx.compose.runtime.Composable

internal object VasActivityComposables {
    val paymentsWidgetHeader: @Composable () -> Unit = {}
    val vasScreenFooter: @Composable () -> Unit = {}
    val vasScreenHeader: @Composable () -> Unit = {}
}
