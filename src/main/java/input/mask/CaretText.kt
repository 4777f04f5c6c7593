/*
 * Pairs a text string with an integer caret position.
 */
package input.mask

class CaretText(
    val string: String,
    val caretPosition: Int,
)
