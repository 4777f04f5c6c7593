/*
 * NavEvent carrying one url string; a plain class, so instances differ.
 */
package app.navigation2

internal class OpenUrl(val url: String) : NavEvent()
