// Stand-in for the skydoves balloon-compose library (not served by any registry): only the members this project calls, done for real but minimally.
package com.skydoves.balloon.compose

import android.graphics.RectF
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.skydoves.balloon.Balloon as ViewBalloon

/** Remembers a builder configured by [block]; [key] makes a new one when it changes. */
@Composable
fun rememberBalloonBuilder(key: Any? = null, block: ViewBalloon.Builder.() -> Unit = {}): ViewBalloon.Builder {
    val context = LocalContext.current
    return remember(key) { ViewBalloon.Builder(context).apply(block) }
}

fun ViewBalloon.Builder.setBackgroundColor(color: Color): ViewBalloon.Builder = setBackgroundColor(color.toArgb())

fun ViewBalloon.Builder.setOverlayColor(color: Color): ViewBalloon.Builder = setOverlayColor(color.toArgb())

/**
 * Lays out [content] as the anchor and keeps a [BalloonWindow] that shows [balloonContent] in a
 * balloon beside it.
 */
@Composable
fun Balloon(
    modifier: Modifier = Modifier,
    builder: ViewBalloon.Builder = rememberBalloonBuilder(),
    key: Any? = null,
    onComposedAnchor: (ComposeView) -> Unit = {},
    onBalloonWindowInitialized: (BalloonWindow) -> Unit = {},
    balloonContent: (@Composable () -> Unit)? = null,
    content: @Composable (BalloonWindow) -> Unit = {},
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    val currentBalloonContent by rememberUpdatedState(balloonContent)
    val anchorBounds = remember { RectF() }
    val window = remember(key, builder) {
        val composeView = ComposeView(view.context).apply {
            setParentCompositionContext(parentComposition)
            setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
            setViewTreeSavedStateRegistryOwner(view.findViewTreeSavedStateRegistryOwner())
            setContent { currentBalloonContent?.invoke() }
        }
        ComposeBalloonWindow(view, composeView, builder, anchorBounds)
    }
    DisposableEffect(window) {
        onComposedAnchor(window.composeView)
        onBalloonWindowInitialized(window)
        onDispose { window.dismiss() }
    }
    Box(modifier.onGloballyPositioned { coordinates ->
        val r = coordinates.boundsInWindow()
        anchorBounds.set(r.left, r.top, r.right, r.bottom)
    }) {
        content(window)
    }
}

/** The same, for callers that name the builder `factory`. */
@Composable
fun Balloon(
    factory: ViewBalloon.Builder,
    modifier: Modifier = Modifier,
    key: Any? = null,
    onComposedAnchor: (ComposeView) -> Unit = {},
    onBalloonWindowInitialized: (BalloonWindow) -> Unit = {},
    balloonContent: (@Composable () -> Unit)? = null,
    content: @Composable (BalloonWindow) -> Unit = {},
) = Balloon(modifier, factory, key, onComposedAnchor, onBalloonWindowInitialized, balloonContent, content)

/**
 * Offers only the aligned, centred, dismiss and dismiss-listener calls of the interface, while the
 * library's balloon window also has drop-down, awaiting, update and delayed-dismiss calls, which
 * this stub lacks.
 */
private class ComposeBalloonWindow(
    private val root: View,
    val composeView: ComposeView,
    builder: ViewBalloon.Builder,
    private val anchorBounds: RectF,
) : BalloonWindow {
    private val balloon: ViewBalloon = builder.copyWithLayoutForCompose(composeView).build()

    private fun show(align: ViewBalloon.Align, xOff: Int, yOff: Int) {
        val bounds = RectF(anchorBounds.left + xOff, anchorBounds.top + yOff, anchorBounds.right + xOff, anchorBounds.bottom + yOff)
        balloon.showAt(root, bounds, align)
    }

    override fun showAlignTop(xOff: Int, yOff: Int) = show(ViewBalloon.Align.TOP, xOff, yOff)
    override fun showAlignBottom(xOff: Int, yOff: Int) = show(ViewBalloon.Align.BOTTOM, xOff, yOff)
    override fun showAlignStart(xOff: Int, yOff: Int) = show(ViewBalloon.Align.START, xOff, yOff)
    override fun showAlignEnd(xOff: Int, yOff: Int) = show(ViewBalloon.Align.END, xOff, yOff)
    override fun showAtCenter(xOff: Int, yOff: Int) = show(ViewBalloon.Align.CENTER, xOff, yOff)
    override fun dismiss() = balloon.dismiss()
    override fun setOnBalloonDismissListener(block: () -> Unit) = balloon.setOnBalloonDismissListener(block)
}
