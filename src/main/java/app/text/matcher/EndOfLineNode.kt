/*
 * A terminal mask state with no parent; advance returns null for any character.
 */
package app.text.matcher

import input.mask.MaskState
import input.mask.MaskStep

internal class EndOfLineNode : MaskState(null) {

    override fun advance(character: Char): MaskStep? = null

    override fun toString(): String = "EOL"

}
