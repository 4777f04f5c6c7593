/*
 * Empty holder objects; HeaderLogos reads logos through extension properties on IconDefaults.
 */
package icons

object IconDefaults {
    object Outlined
    object Rounded
    object Filled
}
