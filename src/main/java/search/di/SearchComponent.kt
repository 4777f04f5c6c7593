/*
 * Exposes the default and combined search repositories to dependent components.
 */
package search.di

import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.search.SearchRepository

interface SearchComponent {

    val searchRepository: SearchRepository
    val defaultSearchRepository: DefaultSearchRepository
}
