package payments.widget

import by.zalrezo.vasapi.model.Card
import by.zalrezo.vasapi.model.CardBrand
import by.zalrezo.vasapi.v2endpoints.model.NewMeta
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset

class PaymentCardMapperTest {

    private val mapper = PaymentCardMapper(
        Clock.fixed(LocalDate.of(2024, 3, 15).atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC)
    )

    // A card is expired once today is past the first day of its "month/year"; other forms are not expired.
    @Test
    fun aCardIsExpiredAfterTheFirstDayOfItsExpiryMonth() {
        assertTrue(mapper.isExpired("02/2024"))
        assertTrue(mapper.isExpired("03/2024"))
        assertFalse(mapper.isExpired("04/2024"))
        assertFalse(mapper.isExpired("2024"))
    }

    // Saved cards of the other kind (installment vs regular) and cards without a brand are left out;
    // the expiry is shown per card; forcing an empty list hides all.
    @Test
    fun savedCardsAreFilteredByKindAndBrandAndCarryTheirExpiry() {
        val response = NewPaymentResponse(
            meta = NewMeta(
                cards = listOf(
                    Card(brand = CardBrand.VISA, expiration = "01/2020", id = "old", type = "card"),
                    Card(brand = CardBrand.MIR, expiration = "12/2030", id = "new", type = "card"),
                    Card(brand = null, expiration = "12/2030", id = "nobrand", type = "card"),
                    Card(brand = CardBrand.VISA, expiration = "12/2030", id = "inst", type = "installment"),
                )
            )
        )

        val regular = mapper.getCards(response, isInstallmentCards = false, forceEmptyCards = false)
        assertEquals(listOf("old" to true, "new" to false), regular.map { it.card.id to it.isExpired })
        assertEquals(listOf("inst"), mapper.getCards(response, isInstallmentCards = true, forceEmptyCards = false).map { it.card.id })
        assertTrue(mapper.getCards(response, isInstallmentCards = false, forceEmptyCards = true).isEmpty())
    }
}
