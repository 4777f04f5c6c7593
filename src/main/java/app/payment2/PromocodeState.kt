/*
 * Mutable holder for one PromoCode, null until assigned; everyone sharing the instance sees
 * updates.
 */
package app.payment2

import promocode.PromoCode

class PromocodeState {
    var promocodeItem: PromoCode? = null
}
