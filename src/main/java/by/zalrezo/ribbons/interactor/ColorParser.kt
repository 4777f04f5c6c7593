/*
 * Function-style contract turning a color string into an int color, called as colorParser(value).
 */
package by.zalrezo.ribbons.interactor

interface ColorParser {

    operator fun invoke(color: String): Int
}
