/*
 * Promo view action: a clicked Tip.Button plus a nullable news id.
 */
package app.promo

import app.news.model.Tip
import mvi.ViewAction

sealed class PromoScreenEvent : ViewAction() {
    data class OnButtonClicked(val button: Tip.Button, val newsId: String?) :
        PromoScreenEvent()
}
