/*
 * Turns a products response into limit package items for one category, dropping any product whose
 * localized name or formatted price is missing. A discount counts only when its parameter parses
 * to a positive integer, and only then are the discount label and localized description set.
 */
package app.vas.mapper

import app.device.LocaleSource
import app.vas2.VasItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import payments.widget.PriceFormatter

internal class VasProductMapper(private val appLocale: LocaleSource, private val priceFormatter: PriceFormatter) {

    fun mapProducts(productResponse: NewProductsResponse, category: Long): List<VasItem.LimitPackageItem> {
        // mapNotNull drops every product that mapProduct rejects, so the list can be shorter than
        // the response, or empty.
        return productResponse.products.mapNotNull { product -> mapProduct(product, category) }
    }

    fun mapProduct(product: NewProduct, category: Long): VasItem.LimitPackageItem? {
        val productName = product.name.localizeString(appLocale)
        // A null price leaves productPrice null, which rejects the product below.
        val productPrice = product.defaultGateway.price?.let { price ->
            priceFormatter.formatRubles(price)
        }

        return if (productName != null && productPrice != null) {
            // A missing or non-numeric discount such as "10%" becomes 0 and shows no label, while
            // "15" gives 15 and the label -15%.
            val productDiscountValue = product.params.discount?.toIntOrNull() ?: 0
            val discountDescription = if (productDiscountValue > 0) product.description.localizeString(appLocale) else null

            VasItem.LimitPackageItem(
                id = product.id,
                subType = product.subType,
                title = productName,
                discountDescription = discountDescription,
                price = productPrice,
                rawPrice = product.defaultGateway.price ?: "",
                category = category,
                discount = if (productDiscountValue > 0) "-$productDiscountValue%" else null,
            )
        } else {
            null
        }
    }
}
