/*
 * Empty holder objects, with nested Twotone and Sharp, for extension members to target.
 */
package icons

object IconCollection {
    object Twotone
    object Sharp
}
