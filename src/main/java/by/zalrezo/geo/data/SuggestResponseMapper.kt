/*
 * Maps a backend suggest response to labelled links, using each formatted address as the label.
 */
package by.zalrezo.geo.data

import by.zalrezo.geo.backend.entity.GeoSuggestsResponse
import app.region.LabeledLink

class SuggestResponseMapper {

    fun toSuggestions(suggestObject: GeoSuggestsResponse): List<LabeledLink> {
        // A null result list gives an empty list, and a missing address keeps the entry with an
        // empty label.
        return suggestObject.results?.map { suggest ->
            LabeledLink(
                label = suggest.suggestAddress?.formattedAddress ?: "",
                uri = suggest.uri,
            )
        } ?: emptyList()
    }
}
