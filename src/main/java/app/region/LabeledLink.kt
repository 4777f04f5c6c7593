/*
 * Pairs a display label with an optional URI, and as a plain class it uses identity equality.
 */
package app.region

class LabeledLink(val label: String, val uri: String?)
