/*
 * Hands out the characters of a CaretText one at a time; hasNext tells whether the current index
 * is still at or before the caret.
 */
package app.inputmask.legacy

import input.mask.CaretText

internal class CaretIterator(
    private val caretString: CaretText,
    private var currentIndex: Int = 0
) {
    fun hasNext(): Boolean {
        return currentIndex <= caretString.caretPosition || currentIndex == 0 && caretString.caretPosition == 0
    }

    fun nextChar(): Char?
    {
        if (currentIndex >= caretString.string.length) return null

        return caretString.string.toCharArray()[currentIndex].also {
            currentIndex += 1
        }
    }
}
