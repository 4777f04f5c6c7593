/*
 * Maps the mediator's card-screen requests to explicit intents, each targeting an activity in this
 * module.
 */
package by.zalrezo.mycards

import android.content.Context
import android.content.Intent

import by.zalrezo.mycards.ui.mycard.MyCardsActivity
import by.zalrezo.mycards.ui.MyCardsPaymentInfoActivity
import by.zalrezo.re.mediator.api.MyCardsFeatureApi

internal class MyCardsFeatureApiImpl : MyCardsFeatureApi {

    /**
     * Builds the intent only; the caller decides how to start it.
     */
    override fun myCards(context: Context): Intent {
        return Intent(context, MyCardsActivity::class.java)
    }

    override fun paymentByCardInfo(context: Context): Intent {
        return Intent(context, MyCardsPaymentInfoActivity::class.java)
    }

}
