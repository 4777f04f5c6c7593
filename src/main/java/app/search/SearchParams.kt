package app.search

/**
 * An advert described by the values an ad request targets by: its category (id, names and path),
 * region, area, price and currency, seller type, deal type and condition. The ad view's
 * AdvertSearchParams gives them from the advert shown.
 */
interface SearchParams {
    val advertId: Long
    val title: String
    val price: Double
    val areaName: String
    val parameterValue: String
    val currency: String
    val sellerType: String
    val category: Long
    val region: String
    val priceValue: Double
    val categoryPath: List<String>
    val typeCode: String
    val condition: String
    val parentCategoryName: String
    val categoryName: String
    val categoryGroupName: String
}
