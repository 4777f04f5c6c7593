/*
 * Float helpers: an approximate cube root and linear interpolation between two values.
 */
package app.util5

// Fast cube root: bit-level initial estimate refined by two Newton iterations.
internal fun cubeRoot(x: Float): Float {
    val bits = java.lang.Float.floatToRawIntBits(x)
        .toLong() and 0x1ffffffffL
    var estimate = java.lang.Float.intBitsToFloat((bits / 3L).toInt() + 709952852)
    estimate -= (estimate - x / (estimate * estimate)) * 0.33333334f
    estimate -= (estimate - x / (estimate * estimate)) * 0.33333334f
    return estimate
}

internal fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1.0f - fraction) * start + stop * fraction
}

internal fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // The difference is scaled and rounded, then added to start: lerpInt(10, 20, 0.25f) gives 10 +
    // round(2.5) = 13.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}
