/*
 * Epoxy model for the installment-info row, whose only behaviour is forwarding a tap on its info
 * text to a listener. The controller must set the lateinit listener before the model is bound. The
 * holder then attaches it as the text's click handler.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import android.widget.TextView

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.limits_vas_payment_installment_info)
abstract class VasPaymentInstallmentInfoModel :
    EpoxyModelWithHolder<VasPaymentInstallmentInfoModel.VasInstallmentInfoHolder>() {

    @EpoxyAttribute
    lateinit var listener: InstallmentInfoClickListener

    override fun getDefaultLayout(): Int = R.layout.limits_vas_payment_installment_info

    override fun bind(holder: VasInstallmentInfoHolder) {
        super.bind(holder)
        holder.bind(listener)
    }

    class VasInstallmentInfoHolder : BaseEpoxyHolder() {
        private val info by bindView<TextView>(R.id.installmentInfo)

        /**
         * Each bind replaces the click handler, so a recycled view calls the listener of the model
         * most recently bound to it.
         */
        fun bind(listener: InstallmentInfoClickListener) {
            info.setOnClickListener { listener.onInstallmentInfoClick() }
        }
    }

    interface InstallmentInfoClickListener {
        fun onInstallmentInfoClick()
    }
}
