/*
 * Adds a string label to the id and enabled-flag contract.
 */
package app.content

interface Labeled : Identifiable {
    val label: String
}
