/*
 * Loads the user's cards on the IO dispatcher and turns each into a display item. The brand is
 * mapped twice, first by the injected mapper and then to this screen's label and icon, and a card
 * is dropped when either step yields null. The expiration is normalised to a two-digit month and
 * year, and only the last six characters of the number are kept.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mycards.ui.data.CardBrand
import by.zalrezo.mycards.ui.data.MyCardItem
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import card.brand.CardBrandMapper
import kotlinx.coroutines.withContext
import by.zalrezo.vasapi.model.CardBrand as ProviderBrand

internal class MyCardsGetCardsUseCase(
    private val myCardsRepository: MyCardsRepository,
    private val myCardsBrandFormatter: CardBrandMapper,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Expects "month/year"; for example "3/2027" becomes "03/27", while a string that does not
     * split into exactly two parts on "/" is returned as is.
     */
    private fun formatExpiration(expiration: String): String {
        val parts = expiration.split("/")
        return if (parts.size == 2) {
            val month = parts[0].padStart(2, '0')
            // takeLast(2) also leaves a two-digit year such as "25" unchanged.
            val year = parts[1].takeLast(2)
            "$month/$year"
        } else {
            expiration
        }
    }

    /**
     * The label and icon resources of the brand; MIR has none on this screen, so such cards are
     * skipped like cards of an unknown brand.
     */
    private fun ProviderBrand.toCardBrand(): CardBrand? = when (this) {
        ProviderBrand.VISA -> CardBrand.Visa
        ProviderBrand.MAESTRO -> CardBrand.Maestro
        ProviderBrand.BELKART -> CardBrand.Belcard
        ProviderBrand.MASTERCARD -> CardBrand.Mastercard
        ProviderBrand.MIR -> null
    }

    suspend operator fun invoke(): Result<List<MyCardItem>> = withContext(dispatchers.io) {
        // A repository failure passes through map untouched as the same failure; on success the
        // remaining cards keep their original order.
        return@withContext myCardsRepository.getCardsNew()
            .map { list ->
                // Cards with an unknown brand are skipped
                list.mapNotNull { card ->
                    myCardsBrandFormatter.mapBrand(card.brand)?.let { brand ->
                        brand.toCardBrand()?.let { cardBrand ->
                            MyCardItem(
                                id = card.id,
                                brand = cardBrand.brand,
                                number = card.number.takeLast(6),
                                expiration = formatExpiration(card.expiration),
                                isExpired = card.isExpired,
                                icon = cardBrand.icon,
                                providerId = brand,
                                isZalrezoCard = card.isZalrezoCard
                            )
                        }
                    }
                }
            }
    }
}
