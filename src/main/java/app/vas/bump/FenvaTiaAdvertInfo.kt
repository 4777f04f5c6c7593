/*
 * Holds an immutable snapshot of one advert for display, with the optional MyAd and its status
 * alongside the derived flags, dates and counters; every field has a default, so an empty instance
 * is valid.
 */
package app.vas.bump

import by.zalrezo.myadsapi.backend.model.MyAd
import by.zalrezo.myadsapi.backend.model.MyAdStatus

/**
 * The defaults describe an active, unbumped advert that can be prolonged and activated, with
 * status ACTIVE, zero ids and empty date strings.
 */
data class FenvaTiaAdvertInfo(
    val id: Long = 0L,
    val listId: Long = 0L,
    val imageUrl: String? = null,
    val title: String? = null,
    val price: String? = null,
    val publicationDate: String = "",
    val expiredDate: String = "",
    val daysActive: Int = 0,
    val daysRemaining: Int = 0,
    val isActive: Boolean = true,
    val isBumped: Boolean = false,
    val isRibbonned: Boolean = false,
    val isHighlighted: Boolean = false,
    val canBeProlonged: Boolean = true,
    val canBeActivated: Boolean = true,
    val status: MyAdStatus = MyAdStatus.ACTIVE,
    val advert: MyAd? = null,
    val isLimitExceed: Boolean = false,
    val category: Long? = null,
    val subCategory: Long? = null
)
