/*
 * Implements FiltersInfoProvider with constants: every id is -1 and every string, including the
 * filters, type and brand results, is empty, whatever the arguments.
 */
package by.zalrezo.re.banner.stub

import by.zalrezo.re.banner.provider.FiltersInfoProvider

object StubFiltersInfoProvider : FiltersInfoProvider {

    /**
     * This differs from FiltersInfoProviderImpl, which falls back to 0 when a filter is missing.
     */
    override val category: Long
        get() = -1L

    override val categoryValue: String
        get() = ""

    override val subCategory: Long
        get() = -1L

    override val subCategoryValue: String
        get() = ""

    override val region: Long
        get() = -1L

    override val area: Long
        get() = -1L

    override val queryValue: String
        get() = ""

    override fun getFilters(category: Long, subCategory: Long): String = ""

    override val price: String
        get() = ""

    override fun getTypeValue(category: Long, subCategory: Long) = ""

    override fun getBrandValue(category: Long, subCategory: Long): String = ""

}
