package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter

import by.zalrezo.re.ui.R
import categorychooser.CategoryChooserContract
import by.zalrezo.feature.vas.limits.ui.category.adapter.model.CategoryChooserModel
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import app.epoxy.models.DividerModel
import app.ui.epoxy.FooterProgressModel
import header.CategoryHeaderModel
import by.zalrezo.vas.limits.ui.adapter.model.LimitsHeaderModel
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import limitpackageitem.LimitPackageModel
import limitpackageitem.PackageSelectionContract
import by.zalrezo.vas.limits.integrations.model.LimitsInfo

/**
 * Builds the package purchase screen and forwards package selection and category chooser events to
 * a single listener.
 */
class PackagePurchaseEpoxyController : EpoxyController(), PackageSelectionContract.PackageSelectionListener {

    private var categoryName: String? = null
    private var childCategoryName: String? = null

    var listener: Listener? = null

    var limitsInfo: LimitsInfo? = null
        set(value) {
            field = value
            // Resets the selection to the package preselected in the new info, so a previously
            // checked package never survives a data change.
            checkedLimit = value?.selectedPackage
            requestModelBuild()
        }

    var showFooterProgress: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Any non-null assignment notifies the listener, including the one made by the limitsInfo
     * setter.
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
        add(CategoryHeaderModel().id("categoryHeader"))
        add(DividerModel().id("divider0").height(Android.dpToPxInt(8)))
        add(
            CategoryChooserModel()
                .id("categoryChooser")
                .categoryName(categoryName)
                .childCategoryName(childCategoryName)
                .listener(listener)
        )

        limitsInfo?.let { info ->
            add(DividerModel().id("divider1").height(Android.dpToPxInt(24)))
            add(LimitsHeaderModel().id("limitsHeader"))
            add(DividerModel().id("divider2").height(Android.dpToPxInt(24)))

            // Package models are keyed by package id, so ids must be unique across packages;
            // dividers are keyed by index instead.
            info.packages.forEachIndexed { index, limitPackage ->
                add(
                    LimitPackageModel()
                        .id(limitPackage.id)
                        .limitPackage(limitPackage)
                        .checked(checkedLimit == limitPackage)
                        .textAppearanceId(R.color.text_primary)
                        .imageResId(0)
                        .listener(this)
                )

                add(
                    DividerModel()
                        .id("divider_limitpackage_$index")
                        .height(Android.dpToPxInt(16))
                )
            }
        }

        // The footer is always the last model, after the packages.
        if (showFooterProgress) {
            add(FooterProgressModel().id("footer_progress"))
        }
    }

    fun clearCategory() {
        setCategory(null, null)
        requestModelBuild()
    }

    /**
     * The checkedLimit setter already notifies the listener, so one selection reaches the listener
     * twice.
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

    interface Listener : CategoryChooserContract.CategoryChooserListener, PackageSelectionContract.PackageSelectionListener
}
