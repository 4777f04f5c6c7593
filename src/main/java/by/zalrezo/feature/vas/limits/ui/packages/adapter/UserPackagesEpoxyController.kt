/*
 * Turns a list of limit packages into Epoxy models for a RecyclerView. Each package becomes an
 * active or an inactive card, chosen by the status set for the whole controller, and a progress
 * row can follow at the end. Set status and listener before data arrives, because changing them
 * does not start a rebuild. Only setPackages and showFooterProgress start one.
 */
package by.zalrezo.feature.vas.limits.ui.packages.adapter

import com.airbnb.epoxy.EpoxyController
import app.ui.epoxy.ProgressViewHolder
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage as UserPackage
import by.zalrezo.feature.vas.limits.ui.packages.adapter.model.ActiveUserPackageModel
import by.zalrezo.feature.vas.limits.ui.packages.adapter.model.ActiveUserPackageModel_
import by.zalrezo.feature.vas.limits.ui.packages.adapter.model.InactiveUserPackageModel
import by.zalrezo.feature.vas.limits.ui.packages.adapter.model.InactiveUserPackageModel_

class UserPackagesEpoxyController : EpoxyController() {
    private val packages = mutableListOf<UserPackage>()
    var listener : PackageListener? = null
    /**
     * One status applies to every row. Null falls through to the inactive model.
     */
    var status: UserPackage.Status? = null
    var showFooterProgress: Boolean = false
        set(it) {
            field = it
            // Rebuilds at once so the footer row appears or disappears without waiting for new
            // data.
            requestModelBuild()
        }

    interface PackageListener : ActiveUserPackageModel.Listener, InactiveUserPackageModel.Listener

    override fun buildModels() {
        packages.forEachIndexed { index, userPackage ->
            if (status == UserPackage.Status.ACTIVE) {
                add(
                    ActiveUserPackageModel_()
                        .id("${userPackage.packageId}_$index")
                        .limitPackage(userPackage)
                        .listener(listener)
                )
            } else {
                add(
                    InactiveUserPackageModel_()
                        .id("${userPackage.packageId}_$index")
                        .limitPackage(userPackage)
                        .listener(listener)
                )
            }
        }

        if (showFooterProgress) {
            add(
                ProgressViewHolder()
                    .id("footer_progress")
            )
        }
    }

    fun setPackages(pendingPackages: List<UserPackage>) {
        // Replaces the list rather than appending to it, so callers always pass the full set of
        // packages to show.
        packages.clear()
        packages.addAll(pendingPackages)
        requestModelBuild()
    }
}
