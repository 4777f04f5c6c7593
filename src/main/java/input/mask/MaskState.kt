package input.mask

abstract class MaskState(
    protected val parent: MaskState?
) {
    /**
     * Throws if this state was built without a next state.
     */
    open fun requireParent(): MaskState = parent!!

    abstract fun advance(character: Char): MaskStep?

    open fun defaultStep(): MaskStep? = null

    abstract override fun toString(): String
}
