package by.zalrezo.vas.limits.ui.adapter

import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.vas.limits.ui.LimitPackageView
import by.zalrezo.vas.limits.ui.LimitPackageViewModel
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import limitsheader.HeaderModel

class LimitPackagesController : EpoxyController(), LimitPackageView.OnPackageSelectedListener {

    var checkedLimit: LimitPackageType? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var limitSelectedListener: LimitPackageView.OnPackageSelectedListener? = null
    var limitsInfoClickListener: (() -> Unit)? = null
    private var limitsMap: Map<String, LimitPackageType> = emptyMap()
    var limitPackages: List<LimitPackageType> = emptyList()
        set(value) {
            field = value
            // A non-empty list selects its first package; an empty one leaves checkedLimit as it
            // was.
            if (value.isNotEmpty()) {
                checkedLimit = value.first()
            }
            limitsMap = value.associateBy { it.id }
            requestModelBuild()
        }

    override fun buildModels() {
        // No packages means no header and no rows.
        if (limitPackages.isNotEmpty()) {
            add(HeaderModel().apply {
                id("header")
                onInfoClickListener(limitsInfoClickListener)
            })

            limitPackages.forEach { limitPackage ->
                add(LimitPackageViewModel().apply {
                    // Package ids key the models, so they must be unique in the list.
                    stringId(limitPackage.id)
                    limitPackage(limitPackage)
                    // A row is checked only when its package equals checkedLimit.
                    isChecked(checkedLimit == limitPackage)
                    limitBackground(R.color.tertiary_surface)
                    padding(Android.dpToPx(16))
                    onLimitPackageSelectedListener(this@LimitPackagesController)
                })
            }
        }
    }

    override fun onPackageSelected(limitPackage: LimitPackageType) {
        // The local selection updates before the outer listener is notified.
        checkedLimit = limitPackage
        requestModelBuild()
        limitSelectedListener?.onPackageSelected(limitPackage)
    }

    fun getSelectedLimitPackage() = checkedLimit
}
