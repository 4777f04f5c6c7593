/*
 * Shows a header and one selectable row per limit package with Epoxy, and nothing when the list is
 * empty. Assigning limitPackages checks the first package and rebuilds the models. A tapped row
 * calls back into this controller, which stores the choice in checkedLimit and passes it on to
 * limitSelectedListener.
 */
package by.zalrezo.vas.limits.ui.adapter

import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.vas.limits.ui.LimitPackageView
import by.zalrezo.vas.limits.ui.LimitPackageViewModel
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import limitsheader.HeaderModel

class LimitPackagesController : EpoxyController(), LimitPackageView.OnLimitPackageSelectedListener {

    /**
     * Each change rebuilds the models, so buildModels recomputes every row's checked state.
     */
    var checkedLimit: LimitPackageType? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var limitSelectedListener: LimitPackageView.OnLimitPackageSelectedListener? = null
    var limitsInfoClickListener: (() -> Unit)? = null
    private var limitsMap: Map<String, LimitPackageType> = emptyMap()
    var limitPackages: List<LimitPackageType> = emptyList()
        set(value) {
            field = value
            // An empty list leaves the previous checkedLimit in place.
            if (value.isNotEmpty()) {
                checkedLimit = value.first()
            }
            limitsMap = value.associateBy { it.type }
            requestModelBuild()
        }

    override fun buildModels() {
        if (limitPackages.isNotEmpty()) {
            add(HeaderModel().apply {
                id("header")
                onInfoClickListener(limitsInfoClickListener)
            })

            limitPackages.forEach { limitPackage ->
                add(LimitPackageViewModel().apply {
                    stringId(limitPackage.type)
                    setLimitPackage(limitPackage)
                    // A row is checked when its package equals checkedLimit.
                    setChecked(checkedLimit == limitPackage)
                    setLimitBackgroundColor(R.color.tertiary_surface)
                    setPadding(Android.dpToPxInt(16))
                    setOnLimitPackageSelectedListener(this@LimitPackagesController)
                })
            }
        }
    }

    override fun onPackageSelected(limitPackage: LimitPackageType) {
        checkedLimit = limitPackage
        requestModelBuild()
        // The outside listener runs after checkedLimit is updated, so getSelectedLimitPackage
        // already returns the new package.
        limitSelectedListener?.onPackageSelected(limitPackage)
    }

    fun getSelectedLimitPackage() = checkedLimit
}
