/*
 * Reads and writes WalletPaymentsMethodsResponse as a JSON object, handing strings and the two
 * lists to adapters obtained from the supplied Moshi instance. Every key that is present must
 * carry a non-null value. Only status must be present at all; the other keys fall back to the
 * model's defaults. Unknown keys are skipped.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletPaymentsMethodsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletPaymentsMethodsResponse>() {
    /**
     * Indices 0 to 4 of this list are the cases matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "pay_methods",
        "balance",
        "wallet_is_active",
        "wallet_packages"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The list type is built with Types.newParameterizedType because a class literal alone would
     * lose the element type.
     */
    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter<List<PaymentMethod>>(
        Types.newParameterizedType(
            List::class.java,
            PaymentMethod::class.java
        ), emptySet(), "payMethods"
    )

    private val listOfWalletTypeAdapter: JsonAdapter<List<WalletType>> = moshi.adapter<List<WalletType>>(
        Types.newParameterizedType(
            List::class.java,
            WalletType::class.java
        ), emptySet(), "walletPackages"
    )

    override fun fromJson(reader: JsonReader): WalletPaymentsMethodsResponse {
        var status: String? = null
        // These starting values repeat the constructor defaults, so a missing key yields an empty
        // list or "0". Edit them together with the constructor.
        var payMethods: List<PaymentMethod> = emptyList()
        var balance: String = "0"
        var walletIsActive: String = "0"
        var walletPackages: List<WalletType> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null, as in {"status":"TRANS_OK","balance":null}, throws from
                // unexpectedNull at the balance key rather than falling back to the default.
                0 -> status = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> payMethods = this.listOfPaymentMethodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payMethods", "pay_methods", reader)
                2 -> balance = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "balance", reader)
                3 -> walletIsActive = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("walletIsActive", "wallet_is_active", reader)
                4 -> walletPackages = this.listOfWalletTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("walletPackages", "wallet_packages", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Status is checked only after endObject, so {"balance":"5"} is read fully and then fails
        // as a missing property.
        return WalletPaymentsMethodsResponse(
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ), payMethods = payMethods, balance = balance,
            walletIsActive = walletIsActive, walletPackages = walletPackages
        )
    }

    /**
     * Writes all five keys in the same order as options. Passing null throws unless the adapter is
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: WalletPaymentsMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("pay_methods")
        this.listOfPaymentMethodAdapter.toJson(writer, value_.payMethods)
        writer.name("balance")
        this.stringAdapter.toJson(writer, value_.balance)
        writer.name("wallet_is_active")
        this.stringAdapter.toJson(writer, value_.walletIsActive)
        writer.name("wallet_packages")
        this.listOfWalletTypeAdapter.toJson(writer, value_.walletPackages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletPaymentsMethodsResponse)"
    }
}
