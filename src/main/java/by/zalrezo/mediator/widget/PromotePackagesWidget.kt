/*
 * Declares an abstract LinearLayout for picking one promote package from a list: subclasses supply
 * the display, the selection binding, the self-managed flag and listener storage. Callers pass the
 * packages and the currently selected one together. PromotePackage is a value type compared by
 * price and type, and its type carries an explicit rank.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class PromotePackagesWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    abstract fun setPackages(tuplesList: List<PromotePackage>, selected: PromotePackage)

    abstract fun bindPackage(isSelected: Int, view: Boolean, promotePackage: PromotePackage)

    abstract fun setIsSelfManaged(isSelfManaged: Boolean)

    abstract fun setListener(listener: PackageSelectionListener)

    interface PackageSelectionListener {
        fun onPackageSelected(promotePackage: PromotePackage)
    }

    class PromotePackage(val price: String, val type: PromoteType) {

        /**
         * Two packages are equal when both price and type match, so a newly built package can
         * stand in for one already held.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotePackage) return false

            if (price != other.price) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            // Combines the same two fields as equals, so equal packages always share a hash code.
            return 31 * price.hashCode() + type.hashCode()
        }

        override fun toString(): String {
            return "PromotePackage(price=$price, type=$type)"
        }

        /**
         * order is a rank of its own, separate from the ordinal; here the two happen to match,
         * TURBO 0 through FREE 3.
         */
        enum class PromoteType(val order: Int) {
            TURBO(0), EXPRESS(1), STANDART(2), FREE(3)
        }
    }
}
