/*
 * Converts an Account to and from a JSON object with Moshi, mapping each snake_case key to one
 * constructor argument. Reading collects every known key into local variables through a few shared
 * delegate adapters. Two bitmasks record which optional keys appeared. The Account is then built
 * either with its plain constructor, when every optional key was seen, or with a reflectively
 * found constructor that fills absent values from the class's default arguments. That constructor
 * is looked up once and cached in a volatile field, and writing emits all 35 keys in a fixed
 * order.
 */
package by.zalrezo.account.model

import by.zalrezo.account.moshi.Date
import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDate

/**
 * The Moshi instance is used only to resolve the delegate adapters once, at construction; between
 * calls the adapter keeps no reading state apart from the cached constructor.
 */
class AccountJsonAdapter(moshi: Moshi) : JsonAdapter<Account>() {

    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * when-branch numbers in fromJson: index 0 is account_id and index 34 is legally_phones, and a
     * key not listed yields -1.
     */
    private val options = JsonReader.Options.of(
        "account_id",
        "email",
        "company_ad",
        "name",
        "profile_image",
        "phone_hidden",
        "contact_person",
        "company_address",
        "vat_number",
        "web_shop_link",
        "shop_address",
        "company_number",
        "verified_phone",
        "phone",
        "gender",
        "date_of_birth",
        "region",
        "area",
        "commercial_register_number",
        "commercial_register_date",
        "domestic_register_number",
        "domestic_register_date",
        "egr_number",
        "egr_date",
        "egr_authority",
        "partner_type",
        "photo_3d_disabled",
        "gdpr_confirm",
        "should_verify_phone",
        "partner_link",
        "partner_text",
        "trademark",
        "shop_busy_hours",
        "cover",
        "legally_phones"
    )

