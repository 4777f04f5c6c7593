/*
 * Turns backend menu promo blocks into display items and keeps only the blocks meant for the
 * current account. filterForAccount works out which account types the user matches and drops
 * blocks shown to none of them. format then maps each kept block to a MenuPromoItem. It resolves
 * texts through the injected locale and wraps any colors that are present.
 */
package by.zalrezo.promo.data

import account2.Account
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.promo.backend.entities.MenuPromo
import app.device.LocaleSource

class MenuPromoFormatter(private val locale: LocaleSource) {

    /**
     * Missing texts become empty strings and missing colors stay null, so the output has the same
     * size and order as the input.
     */
    fun format(menuPromos: List<MenuPromo>): List<MenuPromoItem> {
        return menuPromos.map {
            MenuPromoItem(
                id = it.id,
                iconUrl = it.iconUrl,
                backgroundColor = it.backgroundColor?.let { MenuPromoItemColor(it) },
                title = it.title?.localizeString(locale) ?: "",
                titleColor = it.titleColor?.let { MenuPromoItemColor(it) },
                description = it.description?.localizeString(locale) ?: "",
                descriptionColor = it.descriptionColor?.let { MenuPromoItemColor(it) },
                action = it.action?.localizeString(locale) ?: "",
                actionColor = it.actionColor?.let { MenuPromoItemColor(it) },
                isNew = it.isNew,
                actionData = it.actionData
            )
        }
    }

    fun filterForAccount(blocks: List<MenuPromo>, baseAccountInfo: Account?): List<MenuPromo> {
        // A null account means the user is not logged in, and only NOT_AUTHORIZED can match.
        val isLogged = baseAccountInfo != null
        val isCompany = baseAccountInfo?.isCompany ?: false
        val subscriptionType = baseAccountInfo?.partnerType

        // Account types the current user matches; a block is kept if any of its show types is among them
        val accountType = buildList {
            if (!isLogged) add(MenuPromo.AccountType.NOT_AUTHORIZED)
            if (isLogged && isCompany) add(MenuPromo.AccountType.COMPANY)
            if (isLogged && !isCompany) add(MenuPromo.AccountType.PRIVATE)
            // A logged-in company with partnerType null or 0 matches COMPANY and FREE_PRO, while a
            // private user with partnerType 2 matches PRIVATE and PAID_PRO.
            if (isLogged && isCompany && (subscriptionType == null || subscriptionType == 0)) add(MenuPromo.AccountType.FREE_PRO)
            if (isLogged && subscriptionType != null && subscriptionType != 0) add(MenuPromo.AccountType.PAID_PRO)
        }

        // A block with an empty showType list is never kept.
        return blocks.filter { block -> block.showType.any { accountType.contains(it) } }
    }

}
