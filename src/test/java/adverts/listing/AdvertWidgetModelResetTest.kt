/*
 * Checks that reset on an AdvertWidgetModel_ returns listingType, openAdvertAutomatically,
 * showSeenStatus and itemPosition to the values of a newly built model, comparing against a fresh
 * instance instead of fixed constants.
 */
package adverts.listing

import by.zalrezo.sharedmodels.model.ListingType
import org.junit.Assert.assertEquals
import org.junit.Test

class AdvertWidgetModelResetTest {

    // A model reset for reuse starts again from the values a new model has.
    @Test
    fun resetBringsBackTheDefaultsOfANewModel() {
        val fresh = AdvertWidgetModel_()
        // Each setter returns the model, so reset runs on the already changed one.
        val reused = AdvertWidgetModel_()
            .listingType(ListingType.SHOP)
            .openAdvertAutomatically(false)
            .showSeenStatus(false)
            .itemPosition(3)
            .reset()

        assertEquals(fresh.listingType, reused.listingType)
        assertEquals(fresh.openAdvertAutomatically, reused.openAdvertAutomatically)
        assertEquals(fresh.showSeenStatus, reused.showSeenStatus)
        assertEquals(fresh.itemPosition, reused.itemPosition)
    }
}
