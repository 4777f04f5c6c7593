/*
 * Implements StringProvider by passing each call to the held Android Context or its resources.
 */
package app.resources

import android.content.Context

class AndroidStringProvider(
    private val context: Context
) : StringProvider {
    override fun getFormattedString(id: Int, vararg args: Any): String {
        // The spread operator passes the varargs on as format arguments, which fill the resource's
        // placeholders.
        return context.getString(id, *args)
    }

    override fun getStringArray(id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    override fun getQuantityString(id: Int, quantity: Int, vararg args: Any): String {
        // quantity only picks the plural form, so to print the number it must also appear in args.
        return context.resources.getQuantityString(id, quantity, *args)
    }

    override fun getString(id: Int): String {
        return context.getString(id)
    }
}
