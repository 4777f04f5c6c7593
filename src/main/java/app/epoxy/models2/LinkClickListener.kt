/*
 * Callback contract that reports a clicked link string.
 */
package app.epoxy.models2

interface LinkClickListener {
    fun onLinkClicked(link: String)
}
