/*
 * A mask node that moves to its parent on any input. When the typed character equals the stored
 * one, the step carries that character and true; otherwise it carries the stored character and
 * false. The last argument is always null.
 */
package app.text.matcher

import input.mask.MaskState
import input.mask.MaskStep

internal class CharCaptureNode(
    child: MaskState,
    private val character: Char
) : MaskState(child) {

    override fun advance(character: Char): MaskStep =
        if (this.character == character) MaskStep(requireParent(), character, true, null)
        else MaskStep(requireParent(), this.character, false, null)

    override fun defaultStep(): MaskStep =
        MaskStep(requireParent(), character, false, null)

    override fun toString(): String = "$character -> ${parent ?: "null"}"
}
