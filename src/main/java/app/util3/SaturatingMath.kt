package app.util3

// Int.MAX_VALUE is treated as unbounded and returned unchanged.
fun Int.subtractClamped(other: Int): Int {
    if (this == Int.MAX_VALUE) return this
    return (this - other).coerceAtLeast(0)
}
