/*
 * An empty object with no members, usable as a target for extension members.
 */
package icons

object IconCatalog
