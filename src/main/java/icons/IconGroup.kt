/*
 * An empty holder object with a nested Extended object, for extension members.
 */
package icons

object IconGroup {
    object Extended
}
