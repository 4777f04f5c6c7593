/*
 * Maps each product to a wallet pack or drops it, then checks the pack list and the wallet balance
 * before combining them.
 */
package app.wallet

import by.zalrezo.vasapi.v2endpoints.model.NewProduct
import by.zalrezo.vasapi.v2endpoints.model.NewProductsResponse
import payments.widget.PriceFormatter

class WalletPackMapper(val priceFormatter: PriceFormatter) {
    fun toWalletPack(product: NewProduct): WalletPack? {
        val defaultGatewayInfo = product.defaultGateway

        // A product with no default gateway price, or a price the formatter cannot format, yields
        // no pack.
        val rubPrice = defaultGatewayInfo.price ?: return null
        val price = priceFormatter.formatRubles(rubPrice) ?: return null

        val productID = product.id
        // A missing item drops the product; a missing extra amount gives a bonus of zero.
        val amount = product.params.item?.toInt() ?: return null
        val bonusAmount = product.params.extraKufAmount?.toInt() ?: 0

        return WalletPack(
            amount = amount,
            bonusAmount = bonusAmount,
            price = price,
            productID = productID
        )
    }

    fun toWalletTransferData(productResponse: NewProductsResponse): WalletTransferData {
        val packs = productResponse.products.mapNotNull { product -> toWalletPack(product) }
        // Throws IllegalStateException when no product maps, for example when every product lacks
        // a price.
        val nonEmptyPacks = if (packs.isEmpty()) error("wallet packs list is empty") else packs
        // A missing balance, or one that does not parse as Int, throws.
        val balance =
            productResponse.meta?.wallet?.balance?.toIntOrNull() ?: error("balance shouldn't be null")
        return WalletTransferData(balance = balance, packs = nonEmptyPacks)
    }
}
