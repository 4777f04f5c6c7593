/*
 * Looks up string resources by integer id, so callers need not hold an Android Context.
 */
package app.resources

interface StringProvider {
    public abstract fun getFormattedString(id: Int, vararg args: Any): String

    public abstract fun getStringArray(id: Int): Array<String>

    public abstract fun getQuantityString(id: Int, quantity: Int, vararg args: Any): String

    public abstract fun getString(id: Int): String
}
