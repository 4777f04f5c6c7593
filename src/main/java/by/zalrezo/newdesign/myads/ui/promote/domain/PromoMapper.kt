/*
 * Maps an ad to an installment promo.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

import app.account.AccountInfo
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem

class PromoMapper(val accountInfo: AccountInfo) {

    /**
     * Returns null for every advert and reads neither the advert nor accountInfo.
     */
    internal fun toPromo(advert: MyAdsItem): InstallmentAction? {
        return null
    }
}
