/*
 * Captures one touch stroke at a time, draws it as a stroked path and hands its points to a
 * listener when the finger lifts. Touch-down clears the previous stroke, and touch-down and every
 * move push a point into a buffered shared flow. A coroutine started on attach collects that flow
 * on the main thread, appends each point to the list, extends the path and schedules a redraw. On
 * lift-up the final point is added directly, and if at least two points exist, a copy goes to the
 * listener before everything is cleared. Detaching cancels the collector and clears the drawing,
 * and any visibility change also clears it.
 */
package by.zalrezo.realt.map.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@StabilityInferred(parameters = 0)
internal class MapDrawingOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    lateinit var scope: CoroutineScope
    var listener: PointsListener? = null
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.drawing_stroke)
        strokeWidth = Android.dpToPxInt(2).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    /**
     * Holds up to 100 points not yet collected. When the buffer is full, the oldest points are
     * dropped, so tryEmit never suspends or fails.
     */
    private val pointFlow = MutableSharedFlow<OverlayPoint>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val points = mutableListOf<OverlayPoint>()
    private val path = Path()

    fun setUp() {
        scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        pointFlow
            .onEach { point ->
                points.add(point)
                // The first point starts a new subpath, and each later point extends it with a
                // straight segment.
                when {
                    points.size == 1 -> {
                        path.moveTo(points[0].x, points[0].y)
                    }
                    points.size > 1 -> {
                        path.lineTo(point.x, point.y)
                    }
                }
                // Collection runs on the main thread; the redraw is posted to the next frame.
                post { invalidate() }
            }
            .launchIn(scope)
    }

    fun tearDown() {
        scope.cancel()
        clearDrawing()
    }

    private fun clearDrawing() {
        path.reset()
        points.clear()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUp()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tearDown()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                startStroke(event)
            }
            event?.action == MotionEvent.ACTION_UP -> {
                finishStroke(event)
            }
            event?.action == MotionEvent.ACTION_MOVE -> {
                emitPoint(event)
            }
        }
        // Returns true for every event, including null, so the view keeps receiving the rest of
        // the gesture after ACTION_DOWN.
        return true
    }

    private fun startStroke(event: MotionEvent) {
        // Starting a stroke discards the previous one, so only one stroke is ever drawn.
        clearDrawing()
        emitPoint(event)
    }

    private fun emitPoint(event: MotionEvent) {
        pointFlow.tryEmit(OverlayPoint(event.x, event.y))
    }

    private fun finishStroke(event: MotionEvent) {
        // The final point is added straight to the list rather than through the flow. It counts
        // toward the two-point check at once but is never added to the path.
        points.add(OverlayPoint(event.x, event.y))
        // The list is copied before it is cleared below
        if (points.size >= 2) {
            listener?.onPoints(points.toList())
        }
        clearDrawing()
    }

    override fun setVisibility(visibility: Int) {
        clearDrawing()
        super.setVisibility(visibility)
    }

    @StabilityInferred(parameters = 0)
    data class OverlayPoint(val x: Float, val y: Float)

    interface PointsListener {
        fun onPoints(points: List<OverlayPoint>)
    }
}
