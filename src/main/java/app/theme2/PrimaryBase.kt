/*
 * Its "Primary" string matches PrimaryAlt and PrimaryStyle, so compare objects, not strings.
 */
package app.theme2

data object PrimaryBase : ColorSpec {
    override fun toString(): String = "Primary"
}
