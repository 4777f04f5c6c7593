package app.links

/**
 * Takes a link string to act on; the call returns no result.
 */
interface LinkHandler {
    fun handleLink(link: String)
}
