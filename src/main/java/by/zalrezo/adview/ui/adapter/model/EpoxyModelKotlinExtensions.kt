/*
 * Kotlin DSL helpers that let an EpoxyController build each ad view row inline. Every function
 * creates a fresh generated model, runs the caller's builder lambda on it, and then adds it to the
 * receiving controller. The function returns Unit, so the caller gets no reference to the model,
 * and the lambda is the only place to set its attributes, including its id. Epoxy rejects a model
 * added without an id. Call these from the controller's model-building pass, since Epoxy accepts
 * added models only there.
 */
package by.zalrezo.adview.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

/**
 * Each helper follows the same steps: create the generated underscore model, apply the initializer
 * to it through its builder interface, then add it to this controller. The builder type limits the
 * lambda to the setters the model's generator exposed.
 */
fun EpoxyController.aVAddress(modelInitializer: AVAddressModelBuilder.() -> Unit) {
    AVAddressModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVBanner(modelInitializer: AVBannerModelBuilder.() -> Unit) {
    AVBannerModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVBody(modelInitializer: AVBodyModelBuilder.() -> Unit) {
    AVBodyModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVDateId(modelInitializer: AVDateIdModelBuilder.() -> Unit) {
    AVDateIdModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVInstallment(modelInitializer: AVInstallmentModelBuilder.() -> Unit) {
    AVInstallmentModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVAdLink(modelInitializer: AVAdLinkModelBuilder.() -> Unit) {
    AVAdLinkModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVParam(modelInitializer: AVParamModelBuilder.() -> Unit) {
    AVParamModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVPaymentLink(modelInitializer: AVPaymentLinkModelBuilder.() -> Unit) {
    AVPaymentLinkModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVRegion(modelInitializer: AVRegionModelBuilder.() -> Unit) {
    AVRegionModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVTitle(modelInitializer: AVTitleModelBuilder.() -> Unit) {
    AVTitleModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVVinParam(modelInitializer: AVVinParamModelBuilder.() -> Unit) {
    AVVinParamModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

/**
 * Builds the generated model for the OtherAdvertsViewHolder class below. Its listener, adverts and
 * ribbonDecorator are lateinit, so the lambda must set all three or binding fails. isCompanyAdvert
 * may be left at false.
 */
fun EpoxyController.otherAdvertsViewHolder(modelInitializer: OtherAdvertsViewHolderBuilder.() -> Unit) {
    OtherAdvertsViewHolder_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.ownerPhonesViewHolder(modelInitializer: OwnerPhonesViewHolderBuilder.() -> Unit) {
    OwnerPhonesViewHolder_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.webLinkViewHolder(modelInitializer: WebLinkViewHolderBuilder.() -> Unit) {
    WebLinkViewHolder_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVParamHeader(modelInitializer: AVParamHeaderModelBuilder.() -> Unit) {
    AVParamHeaderModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVPriceDisclaimer(modelInitializer: AVPriceDisclaimerModelBuilder.() -> Unit) {
    AVPriceDisclaimerModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVResponsibility(modelInitializer: AVResponsibilityModelBuilder.() -> Unit) {
    AVResponsibilityModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVSeparator(modelInitializer: AVSeparatorModelBuilder.() -> Unit) {
    AVSeparatorModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVVinHeader(modelInitializer: AVVinHeaderModelBuilder.() -> Unit) {
    AVVinHeaderModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}

fun EpoxyController.aVVinParamHeader(modelInitializer: AVVinParamHeaderModelBuilder.() -> Unit) {
    AVVinParamHeaderModel_().apply {
        modelInitializer()
    }
    .addTo(this)
}
