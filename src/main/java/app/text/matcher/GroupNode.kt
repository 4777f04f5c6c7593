package app.text.matcher

import input.mask.MaskState
import input.mask.MaskStep

/**
 * A value node: takes the characters [accepts] lets through and extracts them. An elliptical group
 * stays on itself after each character (any length), so nothing mandatory is left once it is
 * reached; a plain group takes one character and moves on.
 */
internal class GroupNode(
    child: MaskState?,
    private val accepts: (Char) -> Boolean,
    private val elliptical: Boolean
) : MaskState(child) {

    override fun advance(character: Char): MaskStep? =
        if (accepts(character)) MaskStep(if (elliptical) this else requireParent(), character, true, character)
        else null

    /** Complete when the group needs no further character. */
    fun isComplete(): Boolean = elliptical

    override fun toString(): String = (if (elliptical) "[...]" else "[_]") + " -> ${parent ?: "null"}"
}
