package utils

/**
 * The value as a decimal Int; null or text that is not a number gives 0.
 */
fun String?.parseInt(): Int = this?.toIntOrNull() ?: 0
