/*
 * Renders the payment screen for one limit package. It can show an installment-info row, then a
 * header with the package's slot count, then one row for each active payment method. Setting
 * either property asks for a rebuild, and nothing is shown until a package is set. One Listener
 * takes clicks from both the installment-info row and the payment option rows.
 */
package by.zalrezo.feature.vas.limits.ui.adapter

import by.zalrezo.feature.vas.limits.model.VasLimitPackageType
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.feature.vas.limits.ui.adapter.model.VasPaymentHeaderModel_
import by.zalrezo.feature.vas.limits.ui.adapter.model.VasPaymentInstallmentInfoModel
import by.zalrezo.feature.vas.limits.ui.adapter.model.VasPaymentInstallmentInfoModel_
import by.zalrezo.feature.vas.limits.ui.adapter.model.VasPaymentOptionModel
import by.zalrezo.feature.vas.limits.ui.adapter.model.VasPaymentOptionModel_

class LimitsPaymentController(private val listener: Listener) : EpoxyController() {

    var limitPackage: VasLimitPackageType? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showInstallmentInfo: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Returning early leaves the list empty while no package is set.
        val limitPackage = limitPackage?: return

        if (showInstallmentInfo) {
            val installmentInfo = VasPaymentInstallmentInfoModel_()
            installmentInfo.id("installmentInfo")
            installmentInfo.listener(listener)
            add(installmentInfo)
        }
        val header = VasPaymentHeaderModel_()
        header.id("header")
        header.advertsAmount(limitPackage.slots)
        add(header)
        limitPackage.paymentMethods.filter { it.isActive }.forEach { paymentMethod ->
            val paymentMethodModel = VasPaymentOptionModel_()
            // Each option row's id comes from the payment method's hashCode, which Epoxy uses to
            // match rows across rebuilds.
            paymentMethodModel.id(paymentMethod.hashCode().toLong())
            paymentMethodModel.paymentMethod(paymentMethod)
            paymentMethodModel.paymentMethodListener(listener)
            // Each option row is told whether the installment row is on screen.
            paymentMethodModel.installmentInfoShown(showInstallmentInfo)
            add(paymentMethodModel)
        }
    }

    interface Listener : VasPaymentOptionModel.PaymentOptionClickListener, VasPaymentInstallmentInfoModel.InstallmentInfoClickListener
}
