package by.zalrezo.re.sharedmodels.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdvertUtilsTest {

    // An ad's parent category is its category id with the last three digits cleared.
    @Test
    fun parentCategoryIsTheThousandsOfTheCategoryId() {
        assertEquals(17000L, AdvertUtils.getParentId("17030"))
        assertEquals(2000L, AdvertUtils.getParentId(2045L))
        assertNull(AdvertUtils.getParentId("phones"))
        assertNull(AdvertUtils.getParentId(""))
    }

    // Subcategories name the brand and type filters of their listing; others have none.
    @Test
    fun subcategoriesNameTheirBrandAndTypeFilters() {
        assertEquals("cars_brand", AdvertUtils.getBrandKeyBySubcategory(2010L))
        assertEquals("phones_brand", AdvertUtils.getBrandKeyBySubcategory(17010L))
        assertEquals("", AdvertUtils.getBrandKeyBySubcategory(1010L))
        assertEquals("house_type", AdvertUtils.getTypeKeyBySubcategory(1120L))
        assertEquals("", AdvertUtils.getTypeKeyBySubcategory(17010L))
    }
}
