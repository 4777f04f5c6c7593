package input.mask

abstract class MaskState(
    protected val child: MaskState?
) {
    /**
     * Throws if this state was built without a child.
     */
    protected open fun requireChild(): MaskState = child!!

    abstract fun advance(character: Char): MaskStep

    open fun defaultStep(): MaskStep? = null

    abstract override fun toString(): String
}
