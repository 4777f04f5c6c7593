// Stand-in for the redmadrobot input-mask library (not served by any registry): only the members this project calls, done for real but minimally.
package com.redmadrobot.inputmask.helper

import input.mask.MaskState
import input.mask.MaskStep
import input.mask.Notation

/** Turns a mask format into a chain of states, one per mask character. */
class Compiler(private val customNotations: List<Notation>) {

    class FormatError : Exception()

    @Throws(FormatError::class)
    fun compile(format: String): MaskState = compile(format, 0, inSquare = false, inCurly = false)

    private fun compile(format: String, index: Int, inSquare: Boolean, inCurly: Boolean): MaskState {
        if (index >= format.length) {
            if (inSquare || inCurly) throw FormatError()
            return EndState()
        }
        val c = format[index]
        when {
            c == '[' -> { if (inSquare || inCurly) throw FormatError(); return compile(format, index + 1, true, false) }
            c == ']' -> { if (!inSquare) throw FormatError(); return compile(format, index + 1, false, false) }
            c == '{' -> { if (inSquare || inCurly) throw FormatError(); return compile(format, index + 1, false, true) }
            c == '}' -> { if (!inCurly) throw FormatError(); return compile(format, index + 1, false, false) }
        }
        val child = compile(format, index + 1, inSquare, inCurly)
        if (!inSquare) return FixedState(child, c, extracted = inCurly)
        val custom = customNotations.firstOrNull { it.character == c }
        /**
         * Inside square brackets only the six built-in symbols and custom notations are known. The
         * real input-mask library also accepts an ellipsis (…) for a value of open length, but in
         * this stub it reaches the else branch and throws FormatError.
         */
        return when {
            custom != null -> ValueState(child, custom.isOptional) { ch -> custom.characterSet?.contains(ch) ?: false }
            c == '0' -> ValueState(child, false, Char::isDigit)
            c == '9' -> ValueState(child, true, Char::isDigit)
            c == 'A' -> ValueState(child, false, Char::isLetter)
            c == 'a' -> ValueState(child, true, Char::isLetter)
            c == '_' -> ValueState(child, false, Char::isLetterOrDigit)
            c == '-' -> ValueState(child, true, Char::isLetterOrDigit)
            else -> throw FormatError()
        }
    }

    private class FixedState(child: MaskState, private val char: Char, private val extracted: Boolean) : MaskState(child) {
        override fun advance(character: Char): MaskStep =
            MaskStep(requireParent(), char, character == char, if (extracted) char else null)

        override fun defaultStep(): MaskStep = MaskStep(requireParent(), char, false, if (extracted) char else null)

        override fun toString(): String = "$char -> $parent"
    }

    private class ValueState(child: MaskState, private val optional: Boolean, private val accepts: (Char) -> Boolean) : MaskState(child) {
        override fun advance(character: Char): MaskStep =
            if (accepts(character)) MaskStep(requireParent(), character, true, character)
            else if (optional) requireParent().advance(character)!!
            else MaskStep(this, null, true, null)

        override fun toString(): String = (if (optional) "[opt]" else "[req]") + " -> $parent"
    }

    private class EndState : MaskState(null) {
        override fun advance(character: Char): MaskStep = MaskStep(this, null, false, null)

        override fun toString(): String = "EOL"
    }
}
