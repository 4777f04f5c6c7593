/*
 * Draws a UiComponent through the factory found in the composition-local registry, and draws
 * nothing when none matches.
 */
package by.zalrezo.adview.sdui.ui.ktx

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent
import app.priratro.render.UiComponentLocal

@SuppressLint("ComposableNaming")
@Composable
fun UiComponent.render() {
    UiComponentLocal.current.findFactory(this)?.run { this@render.render() }
}
