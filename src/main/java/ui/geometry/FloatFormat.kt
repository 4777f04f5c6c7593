package ui.geometry

import java.util.Locale

/** This value with [digits] decimals (rounded), for the geometry classes' toString. */
internal fun Float.format(digits: Int): String = String.format(Locale.ROOT, "%.${digits.coerceAtLeast(0)}f", this)
