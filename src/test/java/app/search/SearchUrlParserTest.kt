package app.search

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchUrlParserTest {

    private val parser = SearchUrlParser()

    // Booking search links: room counts are counted per value and remapped to their category keys.
    @Test
    fun categoryCountsAreCountedAndRemappedWithDefaults() {
        assertEquals(mapOf(12 to 2, 2 to 1), parser.parseParameter<Map<Int, Int>>("bku=2,2,5", "bku").getOrThrow())
        assertEquals(mapOf(18 to 2), parser.parseParameter<Map<Int, Int>>("x=1", "bku").getOrThrow())
        assertEquals(mapOf(18 to 1, 17 to 1), parser.parseParameter<Map<Int, Int>>("bku=1,x,4", "bku").getOrThrow())
    }

    // Coordinates take the first two of the four numbers before ':'; missing country and region get defaults.
    @Test
    fun coordinatesAndDefaultsForCountryAndRegion() {
        assertEquals(
            53.5f to 27.25f,
            parser.parseParameter<Pair<Float, Float>>("bkcl=53.5,27.25,54,28:extra", "bkcl").getOrThrow()
        )
        assertEquals("country-belarus", parser.parseParameter<String>("a=b", "gtsy").getOrThrow())
        assertEquals("country-poland", parser.parseParameter<String>("gtsy=country-poland", "gtsy").getOrThrow())
        assertEquals("Беларусь", parser.parseParameter<String>("a=b", "booking_search_address_title").getOrThrow())
    }
}
