/*
 * Converts PackagePaymentsMethodsResponse to and from JSON with Moshi. fromJson sends each key
 * through the options table to a delegate adapter and keeps the value in a local. For each of the
 * four properties after status, it also clears a bit in mask0. Once the object closes, the mask
 * chooses between the plain constructor and a reflective one that takes the mask, which is cached
 * in constructorRef. toJson writes all five keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PackagePaymentsMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagePaymentsMethodsResponse>() {
    /**
     * Positions in this list are the indexes selectName returns, so branches 0 to 4 in fromJson
     * must follow the same order; reordering one without the other would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "pay_methods", "balance",
        "wallet_is_active", "wallet_packages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(), "payMethods")

    private val listOfWalletTypeAdapter: JsonAdapter<List<WalletType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WalletType::class.java),
        emptySet(), "walletPackages")

    /**
     * Looked up on the first decode that needs it and reused after that; concurrent first lookups
     * just overwrite it with an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PackagePaymentsMethodsResponse>? = null

    override fun fromJson(reader: JsonReader): PackagePaymentsMethodsResponse {
        var status: String? = null
        var payMethods: List<PaymentMethod>? = null
        var balance: String? = null
        var walletIsActive: String? = null
        var walletPackages: List<WalletType>? = null
        // All bits start set. The bits valued 2, 4, 8 and 16 match the constructor positions of
        // payMethods, balance, walletIsActive and walletPackages, and each is cleared when its key
        // appears. A repeated key overwrites the local and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // Status clears no bit. A JSON null fails here, and a missing key fails at
                    // construction through missingProperty.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    payMethods = listOfPaymentMethodAdapter.fromJson(reader)
                    if (payMethods == null) {
                        throw Util.unexpectedNull("payMethods", "pay_methods", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    balance = stringAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    walletIsActive = stringAdapter.fromJson(reader)
                    if (walletIsActive == null) {
                        throw Util.unexpectedNull("walletIsActive", "wallet_is_active", reader)
                    }
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    walletPackages = listOfWalletTypeAdapter.fromJson(reader)
                    if (walletPackages == null) {
                        throw Util.unexpectedNull("walletPackages", "wallet_packages", reader)
                    }
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields don't
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 2, 4, 8 and 16 cleared, so all four keys were read and the casts
        // below cannot meet null. Example: without balance, mask0 ends at -27, bit 4 stays set and
        // the reflective path runs.
        return if (mask0 == -31) {
            PackagePaymentsMethodsResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                payMethods = payMethods as List<PaymentMethod>,
                balance = balance as String,
                walletIsActive = walletIsActive as String,
                walletPackages = walletPackages as List<WalletType>
            )
        } else {
            // Some defaulted properties were absent; the synthetic constructor fills them in from the mask.
            val localConstructor: Constructor<PackagePaymentsMethodsResponse> = this.constructorRef ?:
            PackagePaymentsMethodsResponse::class.java.getDeclaredConstructor( String::class.java,
                List::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // Absent properties are passed as null. The set bits in mask0 tell the constructor
            // which of them to replace, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                payMethods,
                balance,
                walletIsActive,
                walletPackages,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackagePaymentsMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Emits every property, in the same order as options.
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
        // 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(52).append("GeneratedJsonAdapter(").append("PackagePaymentsMethodsResponse").append(')').toString()
    }
}
