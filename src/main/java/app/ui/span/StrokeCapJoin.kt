/*
 * Maps Compose StrokeCap and StrokeJoin values to platform Paint Cap and Join. Any value not
 * matched falls back to BUTT or MITER.
 */
package app.ui.span

import android.graphics.Paint.Cap
import android.graphics.Paint.Join
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

internal fun StrokeCap.toPaintCap(): Cap =
    when (this) {
        StrokeCap.Butt -> Cap.BUTT
        StrokeCap.Round -> Cap.ROUND
        StrokeCap.Square -> Cap.SQUARE
        else -> Cap.BUTT
    }

/**
 * Maps from Compose Android-specific Stroke join to Android Paint join.
 */
internal fun StrokeJoin.toPaintJoin(): Join =
    when (this) {
        StrokeJoin.Miter -> Join.MITER
        StrokeJoin.Round -> Join.ROUND
        StrokeJoin.Bevel -> Join.BEVEL
        else -> Join.MITER
    }
