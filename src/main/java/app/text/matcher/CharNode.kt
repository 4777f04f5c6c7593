/*
 * A mask node that steps to its parent with the typed character and true on a match, else with its
 * own character and false. Unlike CharCaptureNode, every step passes this node's character as the
 * fourth argument.
 */
package app.text.matcher

import input.mask.MaskState
import input.mask.MaskStep

internal class CharNode(
    child: MaskState?,
    private val character: Char
) : MaskState(child) {

    override fun advance(character: Char): MaskStep =
        if (this.character == character) MaskStep(requireParent(), character, true, character)
        else MaskStep(requireParent(), this.character, false, this.character)

    override fun defaultStep(): MaskStep =
        MaskStep(requireParent(), character, false, character)

    override fun toString(): String = "{$character} -> ${parent ?: "null"}"
}
