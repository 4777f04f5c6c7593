/*
 * Epoxy row model for one VAS payment option; bind hands the method, click listener and
 * installment flag to VasPaymentOptionHolder, drawn with layout limits_vas_payment_option.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class VasPaymentOptionModel : EpoxyModelWithHolder<VasPaymentOptionHolder>() {

  /**
   * Both lateinit fields must be assigned before Epoxy calls bind, otherwise reading them throws
   * UninitializedPropertyAccessException.
   */
  lateinit var paymentMethod: VasLimitPaymentMethod
  var installmentInfoShown: Boolean = false
  lateinit var paymentMethodListener : PaymentOptionClickListener

  interface PaymentOptionClickListener {
    fun onPaymentOptionClick(paymentOption: VasLimitPaymentMethod)
  }

  override fun bind(holder: VasPaymentOptionHolder) {
    super.bind(holder)
    holder.bind(paymentMethod, paymentMethodListener, installmentInfoShown)
  }

  override fun getDefaultLayout(): Int = R.layout.limits_vas_payment_option
}
