package paging

/**
 * A page addressed by its number, as in number-based pagination.
 */
data class PageNumberRef(val page: Int) : PageRef() {
    override val num: Long? get() = page.toLong()
}
