package app.text2

import android.text.Spanned

// A span of the type exists when the first transition comes before the end.
fun Spanned.hasSpan(clazz: Class<*>): Boolean {
    return nextSpanTransition(-1, length, clazz) != length
}

fun Spanned.hasSpanInRange(clazz: Class<*>, startInclusive: Int, endExclusive: Int): Boolean {
    // Starting one before the range lets a span that begins exactly at startInclusive count.
    return nextSpanTransition(startInclusive - 1, endExclusive, clazz) != endExclusive
}
