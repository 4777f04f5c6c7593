/*
 * Maps a nullable Boolean to 1 for true, and to 0 for false or null.
 */
package by.zalrezo.re.core.kotlin.extensions

fun Boolean?.toInt(): Int = if(this != null && this) 1 else 0
