package app.math

/**
 * Returns the sign of this value: `-1` if the value is negative, `0` if the value is zero, and `1` if the value is positive.
 */
fun Int.signInt(): Int = Integer.signum(this)

/**
 * Returns the sign of this value: `-1` if the value is negative, `0` if the value is zero, and `1` if the value is positive.
 */
fun Long.signLong(): Int = java.lang.Long.signum(this)

/**
 * Rounds this value to a nearest int value.
 * If this value is exactly between two ints, rounds it to an int which is closer to positive infinity.
 */
fun Double.roundDoubleToInt(): Int {
    // Values beyond the Int range clamp to its bounds instead of wrapping; infinities clamp too.
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    else if (this > Int.MAX_VALUE) return Int.MAX_VALUE
    else if (this < Int.MIN_VALUE) return Int.MIN_VALUE
    else return Math.round(this).toInt()
}

/**
 * Rounds this value to a nearest int value.
 * If this value is exactly between two ints, rounds it to an int which is closer to positive infinity.
 */
fun Float.roundFloatToInt(): Int {
    // Math.round on a Float already saturates at the Int bounds, so no explicit clamping is
    // needed.
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/**
 * Rounds this value to a nearest long value.
 * If this value is exactly between two longs, rounds it to a long which is closer to positive infinity.
 */
fun Double.roundDoubleToLong(): Long {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round on a Double saturates at the Long bounds.
    return Math.round(this)
}

/**
 * Rounds this value to a nearest long value.
 * If this value is exactly between two longs, rounds it to a long which is closer to positive infinity.
 */
fun Float.roundFloatToLong(): Long = this.toDouble().roundDoubleToLong()
