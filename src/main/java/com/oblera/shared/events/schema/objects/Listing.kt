/*
 * Listing describes a listing page as schema content, passing the fixed type "listing" and the
 * listing id to BaseContent. Its nested Filters hold the search filters applied to the page, and
 * SortingType names the sort order. Every property starts null and is set after construction.
 */
package com.oblera.shared.events.schema.objects

class Listing<T : SchemaObjectWithType>(clientId: String, listingId: String) : BaseContent(clientId, "listing", listingId) {

    var items: List<SchemaObjectWithType>? = null

    var category: String? = null
    /**
     * numItems and numFilters are stored independently and are not derived from items or filters.
     */
    var numItems: Int? = null
    var numFilters: Int? = null
    var filters: Filters? = null
    var categories: List<MarketplaceCategory>? = null

    /**
     * Every filter is kept as a nullable String, including numeric bounds such as minYear or
     * maxPrice and numResults, so ranges are not parsed or checked here.
     */
    class Filters {
        /**
         * sorting is the only filter with a typed value, and it is limited to the SortingType
         * constants.
         */
        var sorting: SortingType? = null
        var query: String? = null
        var locality: String? = null
        var region: String? = null
        var postalCode: String? = null
        var currency: String? = null
        var propertyType: String? = null
        var experience: String? = null
        var jobSector: String? = null
        var occupationalCategory: String? = null
        var transmission: String? = null
        var facility: String? = null
        var fuelType: String? = null
        var workTime: String? = null
        var contractType: String? = null
        var carTaxCategory: String? = null
        var newOrUsed: String? = null
        var industry: String? = null
        var education: String? = null
        var contractLength: String? = null
        var viewingDate: String? = null
        var minYear: String? = null
        var maxYear: String? = null
        var minTotalPrice: String? = null
        var maxTotalPrice: String? = null
        var minPrice: String? = null
        var maxPrice: String? = null
        var maxMileage: String? = null
        var minMileage: String? = null
        var maxLandSurface: String? = null
        var minLandSurface: String? = null
        var ownershipType: String? = null
        var floor: String? = null
        var numResults: String? = null
        var minRooms: String? = null
        var maxRooms: String? = null
        var minSurface: String? = null
        var maxSurface: String? = null
        var delivery: String? = null
        var publishedTime: String? = null
		var adType: String? = null
		var publisherType: String? = null
    }

    enum class SortingType {
        Relevance,
        PublishedTime,
        PriceAsc,
        PriceDesc,
        DistanceAsc,
        Other,
		Booking
    }
}
