/*
 * Epoxy row that shows up to two disclaimer blocks: a check disclaimer, and a payment disclaimer
 * whose question view forwards clicks to a DisclaimerListener. The model stores the item and the
 * listener as attributes and hands both to its holder on bind. The holder then toggles each
 * block's visibility from the item's two flags.
 */
package adview.models

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem.Disclaimer
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class DisclaimerModel : EpoxyModelWithHolder<DisclaimerModel.DisclaimerHolder>() {

    @EpoxyAttribute
    lateinit var disclaimerItem: Disclaimer

    @EpoxyAttribute
    lateinit var listener: DisclaimerListener

    override fun getDefaultLayout(): Int {
        return R.layout.adview_disclaimer_holder_item
    }

    override fun bind(holder: DisclaimerHolder) {
        super.bind(holder)
        holder.bind(disclaimerItem, listener)
    }

    class DisclaimerHolder : EditTextEpoxyHolder() {

        val disclaimerCheckContainer: View by bindViewById(R.id.disclaimerCheckContainer)
        val question: View by bindViewById(R.id.paymentDisclaimerQuestion)
        val paymentContainer: View by bindViewById(R.id.paymentDisclaimerContainer)

        /**
         * Each flag maps to VISIBLE or GONE, so a hidden block takes no space. The question click
         * listener is attached only in the branch where the payment block is shown.
         */
        fun bind(disclaimerItem: Disclaimer, listener: DisclaimerListener) {
            disclaimerCheckContainer.visibility = if (disclaimerItem.showCheckDisclaimer) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (disclaimerItem.showPaymentDislacimer) {
                paymentContainer.visibility = View.VISIBLE
                question.setOnClickListener { onQuestionClick(listener) }
            } else {
                paymentContainer.visibility = View.GONE
            }
        }

        private fun onQuestionClick(listener: DisclaimerListener) {
            listener.onQuestionClicked()
        }
    }


    interface DisclaimerListener {
        fun onQuestionClicked()
    }
}
