package by.zalrezo.mediator.api.vas

import by.zalrezo.mediator.api.adinsertion.BookingPaymentData
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen

/**
 * @return True if AdEdit state. False otherwise.
 */
fun ComesFrom?.isAdEdit(): Boolean = this is ComesFrom.AdEdit

/**
 * @return True if AdInsertion state. False otherwise.
 */
fun ComesFrom?.isAdInsertion(): Boolean = this is ComesFrom.AdInsertion

/**
 * @return True if AdEdit or AdInsertion state. False otherwise.
 */
fun ComesFrom?.isAdEditOrInsertion() = (this is ComesFrom.AdEdit) || (this is ComesFrom.AdInsertion)

/**
 * @return True если AdEdit или AdInsertion при onModeration = false. False иначе.
 */
fun ComesFrom?.isEditRestricted() = (this is ComesFrom.AdEdit && !this.onModeration) ||
    (this is ComesFrom.AdInsertion && !this.onModeration)

/**
 * @return True если исходный экран это VasTransactionHistory. False иначе.
 */
fun ComesFrom?.isVasTransactionHistory(): Boolean = (this is ComesFrom.VasTransactionHistory)

/**
 * @return BookingPaymentData если это SolraNor иначе null.
 */
fun ComesFrom?.getBookingPaymentData(): BookingPaymentData? = (this as? ComesFrom.AdInsertion)?.bookingData

/**
 * @return Наименование источника VAS.
 */
fun ComesFrom?.getSourceName(): String? {
    // Each known source maps to its screen name. A null receiver or any other subtype yields null.
    return when {
        this is ComesFrom.AdEdit -> VasSourceScreen.AD_EDIT.sourceName
        this is ComesFrom.AdInsertion -> VasSourceScreen.AD_INSERT.sourceName
        this is ComesFrom.AdView -> VasSourceScreen.AD_VIEW.sourceName
        this is ComesFrom.Deactivation -> VasSourceScreen.DEACTIVATION.sourceName
        this is ComesFrom.Listing -> VasSourceScreen.LISTING.sourceName
        this is ComesFrom.MyAds -> VasSourceScreen.MY_ADS.sourceName
        this is ComesFrom.Upsell -> VasSourceScreen.UPSELL.sourceName
        this is ComesFrom.MC -> VasSourceScreen.MC.sourceName
        this is ComesFrom.AbandonedCart -> VasSourceScreen.AC.sourceName
        this is ComesFrom.VasTransactionHistory -> VasSourceScreen.VAS_TRANSACTION_HISTORY.sourceName
        else -> null
    }
}

/**
 * @return Return promotion list name if source is promotion list.
 */
fun ComesFrom?.getPromotionListName(): String? = if (this.isPromotionListed()) "vas_promotion_list" else null

/**
 * @return True if booking flag is set. False otherwise.
 */
fun ComesFrom?.isAvailable(): Boolean = this?.isBooking == true

/**
 * @return True if source is promotion list. False otherwise.
 */
fun ComesFrom?.isPromotionListed(): Boolean = this?.isFromPromoPopup == true

/**
 * @return True if source is MyAd & Multi Select enabled. False otherwise.
 */
fun ComesFrom?.isMyAdsPromoted(): Boolean = (this as? ComesFrom.MyAds)?.isMultiselect ?: false

/**
 * @return isRecommendation flag if source is AdView, null otherwise.
 */
fun ComesFrom?.getAdViewFlag(): Boolean? = (this as? ComesFrom.AdView)?.isRecommendation

/**
 * @return True если [ComesFrom] = [ComesFrom.MyAds] и [ComesFrom.MyAds.isWalletRefillWhilePaying] = true.
 */
fun ComesFrom?.isMyAdsOwned(): Boolean {
    // Returns true only for MyAds with the wallet-refill flag set; every other source, including
    // null, gives false.
    return (this as? ComesFrom.MyAds)?.isWalletRefillWhilePaying ?: false
}

/**
 * @return True если текущий AdEdit или AdInsertion при onModeration = true. False иначе.
 */
fun ComesFrom?.isEditFlagged(): Boolean = (this as? ComesFrom.AdEdit)?.onModeration
    ?: (this as? ComesFrom.AdInsertion)?.onModeration
    ?: false

/**
 * @return True если у AdInsertion или AdEdit promoPackageSelected = true. False иначе.
 */
fun ComesFrom?.isFlaggedForInsertion(): Boolean =
    (this as? ComesFrom.AdInsertion)?.promoPackageSelected ?: (this as? ComesFrom.AdEdit)?.promoPackageSelected
        ?: false

/**
 * @return True если reOpenMyAds = true. False иначе.
 */
fun ComesFrom?.isActive(): Boolean = this?.shouldReOpenMyAds == true

/**
 * @return False если это MyAds, AdEdit или VasTransactionHistory. True иначе.
 */
fun ComesFrom?.isNotEditableSource(): Boolean =
    !((this is ComesFrom.MyAds) || (this is ComesFrom.AdEdit) || (this is ComesFrom.VasTransactionHistory))

/**
 * @return True если AdInsertion при showBookingFreePeriod = true. False иначе.
 */
fun ComesFrom?.isInsertionFlagged(): Boolean = (this as? ComesFrom.AdInsertion)?.showBookingFreePeriod ?: false

/**
 * Создает [ComesFrom] по имени источника; по умолчанию [ComesFrom.MC].
 */
fun String?.fromSourceName(): ComesFrom {
    // Compares by equality, so a null or unknown name falls back to MC, the same as the MC name
    // itself. Each result is a new default-constructed instance, so flags such as onModeration or
    // bookingData are not restored; this is not an inverse of getSourceName for those fields.
    return when {
        this == VasSourceScreen.AD_EDIT.sourceName -> ComesFrom.AdEdit()
        this == VasSourceScreen.AD_INSERT.sourceName -> ComesFrom.AdInsertion()
        this == VasSourceScreen.AD_VIEW.sourceName -> ComesFrom.AdView()
        this == VasSourceScreen.DEACTIVATION.sourceName -> ComesFrom.Deactivation()
        this == VasSourceScreen.LISTING.sourceName -> ComesFrom.Listing()
        this == VasSourceScreen.MY_ADS.sourceName -> ComesFrom.MyAds()
        this == VasSourceScreen.UPSELL.sourceName -> ComesFrom.Upsell()
        this == VasSourceScreen.MC.sourceName -> ComesFrom.MC()
        this == VasSourceScreen.AC.sourceName -> ComesFrom.AbandonedCart()
        this == VasSourceScreen.VAS_TRANSACTION_HISTORY.sourceName -> ComesFrom.VasTransactionHistory()
        else -> ComesFrom.MC()
    }
}
