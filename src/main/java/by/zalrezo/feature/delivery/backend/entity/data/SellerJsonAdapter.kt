package by.zalrezo.feature.delivery.backend.entity.data

import e80.v0_2
import q10.h_2
import q10.m_2
import q10.v_2
import s10.c_2

class SellerJsonAdapter(
    moshi: v_2
) : h_2<Seller>() {

    private val options: m_2.a_2 =
        m_2.a_2.a("delivery_max_weight", "delivery_max_height", "delivery_cost_pickup",
            "delivery_cost_courier", "pickup_cost_courier", "delivery_cost_money_transfer",
            "postal_cost_money_transfer")

    /**
     * One String adapter serves all seven fields, since every property is a non-null String.
     */
    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, v0_2.e(), "deliveryMaxWeight")

    override fun fromJson(reader: m_2): Seller {
        // Locals start null so a missing key can be told apart from a key that was read.
        var deliveryMaxWeight: String? = null
        var deliveryMaxHeight: String? = null
        var deliveryCostPickup: String? = null
        var deliveryCostCourier: String? = null
        var pickupCostCourier: String? = null
        var deliveryCostMoneyTransfer: String? = null
        var postalCostMoneyTransfer: String? = null
        reader.e()
        while (reader.w()) {
            // The option index follows the order of names in options, so 0 is delivery_max_weight
            // and 6 is postal_cost_money_transfer; reordering either side breaks the mapping.
            when (reader.S(options)) {
                -1 -> {
                    // A key not in options has its name and value skipped, so unknown fields never
                    // fail parsing.
                    reader.W()
                    reader.X()
                }
                0 -> {
                    // An explicit JSON null for a present key fails here at once, before the
                    // object is finished.
                    deliveryMaxWeight =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("deliveryMaxWeight",
                                "delivery_max_weight", reader)
                }
                1 -> {
                    deliveryMaxHeight =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("deliveryMaxHeight",
                                "delivery_max_height", reader)
                }
                2 -> {
                    deliveryCostPickup =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("deliveryCostPickup",
                                "delivery_cost_pickup", reader)
                }
                3 -> {
                    deliveryCostCourier =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("deliveryCostCourier",
                                "delivery_cost_courier", reader)
                }
                4 -> {
                    pickupCostCourier =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("pickupCostCourier",
                                "pickup_cost_courier", reader)
                }
                5 -> {
                    deliveryCostMoneyTransfer =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("deliveryCostMoneyTransfer",
                                "delivery_cost_money_transfer", reader)
                }
                6 -> {
                    postalCostMoneyTransfer =
                        stringAdapter.fromJson(reader)
                            ?: throw c_2.w("postalCostMoneyTransfer",
                                "postal_cost_money_transfer", reader)
                }
            }
        }
        reader.u()
        // A key missing from the object leaves its local null, and construction fails on the first
        // such field instead of using a default.
        return Seller(
            deliveryMaxWeight = deliveryMaxWeight ?: throw c_2.o("deliveryMaxWeight",
                "delivery_max_weight", reader),
            deliveryMaxHeight = deliveryMaxHeight ?: throw c_2.o("deliveryMaxHeight",
                "delivery_max_height", reader),
            deliveryCostPickup = deliveryCostPickup ?: throw c_2.o("deliveryCostPickup",
                "delivery_cost_pickup", reader),
            deliveryCostCourier = deliveryCostCourier ?: throw c_2.o("deliveryCostCourier",
                "delivery_cost_courier", reader),
            pickupCostCourier = pickupCostCourier ?: throw c_2.o("pickupCostCourier",
                "pickup_cost_courier", reader),
            deliveryCostMoneyTransfer = deliveryCostMoneyTransfer ?: throw c_2.o(
                "deliveryCostMoneyTransfer",
                "delivery_cost_money_transfer", reader),
            postalCostMoneyTransfer = postalCostMoneyTransfer ?: throw c_2.o(
                "postalCostMoneyTransfer",
                "postal_cost_money_transfer", reader)
        )
    }

    /**
     * The capacity of 28 fits the fixed text "GeneratedJsonAdapter(Seller)" exactly.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Seller").append(')') }

    override fun toJson(writer: q10.s_2, value: Seller?) {
        if (value == null) {
            // This adapter never writes null; a nullable Seller must go through a null-safe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.t()
        // Fields are always written in declaration order, all seven, so the output carries every
        // key the reader requires.
        writer.B("delivery_max_weight")
        stringAdapter.toJson(writer, value.deliveryMaxWeight)
        writer.B("delivery_max_height")
        stringAdapter.toJson(writer, value.deliveryMaxHeight)
        writer.B("delivery_cost_pickup")
        stringAdapter.toJson(writer, value.deliveryCostPickup)
        writer.B("delivery_cost_courier")
        stringAdapter.toJson(writer, value.deliveryCostCourier)
        writer.B("pickup_cost_courier")
        stringAdapter.toJson(writer, value.pickupCostCourier)
        writer.B("delivery_cost_money_transfer")
        stringAdapter.toJson(writer, value.deliveryCostMoneyTransfer)
        writer.B("postal_cost_money_transfer")
        stringAdapter.toJson(writer, value.postalCostMoneyTransfer)
        writer.x()
    }
}
