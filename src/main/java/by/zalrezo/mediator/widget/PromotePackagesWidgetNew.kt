package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Packages picker shown under the ad-insertion form: the VAS feature supplies the implementation
 * (PromotePackagesView), the form only sees this contract. Replaces [PromotePackagesWidget], whose
 * packages were fixed locally; here the packages come from the backend by category.
 */
abstract class PromotePackagesWidgetNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Loads the packages offered for ads of this category. */
    abstract fun selectCategory(category: Int)

    /** Null stops the callbacks. */
    abstract fun setListener(listener: ProductSelectionListener?)

    fun interface ProductSelectionListener {
        /** The chosen package's product id, or null when no package is selected. */
        fun onProductSelected(productId: String?)
    }

    /**
     * The package a card stands for: the product to pay for and its VAS sub-type (used in
     * analytics).
     */
    data class PromotePackageData(
        val productId: String,
        val subType: String,
    )
}
