/*
 * Moshi adapter that turns a JSON object into a Seller and back. fromJson matches each key against
 * a prebuilt options table and reads the value through one shared String adapter into a nullable
 * local. It then builds the Seller, failing on any key that is missing. toJson writes the seven
 * keys in the same fixed order. Both directions refuse null: a JSON null value, a missing key and
 * a null Seller passed to toJson all raise an exception.
 */
package by.zalrezo.feature.delivery.backend.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SellerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Seller>() {

    /**
     * The option indexes follow this argument order, so index 0 is delivery_max_weight and index 6
     * is postal_cost_money_transfer; the when branches in fromJson rely on exactly that numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("delivery_max_weight", "delivery_max_height", "delivery_cost_pickup",
            "delivery_cost_courier", "pickup_cost_courier", "delivery_cost_money_transfer",
            "postal_cost_money_transfer")

    /**
     * All seven properties are Strings, so one adapter serves them all; the empty set means no
     * qualifier annotations, and the name passed is only used to label this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deliveryMaxWeight")

    /**
     * For an empty object {}, the loop does nothing and the first missingProperty check fails on
     * deliveryMaxWeight, so an error names only the first absent key.
     */
    override fun fromJson(reader: JsonReader): Seller {
        var deliveryMaxWeight: String? = null
        var deliveryMaxHeight: String? = null
        var deliveryCostPickup: String? = null
        var deliveryCostCourier: String? = null
        var pickupCostCourier: String? = null
        var deliveryCostMoneyTransfer: String? = null
        var postalCostMoneyTransfer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one in the local variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so the name and its whole
                    // value, even a nested object or array, are skipped and unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The shared String adapter returns null for a JSON null, and that is turned
                    // into an exception naming both the Kotlin property and the JSON key.
                    deliveryMaxWeight =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryMaxWeight",
                                "delivery_max_weight", reader)
                }
                1 -> {
                    deliveryMaxHeight =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryMaxHeight",
                                "delivery_max_height", reader)
                }
                2 -> {
                    deliveryCostPickup =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryCostPickup",
                                "delivery_cost_pickup", reader)
                }
                3 -> {
                    deliveryCostCourier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryCostCourier",
                                "delivery_cost_courier", reader)
                }
                4 -> {
                    pickupCostCourier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pickupCostCourier",
                                "pickup_cost_courier", reader)
                }
                5 -> {
                    deliveryCostMoneyTransfer =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryCostMoneyTransfer",
                                "delivery_cost_money_transfer", reader)
                }
                6 -> {
                    postalCostMoneyTransfer =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("postalCostMoneyTransfer",
                                "postal_cost_money_transfer", reader)
                }
            }
        }
        // endObject has to run before the Seller is built so the reader ends up past the closing
        // brace, even when a later check throws.
        reader.endObject()
        // Any local still null here means its key never appeared, and missingProperty reports it
        // along with the reader's path.
        return Seller(
            deliveryMaxWeight = deliveryMaxWeight ?: throw Util.missingProperty("deliveryMaxWeight",
                "delivery_max_weight", reader),
            deliveryMaxHeight = deliveryMaxHeight ?: throw Util.missingProperty("deliveryMaxHeight",
                "delivery_max_height", reader),
            deliveryCostPickup = deliveryCostPickup ?: throw Util.missingProperty("deliveryCostPickup",
                "delivery_cost_pickup", reader),
            deliveryCostCourier = deliveryCostCourier ?: throw Util.missingProperty("deliveryCostCourier",
                "delivery_cost_courier", reader),
            pickupCostCourier = pickupCostCourier ?: throw Util.missingProperty("pickupCostCourier",
                "pickup_cost_courier", reader),
            deliveryCostMoneyTransfer = deliveryCostMoneyTransfer ?: throw Util.missingProperty(
                "deliveryCostMoneyTransfer",
                "delivery_cost_money_transfer", reader),
            postalCostMoneyTransfer = postalCostMoneyTransfer ?: throw Util.missingProperty(
                "postalCostMoneyTransfer",
                "postal_cost_money_transfer", reader)
        )
    }

    /**
     * The capacity 28 is the exact length of "GeneratedJsonAdapter(Seller)": 20 + 1 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Seller").append(')') }

    override fun toJson(writer: JsonWriter, value: Seller?) {
        // This adapter is not null-safe by itself; callers who need to write null have to wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, so the output always lists all
        // seven fields, each as a string.
        writer.beginObject()
        writer.name("delivery_max_weight")
        stringAdapter.toJson(writer, value.deliveryMaxWeight)
        writer.name("delivery_max_height")
        stringAdapter.toJson(writer, value.deliveryMaxHeight)
        writer.name("delivery_cost_pickup")
        stringAdapter.toJson(writer, value.deliveryCostPickup)
        writer.name("delivery_cost_courier")
        stringAdapter.toJson(writer, value.deliveryCostCourier)
        writer.name("pickup_cost_courier")
        stringAdapter.toJson(writer, value.pickupCostCourier)
        writer.name("delivery_cost_money_transfer")
        stringAdapter.toJson(writer, value.deliveryCostMoneyTransfer)
        writer.name("postal_cost_money_transfer")
        stringAdapter.toJson(writer, value.postalCostMoneyTransfer)
        writer.endObject()
    }
}
