/*
 * Contract for items that expose a string id and an enabled flag.
 */
package app.content

interface Identifiable {
    val id: String

    val isEnabled: Boolean
}
