/*
 * Declares an empty provider class whose companion holds one function typed to yield a
 * SearchParamsBuilder.
 */
package by.zalrezo.re.listing.data.interactor

import by.zalrezo.filter.SearchParamsBuilder

class FilterComposerProvider {
    companion object {

        fun getFilterComposer(provider: FilterComposerProvider): SearchParamsBuilder {
            throw NullPointerException()
        }
    }
}
