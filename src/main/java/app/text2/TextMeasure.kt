/*
 * Measures the pixel bounds of a character range while honoring metric-affecting spans.
 * measureSpannedTextBounds splits a Spanned range at each MetricAffectingSpan transition, measures
 * each run with a paint those spans have updated, and joins the run rects with unionRect. Plain
 * text, or a range without such spans, goes straight to measureTextBounds. getTextBoundsCompat
 * picks whichever Paint.getTextBounds overload the device supports.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Widens this rect by the width of rect and joins their vertical extents.
fun Rect.unionRect(rect: Rect) {
    // Runs are laid side by side, so only right grows while left stays put. Starting from an empty
    // Rect, run widths of 20 and 30 give a right edge of 50. Because the start rect has top and
    // bottom at 0, the joined vertical extent always includes y = 0.
    this.right += rect.width()
    this.top = Math.min(this.top, rect.top)
    this.bottom = Math.max(this.bottom, rect.bottom)
}

fun Paint.getTextBoundsCompat(text: CharSequence, start: Int, end: Int, rect: Rect) {
    if (Build.VERSION.SDK_INT >= 29) {
        // The CharSequence overload of getTextBounds exists only from API 29. Earlier versions
        // need a String, so the text is converted first.
        this.getTextBounds(text, start, end, rect)
    } else {
        this.getTextBounds(text.toString(), start, end, rect)
    }
}

fun TextPaint.measureSpannedTextBounds(
    text: CharSequence,
    startInclusive: Int,
    endExclusive: Int
): Rect {
    if (text is Spanned) {
        if (text.hasSpanInRange(
                MetricAffectingSpan::class.java,
                startInclusive,
                endExclusive
            )
        ) {
            val rect = Rect()
            val spanRect = Rect()
            val spanPaint = TextPaint()
            var start = startInclusive
            // Measures each run between span transitions with its spans applied and joins the bounds.
            while (start < endExclusive) {
                val nextSpanTransition = text.nextSpanTransition(
                    start,
                    endExclusive, MetricAffectingSpan::class.java
                )
                val metricAffectingSpans: Array<MetricAffectingSpan> =
                    text.getSpans(
                        start,
                        nextSpanTransition, MetricAffectingSpan::class.java
                    )
                // The span paint is reset to this paint for every run, so one run's span changes
                // never carry into the next.
                spanPaint.set(this)
                for (metricAffectingSpan in metricAffectingSpans) {
                    // Zero-length spans are skipped and leave the run's paint unchanged.
                    if (text.getSpanStart(metricAffectingSpan) != text.getSpanEnd(
                            metricAffectingSpan
                        )
                    ) {
                        metricAffectingSpan.updateMeasureState(spanPaint)
                    }
                }
                spanPaint.getTextBoundsCompat(text, start, nextSpanTransition, spanRect)
                rect.unionRect(spanRect)
                // nextSpanTransition returns a position after start and at most endExclusive, so
                // each pass advances and the loop ends.
                start = nextSpanTransition
            }
            return rect
        }
    }
    return measureTextBounds(text, startInclusive, endExclusive)
}

fun Paint.measureTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    val rect = Rect()
    getTextBoundsCompat(text, start, end, rect)
    return rect
}
