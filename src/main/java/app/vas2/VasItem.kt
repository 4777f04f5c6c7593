/*
 * Models the paid-service offers for an ad as a closed family of immutable data classes, so a
 * `when` over VasItem can cover every variant. Each variant overrides the shared properties it
 * carries and forwards them to the base constructor. It also holds its own display data, such as
 * formatted price text, colors, icons and descriptions. The base `type` is fixed for each variant,
 * except in MixedItem, which takes it from its vasType argument and defaults to NO_VAS. All
 * properties are vals, so a changed selection or price needs a `copy`, and equality compares each
 * variant's own constructor properties.
 */
package app.vas2

import app.theme2.ColorSpec
import by.zalrezo.sharedmodels.entity.vas.VasType
import vaspackage.PackageOption

/**
 * Shared view of every offer: title, optional id, subType, the unformatted rawPrice, the service
 * type, optional category and the selected and promocode flags. Where a subclass overrides an open
 * property, reads return the subclass value even if that argument is not forwarded here; for
 * example, BumpItem(isSelected = true).isSelected is true. A subclass that does not override a
 * property gets the value it passes here, or the default. RibbonItem does not override category,
 * so its category is always null. LimitPackageItem does not override hasPromocode, so that flag is
 * always false. Only `type` is not open.
 */
sealed class VasItem(
    open val title: String,
    open val id: String?,
    open val subType: String,
    open val rawPrice: String,
    val type: VasType,
    open val category: Long? = null,
    open val isSelected: Boolean = false,
    open val hasPromocode: Boolean = false,
) {

    /**
     * Стандартная VAS услуга
     */
    data class MixedItem(
        override val id: String? = null,
        val adID: Long? = null,
        override val category: Long? = null,
        val iconUrl: String? = null,
        val vasType: VasType = VasType.NO_VAS,
        override val subType: String = VasType.NO_VAS.title,
        override val title: String = "",
        val headerColor: ColorSpec = ColorSpec.Transparent,
        val description: String? = null,
        val subDescription: String? = null,
        val price: String = "",
        override val rawPrice: String = "",
        val firstBumpTomorrow: Boolean = false,
        override val isSelected: Boolean = false,
        override val hasPromocode: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = vasType,
        category = category,
        isSelected = isSelected,
    )

    /**
     * Ранжирование
     */
    data class BumpItem(
        override val id: String = "",
        override val title: String = "",
        val price: String = "",
        override val rawPrice: String = "",
        val headerColor: ColorSpec = ColorSpec.Transparent,
        override val category: Long? = null,
        val popularInCategory: Boolean = false,
        val description: String = "",
        val adID: Long = 0,
        val iconUrl: String = "",
        override val subType: String = "",
        val selectionColor: ColorSpec = ColorSpec.Transparent,
        val isNew: Boolean = false,
        override val isSelected: Boolean = false,
        val kufback: Int? = null,
        override val hasPromocode: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = VasType.BUMP,
        category = category,
    )

    /**
     * Лиммитированный пакет услуг
     */
    data class LimitPackageItem(
        override val id: String? = null,
        override val subType: String = "",
        override val category: Long? = null,
        override val title: String = "",
        val price: String = "",
        override val rawPrice: String = "",
        val discountDescription: String? = null,
        val discount: String? = null,
        override val isSelected: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = VasType.LIMIT_PACKAGES,
        category = category,
        isSelected = isSelected,
    )

    /**
     * Выделение
     */
    data class VipItem(
        override val id: String = "",
        val adID: Long = 0,
        override val category: Long? = null,
        val iconUrl: String = "",
        override val subType: String = "",
        override val title: String = "",
        val headerColor: ColorSpec = ColorSpec.Transparent,
        val description: String = "",
        val price: String = "",
        override val rawPrice: String = "",
        val isNew: Boolean = false,
        override val isSelected: Boolean = false,
        override val hasPromocode: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = VasType.VIP,
        category = category,
        isSelected = isSelected,
    )

    /**
     * Лента
     */
    data class RibbonItem(
        override val id: String = "",
        val adID: Long = 0,
        override val subType: String = "",
        override val title: String = "",
        val price: String = "",
        override val rawPrice: String = "",
        val ribbonColor: ColorSpec,
        override val isSelected: Boolean = false,
        override val hasPromocode: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = VasType.RIBBON,
        isSelected = isSelected,
    )

    /**
     * A package of several services, always typed as VAS_PACKAGES. packagePartItems has no
     * default, so every PackageItem must be built with its list of PackageOption parts, which may
     * be empty. Unlike BumpItem and VipItem, id and adID here are nullable and default to null, so
     * code that reads them must handle null.
     */
    data class PackageItem(
        override val id: String? = null,
        val adID: Long? = null,
        override val subType: String = "",
        override val category: Long? = null,
        override val title: String = "",
        val description: String = "",
        val price: String = "",
        override val rawPrice: String = "",
        val headerColor: ColorSpec = ColorSpec.Transparent,
        override val isSelected: Boolean = false,
        val containerColor: ColorSpec = ColorSpec.Transparent,
        val packagePartItems: List<PackageOption>,
        override val hasPromocode: Boolean = false,
    ) : VasItem(
        title = title,
        id = id,
        subType = subType,
        rawPrice = rawPrice,
        type = VasType.VAS_PACKAGES,
        category = category,
        isSelected = isSelected,
    )
}
