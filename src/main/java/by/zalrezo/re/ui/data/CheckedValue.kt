package by.zalrezo.re.ui.data

public interface CheckedValue<T> : Value<T> {
    public val isChecked: Boolean

    public val imageUrl: String?
        get() = null

    public fun isSelectable(): Boolean = false

    /**
     * Returns a value with the new state, since isChecked itself is read-only.
     */
    public fun withChecked(isChecked: Boolean): CheckedValue<T>
}
