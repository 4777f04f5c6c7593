/*
 * Mutable holder for a character, a nullable character-set string and an isOptional flag.
 */
package input.mask

data class Notation(
    var character: Char,
    var characterSet: String?,
    var isOptional: Boolean,
)
