/*
 * Exposes the current, next and previous page references, any of which may be null.
 */
package paging

abstract class Pagination {

    abstract val nextPage: PageRef?
    abstract val prevPage: PageRef?
    abstract val currentPage: PageRef?
}
