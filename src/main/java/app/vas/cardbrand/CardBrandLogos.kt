/*
 * Maps each card brand to the drawable id of its logo, drawing on three resource packages.
 */
package app.vas.cardbrand

import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.CardBrand

public fun CardBrand.getLogoRes(): Int {
    // With no else branch, a new CardBrand value won't compile until it is mapped here.
    return when (this) {
        CardBrand.VISA -> R.drawable.payments_ic_logo_visa_active
        CardBrand.MAESTRO -> com.melvizo.mobilepayments.R.drawable.melvizo_ic_maestro
        CardBrand.BELKART -> by.zalrezo.re.ui.R.drawable.ic_belcard
        CardBrand.MASTERCARD -> com.melvizo.mobilepayments.R.drawable.melvizo_ic_mastercard
        CardBrand.MIR -> R.drawable.payments_ic_logo_mir
    }
}
