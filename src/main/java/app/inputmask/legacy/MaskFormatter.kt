/*
 * Formats text against an input mask while keeping track of the caret. The format is compiled
 * once, at construction, into a MaskState chain. format feeds the input through that chain,
 * collects the inserted text and the extracted value, and can autocomplete. isComplete then walks
 * up from the final state to decide whether the mask is filled.
 */
package app.inputmask.legacy

import app.text.matcher.CharNode
import app.text.matcher.EndOfLineNode
import app.text.matcher.GroupNode
import com.redmadrobot.inputmask.helper.Compiler
import input.mask.CaretText
import input.mask.MaskState
import input.mask.Notation

class MaskFormatter(
    format: String,
    private val customNotations: List<Notation>,
) {
    private val mask: MaskState = Compiler(customNotations).compile(format)

    class FormatResult(
        val formattedText: CaretText,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean
    )

    companion object {
        private val cache: HashMap<String, MaskFormatter> =

            HashMap()

        // The cache is keyed by the format alone, so a later call with the same format but other
        // notations returns the instance built with the first notations.
        fun getOrCreate(format: String, customNotations: List<Notation>): MaskFormatter {
            var instance = cache[format]
            if (instance == null) {
                instance = MaskFormatter(format, customNotations)
                cache[format] = instance
            }
            return instance
        }
    }

    fun format(text: CaretText, autocomplete: Boolean): FormatResult {
        val iterator = CaretIterator(text)
        // Counts +1 for each consumed character and -1 for each step that does not consume or
        // character that is rejected.
        var affinity = 0
        var chars = ""
        var extracted = ""
        var currentMask: MaskState = mask
        var caretIndex = text.caretPosition

        var hasNext = iterator.hasNext()
        var currentChar: Char? = iterator.nextChar()
        while (currentChar != null) {
            val step = currentMask.advance(currentChar)
            if (step != null) {
                currentMask = step.state
                chars += step.insert ?: ""
                extracted += step.value ?: ""
                if (step.pass) {
                    hasNext = iterator.hasNext()
                    currentChar = iterator.nextChar()
                    ++affinity
                } else {
                    // the same character is offered to the next state
                    if (hasNext && step.insert != null) {
                        // An insertion made while the current character lies at or before the
                        // caret moves the caret one place right.
                        ++caretIndex
                    }
                    --affinity
                }
            } else {
                // A rejected character is dropped. The caret moves left only if that character lay
                // before it, meaning the next index is still at or before the caret.
                if (iterator.hasNext()) {
                    --caretIndex
                }
                hasNext = iterator.hasNext()
                currentChar = iterator.nextChar()
                --affinity
            }
        }

        // The last hasNext was taken just before the read past the end, so autocomplete runs only
        // when the caret is at or beyond the end of the input. Default steps are applied until
        // none remains.
        while (autocomplete && hasNext) {
            val step = currentMask.defaultStep()
            if (step != null) {
                currentMask = step.state
                chars += step.insert ?: ""
                extracted += step.value ?: ""
                if (step.insert != null) {
                    ++caretIndex
                }
            } else {
                break
            }
        }

        return FormatResult(
            CaretText(chars, caretIndex),
            extracted,
            affinity,
            isComplete(currentMask))
    }

    /**
     * EndOfLineNode and CharNode decide directly and GroupNode answers for itself; any other state
     * defers to its parent.
     */
    private fun isComplete(state: MaskState): Boolean
    {
        if (state is EndOfLineNode) {
            return true
        } else if (state is GroupNode) {
            return state.isComplete()
        } else if (state is CharNode) {
            return false
        }
        return isComplete(state.requireParent())
    }
}
