/*
 * Prints "Primary", like PrimaryBase and PrimaryStyle, yet is equal only to itself.
 */
package app.theme2

data object PrimaryAlt : ColorSpec {
    override fun toString(): String = "Primary"
}
