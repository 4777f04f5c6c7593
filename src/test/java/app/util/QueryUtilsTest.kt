package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QueryUtilsTest {

    // Listing search queries: parsing drops incomplete pairs, keeps the last of a repeated key and
    // decodes values; building skips empty parts and gives nothing for an empty query.
    @Test
    fun searchQueriesParseAndBuildWithoutIncompletePairs() {
        assertEquals(mapOf("q" to "a b", "k" to "2"), QueryUtils.parseQuery("q=a%20b&x=&y&k=1&k=2"))
        assertEquals("a=1", QueryUtils.buildQuery(mapOf("a" to "1", "b" to "", "" to "3")))
        assertNull(QueryUtils.buildQuery(emptyMap()))
        assertNull(QueryUtils.buildQuery(null))
    }
}
