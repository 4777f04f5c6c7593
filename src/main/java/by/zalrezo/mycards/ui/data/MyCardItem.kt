package by.zalrezo.mycards.ui.data

import by.zalrezo.vasapi.model.CardBrand as ProviderBrand

/**
 * brand and icon hold resource ids, not text or images. providerId is the card's brand as the
 * backend names it; isZalrezoCard marks the app's own card.
 */
data class MyCardItem(val id: String, val brand: Int, val number: String, val expiration: String, val isExpired: Boolean, val icon: Int, val providerId: ProviderBrand, val isZalrezoCard: Boolean)
