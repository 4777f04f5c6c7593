package app.ui.span

import android.graphics.Paint.Cap
import android.graphics.Paint.Join
import androidx.compose.ui.graphics.l3_2
import androidx.compose.ui.graphics.m3_2

/**
 * Values that match no known cap fall back to Cap.BUTT instead of throwing.
 */
internal fun Int.toPaintCap(): Cap =
    when (this) {
        l3_2.b.a() -> Cap.BUTT
        l3_2.b.b() -> Cap.ROUND
        l3_2.b.c() -> Cap.SQUARE
        else -> Cap.BUTT
    }

/**
 * Maps from Compose Android-specific Stroke join to Android Paint join.
 */
internal fun Int.toPaintJoin(): Join =
    when (this) {
        // Values that match no known join fall back to Join.MITER.
        m3_2.b.b() -> Join.MITER
        m3_2.b.c() -> Join.ROUND
        m3_2.b.a() -> Join.BEVEL
        else -> Join.MITER
    }
