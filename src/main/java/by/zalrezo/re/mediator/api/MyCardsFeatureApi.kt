/*
 * Builds Intents for the saved cards screen and for card payment information.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface MyCardsFeatureApi {
    fun myCards(context: Context): Intent
    fun paymentByCardInfo(context: Context): Intent
}
