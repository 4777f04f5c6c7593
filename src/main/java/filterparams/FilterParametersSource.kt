package filterparams

/**
 * The current search filter's values as plain fields: category path, region, ad type, price range
 * and the query.
 */
interface FilterParametersSource {
    val subcategory: Long
    val region: String
    val currency: String
    val category: Long
    val adType: String
    val companyAdType: String
    val condition: String
    val sortOrder: String
    val query: String
    val categoryPath: List<String>
    val parameterString: String
    val priceFrom: Double?
    val priceTo: Double?
}
