package by.zalrezo.feature.vas.limits.ui.adapter

import by.zalrezo.feature.vas.limits.model.VasLimitPackageType
import com.airbnb.epoxy.EpoxyController
import paymentui.EmailModel
import paymentui.HeaderModel
import paymentui.InstallmentInfoModel
import paymentui.SamsungPayInfoModel
import paymentui.TextHeaderModel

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

    var showSamsungPayInfo: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Nothing is built until a package is set; each setter below calls requestModelBuild so
        // any change rebuilds the list.
        val limitPackage = limitPackage?: return

        if (showInstallmentInfo) {
            val installmentInfo = InstallmentInfoModel()
            installmentInfo.id("installmentInfo")
            add(installmentInfo)
        }
        if (showSamsungPayInfo) {
            val samsungPayInfo = SamsungPayInfoModel()
            samsungPayInfo.id("samsungPayInfo")
            add(samsungPayInfo)
        }
        val header = HeaderModel()
        header.id("header")
        header.title(limitPackage.slots)
        add(header)
        // Only active payment methods are shown, and each gets the installment flag so its row
        // matches the info banner above.
        limitPackage.paymentMethods.filter { it.isActive }.forEach { paymentMethod ->
            val paymentMethodModel = EmailModel()
            // Ids come from the payment method's hashCode, so two equal active methods would share
            // an id and clash in Epoxy.
            paymentMethodModel.id(paymentMethod.hashCode().toLong())
            paymentMethodModel.paymentMethod(paymentMethod)
            paymentMethodModel.listener(listener)
            paymentMethodModel.showInstallmentInfo(showInstallmentInfo)
            add(paymentMethodModel)
        }
    }

    interface Listener: TextHeaderModel.Listener
}
