package app.priratro.render

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable

import by.zalrezo.adview.sdui.data.UiComponent

/**
 * Renders server-driven UI components of one component version.
 */
interface ComponentFactory {
    /**
     * Identifies the component version this factory renders.
     */
    val version: String

    /**
     * The lowercase name breaks the composable naming lint, so the warning is suppressed.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    fun UiComponent.render()
}
