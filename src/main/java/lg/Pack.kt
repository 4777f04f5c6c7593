package lg

import by.zalrezo.paidcabinetapi.entities.response.PaidCabinetCompanyPacketResponse
import by.zalrezo.vasapi.model.Payment
import by.zalrezo.vasapi.model.Product

/**
 * A pack of the paid cabinet: one offered for a category (from the products of that category) or
 * one the company already holds (from its bundles). The company's bundles carry no product id, so
 * [id] is the category id and the pack's name together, the same for both sources: a pack the
 * company holds has the id of the offered pack it was bought as.
 */
data class Pack(
    val id: String = "",
    val productId: String = "",
    val categoryId: Long = 0L,
    val name: String = "",
    val description: String = "",
    val payment: Payment? = null,
    val priceLabel: String = "",
    val totalPrice: String = "",
) {
    companion object {
        private fun id(categoryId: Long, name: String) = "$categoryId/$name"

        /** The product's default gateway is the payment the pack is bought with. */
        fun fromProduct(product: Product, categoryId: Long): Pack {
            val payment = product.payments.getOrNull(product.defaultGatewayIndex) ?: product.payments.firstOrNull()
            val name = product.name.ru ?: product.name.by ?: ""
            return Pack(
                id = id(categoryId, name),
                productId = product.id,
                categoryId = categoryId,
                name = name,
                description = product.description.ru ?: product.description.by ?: "",
                payment = payment,
                priceLabel = payment?.priceLabel ?: "",
                totalPrice = payment?.totalPrice ?: "",
            )
        }

        fun fromCompanyPacket(packet: PaidCabinetCompanyPacketResponse): Pack {
            val name = packet.name.ru ?: packet.name.by ?: ""
            return Pack(
                id = id(packet.category.id, name),
                categoryId = packet.category.id,
                name = name,
                totalPrice = packet.price,
            )
        }
    }
}
