/*
 * Rewrites a mask format string into a canonical form for the mask compiler. compile runs four
 * steps in a fixed order: validation rejects nested blocks, splitting cuts the string into literal
 * and bracketed blocks, expansion separates square blocks by character kind, and normalization
 * sorts the characters in each square block. The methods keep no state between calls.
 */
package app.inputmask.legacy

import com.redmadrobot.inputmask.helper.Compiler

class MaskCompiler {

    /**
     * A backslash toggles escaping for the next character, so two backslashes in a row cancel out.
     * An unescaped '[' or '{' opens a block and its unescaped closer ends it. Any '[' or '{' seen
     * while a block of the same kind is open throws FormatError, so "[0[0]]" fails at the second
     * '['. A stray closer, or a block still open at the end, is not reported.
     */
    @Throws(Compiler.FormatError::class)
    fun validateFormat(format: String) {
        var escapeActive = false
        var bracketsActive = false
        var curlyBracketsActive = false
        for (c in format.toCharArray()) {
            if ('\\' == c) {
                escapeActive = !escapeActive
            } else {
                if ('[' == c) {
                    if (bracketsActive) {
                        throw Compiler.FormatError()
                    }
                    bracketsActive = !escapeActive
                }
                if (']' == c && !escapeActive) {
                    bracketsActive = false
                }
                if ('{' == c) {
                    if (curlyBracketsActive) {
                        throw Compiler.FormatError()
                    }
                    curlyBracketsActive = !escapeActive
                }
                if ('}' == c && !escapeActive) {
                    curlyBracketsActive = false
                }
                escapeActive = false
            }
        }
    }


    /**
     * Only blocks that start with '[' are rewritten; literal and curly blocks pass through
     * unchanged. Characters fall into three kinds: 0/9, A/a and -/_. When a character's kind
     * differs from one already in the buffer, the buffer is closed and a new block starts with
     * that character, so "[00AA]" becomes "[00]" and "[AA]". A block with no closing ']' that
     * lacks a preceding backslash adds nothing.
     */
    fun expandBlocks(blocks: List<String>): List<String> {
        val res = ArrayList<String>()

        for (block in blocks) {
            if (block.startsWith("[")) {
                var buffer = ""
                for (ch in block.toCharArray()) {
                    if (ch == '[') {
                        buffer = buffer + ch
                    } else if (ch == ']' && !buffer.endsWith("\\")) {
                        res.add(buffer + ch)
                        break
                    } else if ((ch == '0' || ch == '9') && (
                                buffer.contains("A")
                                        || buffer.contains("a")
                                        || buffer.contains("-")
                                        || buffer.contains("_"))) {
                        res.add(buffer + "]")
                        buffer = "[" + ch
                    } else if ((ch == 'A' || ch == 'a') && (
                                buffer.contains("0")
                                        || buffer.contains("9")
                                        || buffer.contains("-")
                                        || buffer.contains("_"))) {
                        res.add(buffer + "]")
                        buffer = "[" + ch
                    } else if ((ch == '-' || ch == '_') && (
                                buffer.contains("0")
                                        || buffer.contains("9")
                                        || buffer.contains("A")
                                        || buffer.contains("a"))) {
                        res.add(buffer + "]")
                        buffer = "[" + ch
                    } else {
                        buffer += ch
                    }
                }
            } else {
                res.add(block)
            }
        }

        return res
    }

    /**
     * An unescaped opener flushes any pending text as its own block, and an unescaped closer ends
     * the current block. Backslashes stay in the text. For example, "+7 [000]{-}" gives "+7 ",
     * "[000]" and "{-}", and any text after the last closer becomes the final block.
     */
    fun splitFormat(formatString: String): List<String> {
        val result = ArrayList<String>()
        val formatChars = formatString.toCharArray()

        var blockBuffer = ""
        var escapeActive = false
        for (currentChar in formatChars) {
            if ('\\' == currentChar && !escapeActive) {
                blockBuffer += currentChar
                escapeActive = true
            } else {
                if (('[' == currentChar || '{' == currentChar) && !escapeActive) {
                    if (blockBuffer.isNotEmpty()) {
                        result.add(blockBuffer)
                    }
                    blockBuffer = ""
                }

                blockBuffer += currentChar

                if ((']' == currentChar || '}' == currentChar) && !escapeActive) {
                    result.add(blockBuffer)
                    blockBuffer = ""
                }

                escapeActive = false
            }
        }

        if (blockBuffer.isEmpty()) {
            return result
        }

        result.add(blockBuffer)

        return result
    }

    /**
     * Example: "[9090]" passes validation and stays one block through splitting and expansion. It
     * is then sorted to "[0099]" and joined into the result. A FormatError from validation reaches
     * the caller.
     */
    @Throws(Compiler.FormatError::class)
    fun compile(formatString: String): String {
        validateFormat(formatString)
        return normalizeBlocks(
            expandBlocks(
                splitFormat(formatString)
            )
        )
            .joinToString("")
    }

    /**
     * Strips every '[' and ']' from a square block, sorts the rest by character code and wraps it
     * again; other blocks are kept as they are. Digits are checked before letters, so a block
     * holding both is sorted as a digit block.
     */
    fun normalizeBlocks(blocks: List<String>): List<String> {
        val res = ArrayList<String>()
        for (block in blocks) {
            var result = block
            if (block.startsWith("[")) {
                if (block.contains("0") || block.contains("9")) {
                    result = "["
                    var stringWithoutBrackets: String =
                        block.replace("[", "").replace("]", "")
                    result += stringWithoutBrackets
                        .toCharArray()
                        .sorted()
                        .joinToString("")
                    
                    result += "]"
                } else if (block.contains("a") || block.contains("A")) {
                    result = "["
                    var stringWithoutBrackets: String =
                        block.replace("[", "").replace("]", "")
                    result += stringWithoutBrackets
                        .toCharArray()
                        .sorted()
                        .joinToString("")
                        
                    result += "]"
                } else {
                    // '_' and '-' are mapped to letters for sorting and mapped back afterwards
                    result = "["
                    val stringWithoutBrackets: String =
                        block.replace("[", "").replace("]", "")
                            .replace("_", "A").replace("-", "a")
                    result += stringWithoutBrackets
                        .toCharArray()
                        .sorted()
                        .joinToString("")
                    result += "]"
                    // By character code '-' sorts before '_', but with this mapping "[-_]" becomes
                    // "[_-]".
                    result = result.replace("A", "_").replace("a", "-")
                }
            }
            res.add(result)
        }
        return res
    }
}
