/*
 * Reads and writes Buyer JSON, using one shared Moshi String adapter for all five price fields.
 * fromJson walks the object's keys in whatever order they arrive. It matches each key against
 * options by index and stores the value in a nullable local. After endObject, every local must be
 * set or building the Buyer throws. toJson emits the five keys in a fixed order that mirrors
 * options.
 */
package by.zalrezo.feature.delivery.backend.entity.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuyerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Buyer>() {
    /**
     * Position matters here. selectName returns an index into this list, from 0 for
     * delivery_cost_pickup to 4 for postal_cost_money_transfer, and the when branches in fromJson
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_cost_pickup",
        "delivery_cost_courier",
        "pickup_cost_courier",
        "delivery_cost_money_transfer",
        "postal_cost_money_transfer"
    )

    /**
     * One adapter serves all five fields because each one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deliveryCostPickup")

    override fun fromJson(reader: JsonReader): Buyer {
        reader.beginObject()
        var deliveryCostPickup: String? = null
        var deliveryCostCourier: String? = null
        var pickupCostCourier: String? = null
        var deliveryCostMoneyTransfer: String? = null
        var postalCostMoneyTransfer: String? = null

        // For example, given {"pickup_cost_courier":"5","delivery_cost_pickup":"3"}, selectName
        // yields 2 and then 0, which fills pickupCostCourier and deliveryCostPickup. The other
        // three locals stay null, so the build step fails on deliveryCostCourier first.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once, whereas a missing key is only
                // detected after the loop.
                0 -> deliveryCostPickup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deliveryCostPickup",
                    "delivery_cost_pickup",
                    reader
                )

                1 -> deliveryCostCourier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deliveryCostCourier",
                    "delivery_cost_courier",
                    reader
                )

                2 -> pickupCostCourier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pickupCostCourier",
                    "pickup_cost_courier",
                    reader
                )

                3 -> deliveryCostMoneyTransfer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deliveryCostMoneyTransfer",
                    "delivery_cost_money_transfer",
                    reader
                )

                4 -> postalCostMoneyTransfer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postalCostMoneyTransfer",
                    "postal_cost_money_transfer",
                    reader
                )

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in declaration order, so the first absent field in that order is
        // the one reported.
        return Buyer(
            deliveryCostPickup = deliveryCostPickup ?: throw Util.missingProperty(
                "deliveryCostPickup",
                "delivery_cost_pickup",
                reader
            ),
            deliveryCostCourier = deliveryCostCourier ?: throw Util.missingProperty(
                "deliveryCostCourier",
                "delivery_cost_courier",
                reader
            ),
            pickupCostCourier = pickupCostCourier ?: throw Util.missingProperty(
                "pickupCostCourier",
                "pickup_cost_courier",
                reader
            ),
            deliveryCostMoneyTransfer = deliveryCostMoneyTransfer ?: throw Util.missingProperty(
                "deliveryCostMoneyTransfer",
                "delivery_cost_money_transfer",
                reader
            ),
            postalCostMoneyTransfer = postalCostMoneyTransfer ?: throw Util.missingProperty(
                "postalCostMoneyTransfer",
                "postal_cost_money_transfer",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Buyer?) {
        // Null values are rejected here. A caller that must write null has to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_cost_pickup")
        stringAdapter.toJson(writer, value_.deliveryCostPickup)
        writer.name("delivery_cost_courier")
        stringAdapter.toJson(writer, value_.deliveryCostCourier)
        writer.name("pickup_cost_courier")
        stringAdapter.toJson(writer, value_.pickupCostCourier)
        writer.name("delivery_cost_money_transfer")
        stringAdapter.toJson(writer, value_.deliveryCostMoneyTransfer)
        writer.name("postal_cost_money_transfer")
        stringAdapter.toJson(writer, value_.postalCostMoneyTransfer)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Buyer").append(')')
    }

}