    /**
     * Non-null primitive adapter for account_id; the third argument is only the property name
     * Moshi uses in its error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * One string adapter serves every String? property; its "email" label only names the property
     * in error messages, even when it is reading another key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    @field:IntBoolean
    private val booleanAtIntBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtIntBooleanAdapter"),
        "isCompany"
    )

    /**
     * Boxed Int type so that a JSON null stays null; shared by gender and partner_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gender"
    )

    @field:Date
    private val nullableLocalDateAtDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        Types.getFieldJsonQualifierAnnotations(javaClass, "nullableLocalDateAtDateAdapter"),
        "dateOfBirth"
    )

    /**
     * Boxed Long adapter shared by region and area, so JSON null stays null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "region"
    )

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    override fun fromJson(reader: JsonReader): Account {
        var id: Long? = null
        var email: String? = null
        // The flags start as false, not null, because on the reflective path they are passed to
        // primitive boolean parameters and newInstance rejects null for a primitive; when the key
        // is absent, the mask makes the constructor ignore this placeholder.
        var isCompany: Boolean? = false
        var name: String? = null
        var photoId: String? = null
        var isPhoneHidden: Boolean? = false
        var contactPerson: String? = null
        var companyAddress: String? = null
        var vatNumber: String? = null
        var webShopLink: String? = null
        var shopAddress: String? = null
        var companyNumber: String? = null
        var verifiedPhone: String? = null
        var phone: String? = null
        var gender: Int? = null
        var dateOfBirth: LocalDate? = null
        var region: Long? = null
        var area: Long? = null
        var commercialRegisterNumber: String? = null
        var commercialRegisterDate: String? = null
        var domesticRegisterNumber: String? = null
        var domesticRegisterDate: String? = null
        var egrNumber: String? = null
        var egrDate: String? = null
        var egrAuthority: String? = null
        var partnerType: Int? = null
        var photo3dDisabled: Boolean? = false
        var isGdprConfirmed: Boolean? = false
        var shouldVerifyPhone: Boolean? = false
        var partnerLink: String? = null
        var partnerText: String? = null
        var trademark: String? = null
        var shopHours: String? = null
        var cover: String? = null
        var legallyPhones: String? = null

        // Each mask starts with all 32 bits set, and a present optional key clears its own bit.
        // mask0 covers parameters 1 to 31, with email at value 2 and trademark at the sign bit,
        // and mask1 covers parameters 32 to 34 in bits 0 to 2. Bit 0 of mask0 lines up with id,
        // which no branch clears.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again, so the later value wins and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // account_id must not be null: a JSON null throws here, and a missing key
                    // throws later, when the Account is built.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "account_id",
                        reader
                    )
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a key sent as null gives the
                    // property null, while a missing key leaves the property its default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The flag properties reject an explicit JSON null instead of falling back to
                    // their default.
                    isCompany = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCompany",
                        "company_ad",
                        reader
                    )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    photoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isPhoneHidden = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPhoneHidden",
                        "phone_hidden",
                        reader
                    )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    contactPerson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    companyAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    webShopLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    shopAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    companyNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    verifiedPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    dateOfBirth = nullableLocalDateAtDateAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    region = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    area = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    commercialRegisterNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    commercialRegisterDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    domesticRegisterNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    domesticRegisterDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    egrNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    egrDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    egrAuthority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    partnerType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    photo3dDisabled = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "photo3dDisabled",
                        "photo_3d_disabled",
                        reader
                    )
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    isGdprConfirmed = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isGdprConfirmed",
                        "gdpr_confirm",
                        reader
                    )
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    shouldVerifyPhone = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shouldVerifyPhone",
                        "should_verify_phone",
                        reader
                    )
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    partnerLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    partnerText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    trademark = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so ANDing with 0x7fffffff clears it just as the
                    // inv() masks clear the lower bits in the other branches.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    shopHours = nullableStringAdapter.fromJson(reader)
                    // From index 32 on, the flags move to mask1, starting again at bit 0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    legallyPhones = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // Keys not in options are dropped: skipName and skipValue step past both the
                    // name and its whole value, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace; a missing id is reported only after this, when the
        // constructor arguments are evaluated.
        reader.endObject()
        // Both tests pass only when every optional key appeared: mask0 == 1 leaves just the id
        // bit, and 0xfffffff8 has bits 0 to 2 of mask1 clear. For example, a body with only
        // account_id and email gives mask0 = 0xfffffffd, so it takes the else path.
        if (mask0 == 1 && mask1 == 0xfffffff8.toInt()) {
            // Every optional value was read, so no default is needed and the plain constructor is
            // called; the !! calls cannot fail, because the flags start as false and a JSON null
            // for them throws earlier.
            return Account(
                id = id ?: throw Util.missingProperty("id", "account_id", reader),
                email = email,
                isCompany = isCompany!!,
                name = name,
                photoId = photoId,
                isPhoneHidden = isPhoneHidden!!,
                contactPerson = contactPerson,
                companyAddress = companyAddress,
                vatNumber = vatNumber,
                webShopLink = webShopLink,
                shopAddress = shopAddress,
                companyNumber = companyNumber,
                verifiedPhone = verifiedPhone,
                phone = phone,
                gender = gender,
                dateOfBirth = dateOfBirth,
                region = region,
                area = area,
                commercialRegisterNumber = commercialRegisterNumber,
                commercialRegisterDate = commercialRegisterDate,
                domesticRegisterNumber = domesticRegisterNumber,
                domesticRegisterDate = domesticRegisterDate,
                egrNumber = egrNumber,
                egrDate = egrDate,
                egrAuthority = egrAuthority,
                partnerType = partnerType,
                photo3dDisabled = photo3dDisabled!!,
                isGdprConfirmed = isGdprConfirmed!!,
                shouldVerifyPhone = shouldVerifyPhone!!,
                partnerLink = partnerLink,
                partnerText = partnerText,
                trademark = trademark,
                shopHours = shopHours,
                cover = cover,
                legallyPhones = legallyPhones
            )
        } else {
            // The volatile field is read once into a local, so the null check and the later use
            // see the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the constructor whose parameters are the 35 property types in order,
                // followed by two Int masks and Moshi's DEFAULT_CONSTRUCTOR_MARKER type. This is
                // the shape Kotlin gives the constructor that applies default arguments. The
                // primitive and boxed types listed here must match Account's declared nullability
                // exactly, or the lookup throws NoSuchMethodException.
                localConstructor = Account::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    LocalDate::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after a successful lookup, so a failed lookup is retried on the next
                // call.
                this.constructorRef = localConstructor
            }
            // Each set bit in mask0 or mask1 makes the constructor use the declared default for
            // that parameter and ignore the value passed, while a cleared bit takes the parsed
            // value, even a parsed null. With only account_id and email present, email is used and
            // every other optional property takes its default. The last argument is null for the
            // marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "account_id", reader),
                email,
                isCompany,
                name,
                photoId,
                isPhoneHidden,
                contactPerson,
                companyAddress,
                vatNumber,
                webShopLink,
                shopAddress,
                companyNumber,
                verifiedPhone,
                phone,
                gender,
                dateOfBirth,
                region,
                area,
                commercialRegisterNumber,
                commercialRegisterDate,
                domesticRegisterNumber,
                domesticRegisterDate,
                egrNumber,
                egrDate,
                egrAuthority,
                partnerType,
                photo3dDisabled,
                isGdprConfirmed,
                shouldVerifyPhone,
                partnerLink,
                partnerText,
                trademark,
                shopHours,
                cover,
                legallyPhones,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes all 35 keys in the same order as options; a null Account is refused, so callers that
     * need to write null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Account?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go through the writer's null handling, so whether their names appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("account_id")
        longAdapter.toJson(writer, value.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("company_ad")
        // The five flags are written through the IntBoolean adapter, so their JSON form is
        // whatever that qualifier adapter writes, matching the form fromJson reads.
        booleanAtIntBooleanAdapter.toJson(writer, value.isCompany)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value.photoId)
        writer.name("phone_hidden")
        booleanAtIntBooleanAdapter.toJson(writer, value.isPhoneHidden)
        writer.name("contact_person")
        nullableStringAdapter.toJson(writer, value.contactPerson)
        writer.name("company_address")
        nullableStringAdapter.toJson(writer, value.companyAddress)
        writer.name("vat_number")
        nullableStringAdapter.toJson(writer, value.vatNumber)
        writer.name("web_shop_link")
        nullableStringAdapter.toJson(writer, value.webShopLink)
        writer.name("shop_address")
        nullableStringAdapter.toJson(writer, value.shopAddress)
        writer.name("company_number")
        nullableStringAdapter.toJson(writer, value.companyNumber)
        writer.name("verified_phone")
        nullableStringAdapter.toJson(writer, value.verifiedPhone)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("date_of_birth")
        nullableLocalDateAtDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("region")
        nullableLongAdapter.toJson(writer, value.region)
        writer.name("area")
        nullableLongAdapter.toJson(writer, value.area)
        writer.name("commercial_register_number")
        nullableStringAdapter.toJson(writer, value.commercialRegisterNumber)
        writer.name("commercial_register_date")
        nullableStringAdapter.toJson(writer, value.commercialRegisterDate)
        writer.name("domestic_register_number")
        nullableStringAdapter.toJson(writer, value.domesticRegisterNumber)
        writer.name("domestic_register_date")
        nullableStringAdapter.toJson(writer, value.domesticRegisterDate)
        writer.name("egr_number")
        nullableStringAdapter.toJson(writer, value.egrNumber)
        writer.name("egr_date")
        nullableStringAdapter.toJson(writer, value.egrDate)
        writer.name("egr_authority")
        nullableStringAdapter.toJson(writer, value.egrAuthority)
        writer.name("partner_type")
        nullableIntAdapter.toJson(writer, value.partnerType)
        writer.name("photo_3d_disabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.photo3dDisabled)
        writer.name("gdpr_confirm")
        booleanAtIntBooleanAdapter.toJson(writer, value.isGdprConfirmed)
        writer.name("should_verify_phone")
        booleanAtIntBooleanAdapter.toJson(writer, value.shouldVerifyPhone)
        writer.name("partner_link")
        nullableStringAdapter.toJson(writer, value.partnerLink)
        writer.name("partner_text")
        nullableStringAdapter.toJson(writer, value.partnerText)
        writer.name("trademark")
        nullableStringAdapter.toJson(writer, value.trademark)
        writer.name("shop_busy_hours")
        nullableStringAdapter.toJson(writer, value.shopHours)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("legally_phones")
        nullableStringAdapter.toJson(writer, value.legallyPhones)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is exactly the length of the resulting label, so the builder never has
        // to grow.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Account").append(')')
        }
    }
}
