// Stand-in for the redmadrobot input-mask library (not served by any registry): only the members this project calls, done for real but minimally.
package com.redmadrobot.inputmask

/**
 * A mask such as "+375 ([00]) [000]-[00]-[00]": text outside brackets is fixed; inside square
 * brackets 0 is a required digit, 9 an optional digit, A / a a required / optional letter and
 * _ / - a required / optional letter or digit; text inside curly brackets is fixed but counts as
 * part of the extracted value.
 */
internal class Mask(format: String) {
    sealed class Token {
        class Fixed(val char: Char, val extracted: Boolean) : Token()
        class Slot(val accepts: (Char) -> Boolean, val optional: Boolean) : Token()
    }

    class Result(val formatted: String, val extracted: String, val complete: Boolean)

    val tokens: List<Token> = parse(format)

    fun apply(input: String): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var t = 0
        while (t < tokens.size && i < input.length) {
            when (val token = tokens[t]) {
                is Token.Fixed -> {
                    out.append(token.char)
                    if (token.extracted) extracted.append(token.char)
                    if (input[i] == token.char) i++
                    t++
                }
                is Token.Slot -> {
                    val c = input[i]
                    if (token.accepts(c)) {
                        out.append(c); extracted.append(c); i++; t++
                    } else if (token.optional) {
                        t++
                    } else {
                        i++
                    }
                }
            }
        }
        // Fixed characters right after the typed text are shown at once.
        while (out.isNotEmpty() && t < tokens.size && tokens[t] is Token.Fixed) {
            val token = tokens[t] as Token.Fixed
            out.append(token.char)
            if (token.extracted) extracted.append(token.char)
            t++
        }
        val complete = tokens.drop(t).none { it is Token.Slot && !it.optional }
        return Result(out.toString(), extracted.toString(), complete)
    }

    private fun parse(format: String): List<Token> {
        val result = mutableListOf<Token>()
        var inSquare = false
        var inCurly = false
        for (c in format) {
            when {
                c == '[' && !inCurly -> inSquare = true
                c == ']' && inSquare -> inSquare = false
                c == '{' && !inSquare -> inCurly = true
                c == '}' && inCurly -> inCurly = false
                inSquare -> result += when (c) {
                    '0' -> Token.Slot(Char::isDigit, false)
                    '9' -> Token.Slot(Char::isDigit, true)
                    'A' -> Token.Slot(Char::isLetter, false)
                    'a' -> Token.Slot(Char::isLetter, true)
                    '_' -> Token.Slot(Char::isLetterOrDigit, false)
                    '-' -> Token.Slot(Char::isLetterOrDigit, true)
                    else -> Token.Fixed(c, true)
                }
                else -> result += Token.Fixed(c, inCurly)
            }
        }
        return result
    }
}
