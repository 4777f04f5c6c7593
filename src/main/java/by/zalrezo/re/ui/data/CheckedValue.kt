package by.zalrezo.re.ui.data

public interface CheckedValue<T> : Value<T> {
    public val isChecked: Boolean

    public val imageUrl: String?
        get() = null

    public fun isSelectable(): Boolean = false

    /** Whether the row shows a check mark beside the title. */
    public fun hasCheckMark(): Boolean = false

    /** Whether the row is marked with the "new" icon. */
    public val hasNewIcon: Boolean
        get() = false

    /**
     * Returns a value with the new state, since isChecked itself is read-only.
     */
    public fun withChecked(isChecked: Boolean): CheckedValue<T>
}
