/*
 * Declares the search-filter values an implementation exposes: ids and labels for category,
 * subcategory, region and area, the query and the price.
 */
package by.zalrezo.re.banner.provider

interface FiltersInfoProvider {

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

    val subCategoryValue: String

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

    val queryValue: String

    /**
     * Category and subcategory arrive as arguments rather than being read from the properties, so
     * the caller picks the pair the result is built for.
     */
    fun getFilters(category: Long, subCategory: Long): String

    /**
     * Price range
     *
     */
    val price: String

    /**
     * Type
     */
    fun getTypeValue(category: Long, subCategory: Long): String

    /**
     * Brand
     */
    fun getBrandValue(category: Long, subCategory: Long): String

}
