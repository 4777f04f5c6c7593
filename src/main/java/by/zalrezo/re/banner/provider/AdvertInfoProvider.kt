/*
 * Declares read-only advert attributes for implementations to supply: numeric category,
 * subcategory, region and area ids, plus text values for category, filters, price, type and brand.
 */
package by.zalrezo.re.banner.provider

interface AdvertInfoProvider {

    /**
     * Category
     *
     */
    val category: Long

    val categoryValue: String

    /**
     * Subcategory
     *
     */
    val subCategory: Long

    /**
     * Region
     *
     */
    val region: Long

    /**
     * Area
     *
     */
    val area: Long

    val filters: String

    /**
     * Price range
     *
     */
    val price: String

    /**
     * Type value
     */
    val typeValue: String

    /**
     * Brand value
     */
    val brandValue: String

}
