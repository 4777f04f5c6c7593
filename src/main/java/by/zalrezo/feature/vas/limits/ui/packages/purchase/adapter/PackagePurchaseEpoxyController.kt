/*
 * Builds the list for choosing a category and a limit package. A category header and chooser
 * always appear, the limits header and one row per package appear only once limitsInfo is set, and
 * a progress footer follows while showFooterProgress is true. Each setter stores its value and
 * requests a rebuild, so buildModels reads the current fields each time. Package rows report taps
 * back to this controller, which records the checked package and forwards the choice to the outer
 * listener.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter

import by.zalrezo.feature.vas.limits.ui.category.adapter.model.CategoryChooserModel
import by.zalrezo.feature.vas.limits.ui.category.adapter.model.CategoryChooserModel_
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import app.epoxy.base.SpaceDividerModel_
import app.ui.epoxy.ProgressViewHolder
import by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model.CategoryChooserHeaderModel_
import by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model.LimitsChooserHeaderModel_
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType as LimitPackage
import by.zalrezo.vas.limits.ui.LimitPackageView
import by.zalrezo.vas.limits.ui.LimitPackageViewModel_
import limits.LimitsInfo

class PackagePurchaseEpoxyController : EpoxyController(), LimitPackageView.OnLimitPackageSelectedListener {

    private var categoryName: String? = null
    private var childCategoryName: String? = null

    var listener: Listener? = null

    /**
     * Assigning new info resets the selection to its default package through the checkedLimit
     * setter, so a non-null default is reported to the listener right away.
     */
    var limitsInfo: LimitsInfo? = null
        set(value) {
            field = value
            checkedLimit = value?.defaultLimitPackage
            requestModelBuild()
        }

    var showFooterProgress: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Only non-null selections reach the listener; setting null just rebuilds without notifying.
     */
    var checkedLimit: LimitPackage? = null
        set(value) {
            field = value
            if (value != null) {
                listener?.onPackageSelected(value)
            }
            requestModelBuild()
        }

    override fun buildModels() {
        add(CategoryChooserHeaderModel_().id("categoryHeader"))
        add(SpaceDividerModel_().setHeight2(Android.dpToPxInt(8)).id("divider0"))
        add(
            CategoryChooserModel_()
                .id("categoryChooser")
                .categoryName(categoryName)
                .childCategoryName(childCategoryName)
                .listener(listener)
        )

        limitsInfo?.let { info ->
            add(SpaceDividerModel_().setHeight2(Android.dpToPxInt(24)).id("divider1"))
            add(LimitsChooserHeaderModel_().id("limitsHeader"))
            add(SpaceDividerModel_().setHeight2(Android.dpToPxInt(24)).id("divider2"))

            // Row ids come from the package type, so a row keeps its identity across rebuilds,
            // while divider ids use the index; for example, the third package's divider is
            // divider_limitpackage_2. A row is shown checked when its package equals checkedLimit.
            info.limitPackages.forEachIndexed { index, limitPackage ->
                add(
                    LimitPackageViewModel_()
                        .id(limitPackage.type)
                        .limitPackage(limitPackage)
                        .checked(checkedLimit == limitPackage)
                        .onLimitPackageSelectedListener(this)
                )

                add(
                    SpaceDividerModel_()
                        .setHeight2(Android.dpToPxInt(16))
                        .id("divider_limitpackage_$index")
                )
            }
        }

        if (showFooterProgress) {
            add(ProgressViewHolder().id("footer_progress"))
        }
    }

    fun clearCategory() {
        setCategory(null, null)
        requestModelBuild()
    }

    /**
     * Called by a package row; the assignment runs through the checkedLimit setter before the
     * outer listener is called here.
     */
    override fun onPackageSelected(limitPackage: LimitPackage) {
        checkedLimit = limitPackage
        requestModelBuild()
        listener?.onPackageSelected(limitPackage)
    }

    fun setCategory(categoryName: String?, childCategoryName: String?) {
        this.categoryName = categoryName
        this.childCategoryName = childCategoryName
        requestModelBuild()
    }

    /**
     * Lets one outer object receive both category-chooser clicks and package selections.
     */
    interface Listener : CategoryChooserModel.OnCategoryChooserClickListener, LimitPackageView.OnLimitPackageSelectedListener
}
