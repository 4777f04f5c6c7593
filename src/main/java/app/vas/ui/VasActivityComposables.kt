package app.vas.ui

import androidx.compose.runtime.Composable

internal object VasActivityComposables {
    /**
     * Each value is a composable that draws nothing, so it can fill a required content slot.
     */
    val emptyContentAtLine85: @Composable () -> Unit = {}
    val emptyContentAtLine122: @Composable () -> Unit = {}
    val emptyContentAtLine121: @Composable () -> Unit = {}
}
