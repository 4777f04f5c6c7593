/*
 * Refers to a page by its number, which an implementation may leave null.
 */
package paging

abstract class PageRef {

    abstract val num: Long?
}
