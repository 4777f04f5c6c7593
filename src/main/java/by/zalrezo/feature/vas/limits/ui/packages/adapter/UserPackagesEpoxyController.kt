package by.zalrezo.feature.vas.limits.ui.packages.adapter

import com.airbnb.epoxy.EpoxyController
import packageitems.ActivePackageModel_
import packageitems.InactivePackageModel_
import packageitems.PackageActionHandler
import packageitems.PackageClickHandler
import uikit.FooterProgressModel_
import userpackages.UserPackage

/**
 * Renders one list for a single status: ACTIVE rows use the active model, any other or null status
 * the inactive one.
 */
class UserPackagesEpoxyController : EpoxyController() {
    private val packages = mutableListOf<UserPackage>()
    var listener : PackageListener? = null
    var status: UserPackage.PackageStatus? = null
    /**
     * Setting this always rebuilds the models, even when the value is unchanged.
     */
    var showFooterProgress: Boolean = false
        set(it) {
            field = it
            requestModelBuild()
        }

    interface PackageListener : PackageClickHandler.Listener, PackageActionHandler.Listener

    override fun buildModels() {
        packages.forEachIndexed { index, userPackage ->
            if (status == UserPackage.PackageStatus.ACTIVE) {
                add(
                    ActivePackageModel_()
                        .id("${userPackage.id}_$index")
                        .setPackage(userPackage)
                        .setListener(listener)
                )
            } else {
                add(
                    InactivePackageModel_()
                        .id("${userPackage.id}_$index")
                        .setPackage(userPackage)
                        .setListener(listener)
                )
            }
        }

        // The footer is added after every package, so it is always the last row.
        if (showFooterProgress) {
            add(
                FooterProgressModel_()
                    .id("footer_progress")
            )
        }
    }

    /**
     * Replaces the whole list rather than appending; an empty list leaves only the optional
     * footer.
     */
    fun setPackages(pendingPackages: List<UserPackage>) {
        packages.clear()
        packages.addAll(pendingPackages)
        requestModelBuild()
    }
}
