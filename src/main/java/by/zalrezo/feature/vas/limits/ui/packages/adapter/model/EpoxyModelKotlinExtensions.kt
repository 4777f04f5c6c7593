/*
 * Builder-style helpers that create an active or inactive user package model, let the caller's
 * lambda set its attributes and then add it to the receiving EpoxyController.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter.model

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.activeUserPackage(modelInitializer: ActiveUserPackageModelBuilder.() -> Unit) =
        ActiveUserPackageModel_().run {
            modelInitializer()
            // Attributes are set before addTo, because Epoxy rejects changes made to a model after
            // it has been added.
            addTo(this@activeUserPackage)
        }

fun EpoxyController.inactiveUserPackage(modelInitializer: InactiveUserPackageModelBuilder.() -> Unit) =
        InactiveUserPackageModel_().run {
            modelInitializer()
            addTo(this@inactiveUserPackage)
        }
