/*
 * Maps nullable Boolean to 1 only when true, otherwise 0.
 */
package by.zalrezo.core.ktx

fun Boolean?.toInt(): Int = if (this == true) {
    1
} else {
    0
}
