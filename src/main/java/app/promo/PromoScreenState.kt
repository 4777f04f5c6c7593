package app.promo

import app.news.model.AppNewsState
import app.news.model.Tip
import mvi.ViewState

/**
 * The defaults describe the first frame: an empty AppNews item, no sheet, not loading and no
 * error.
 */
data class PromoScreenState(
    val promoScreenItem: AppNewsState = AppNewsState.AppNews(),
    val showMainScreen: Boolean = false,
    val showBottomSheet: Tip.BottomSheet? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
) : ViewState()
