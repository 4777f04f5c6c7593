/*
 * Turns an advert's raw attribute map into display rows. buildParameters drops system keys,
 * entries labelled with a dash and every vehicle check key except the VIN. It then maps each
 * remaining attribute to an AvParameter, sending a list-typed multiregion_regions attribute
 * through buildMultiregionParameter. The vehicle check attributes it drops are read by
 * buildVerificationDetails, which builds VinParameter rows with dates formatted by formatVinTime.
 * The object holds no mutable state.
 */
package app.advert.mapping

import adview.model.AvParameter
import adview.model.VinParameter
import app.format2.DateFormatter
import app.math.roundFloatToInt
import app.resources.StringProvider
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2

object AdvertParameterMapper {

    /**
     * Keys of the vehicle check attributes; buildParameters removes all of them except
     * vehicle_vin, and buildVerificationDetails reads the others by these names.
     */
    val vehicleParamKeys: List<String> = mutableListOf(
        "vehicle_vin",
        "vehicle_vin_verified",
        "vehicle_wanted",
        "vehicle_wanted_verification_date",
        "vehicle_bank_deposit",
        "vehicle_bank_deposit_verification_date",
        "vehicle_import_date"
    )

    /**
     * Renders one attribute as "nameLabel: value", using the raw value rather than its label.
     */
    fun formatParameter(it: Attribute2) = "${it.nameLabel}: ${it.value}"

    fun buildParameters(
        isRealEstate: Boolean,
        rawParameters: Map<String, Attribute2>
    ): List<AvParameter> {
        val systemParamKeys = mutableListOf<String>().apply {
            addAll(
                listOf(
                    "region",
                    "area",
                    "price_byn",
                    "price_usd",
                    "metro",
                    "address",
                    "list_time",
                    "ad_id",
                    "company_ad",
                    "currency",
                    "coordinates",
                    "address_tags_yandex",
                    "remuneration_type",
                    "photo_3d",
                    "photo_3d_enabled",
                    "lanvomex_enabled",
                    "delivery_enabled",
                    "multiregion_enabled",
                    "trademark",
                    "b2c_availability",
                    "regular_price",
                    "re_real_price",
                    "full_vehicle_vin",
                    "services_price_list",
                    "tariff_id",
                    "booking_enabled",
                    "re_object_checked",
                    "vat_number",
                    "egr_number",
                    "egr_date",
                    "egr_authority",
                    "domestic_register_number",
                    "domestic_register_date",
                    "contact_person",
                    "company_number",
                    "company_address",
                    "commercial_register_date",
                    "commercial_register_number",
                    "only_with_photo",
                    "installment_pro",
                    "flat_open_room",
                    "flat_furnished",
                    "flat_new_building",
                    "services_travel_price_for",
                    "services_travel_start_price",
                    "private_type",
                    "environment_id",
                    "booking_calendar",
                    "content_video"
                )
            )
            // The type attribute is hidden for every advert except real estate ones.
            if (!isRealEstate) {
                add("type")
            }
        }

        // Only a trimmed label equal to "-" is dropped, so " - " is removed while a null
        // valueLabel passes. The filters run before mapping, so a dropped attribute never reaches
        // buildMultiregionParameter.
        return rawParameters.values
            .filterNot { systemParamKeys.contains(it.name) }
            .filter { it.valueLabel?.trim() != "-" }
            // Of the vehicle check parameters only the VIN itself is shown in the list
            .filterNot { it.name != "vehicle_vin" && vehicleParamKeys.contains(it.name) }
            .mapNotNull { attribute ->
                if (attribute.name == "multiregion_regions" && attribute is Attribute2.ListAttribute) {
                    // May return null, for instance when the list's values are null, and
                    // mapNotNull then drops the row.
                    buildMultiregionParameter(attribute)
                } else {
                    // Prefers the display label; a null, empty or whitespace-only label falls back
                    // to the raw value's string form.
                    AvParameter(
                        id = attribute.name,
                        key = attribute.nameLabel,
                        value = attribute.valueLabel.takeIf { !it.isNullOrBlank() }
                            ?: attribute.value.toString()
                    )
                }
            }
    }

    /**
     * Returns null only when isCompanyAdvert is null. Otherwise it formats the vat_number entries
     * of accountParameters with formatParameter and joins them with ", ", giving an empty string
     * when there are none.
     */
    fun formatVatNumbers(advert: Advert): String? {
        return advert.isCompanyAdvert?.let {
            listOf("vat_number")
                .flatMap { key ->
                    advert.accountParameters.filterKeys { it == key }
                        .values
                        .toList()
                }
                .joinToString(
                    separator = ", ",
                    transform = ::formatParameter
                )
        }
    }

    /**
     * Builds up to four rows in a fixed order: VIN verified, wanted check, bank deposit check,
     * import date. Each row is added only when its source attributes are present.
     */
    fun buildVerificationDetails(
        resources: StringProvider,
        rawParams: Map<String, Attribute2>
    ): List<VinParameter> {
        val vinParams = mutableListOf<VinParameter>()

        // This row shows a fixed localized text rather than the attribute's value, and only when
        // asText() returns non-null and its result has a name label.
        val vinVerified = rawParams["vehicle_vin_verified"]?.asText()?.takeIf { d ->
            d.nameLabel != null
        }?.let {
            VinParameter(
                id = it.name,
                value = resources.getString(R.string.adview_vin_verified_text)
            )
        }

        if (vinVerified != null) {
            vinParams.add(vinVerified)
        }

        val wanted = rawParams["vehicle_wanted"]
        val wantedDate = rawParams["vehicle_wanted_verification_date"]

        // The wanted row needs both the status and its verification date in the map, and is
        // skipped if either is absent.
        if (wanted != null && wantedDate != null) {
            val wantedValue = formatVinTime(wantedDate.value.toString())
            // The label is made to end with a '.' before the date part is appended
            val wantedLabel = wanted.nameLabel
                .takeIf { it != null && it.endsWith('.') } ?: "${wanted.nameLabel}."
            val wantedDateLabel = wantedDate.nameLabel
            // Example: the label "Not wanted" becomes "Not wanted.", and the row reads "Not
            // wanted. <date label>: <formatted date>".
            val wantedText = "$wantedLabel $wantedDateLabel: $wantedValue"

            vinParams.add(
                VinParameter(
                    id = wanted.name,
                    value = wantedText
                )
            )
        }

        val bankDeposit = rawParams["vehicle_bank_deposit"]
        val bankDepositVerificationDate = rawParams["vehicle_bank_deposit_verification_date"]

        // A deposit value of "3" suppresses the row even when the date is present.
        if (bankDeposit != null && bankDepositVerificationDate != null && bankDeposit.value != "3") {
            val depositValue = formatVinTime(bankDepositVerificationDate.value.toString())
            // Unlike the wanted row, this text starts from the value label rather than the name
            // label.
            val depositText =
                "${bankDeposit.valueLabel} ${bankDepositVerificationDate.nameLabel}: $depositValue"
            // Only the value "1" marks the row verified; any other value that is shown yields
            // false.
            val isSuccess = bankDeposit.value == "1"

            vinParams.add(
                VinParameter(
                    id = bankDeposit.name,
                    value = depositText,
                    verified = isSuccess
                )
            )
        }

        val importDate = rawParams["vehicle_import_date"]?.asText()?.let {
            val value = formatVinTime(it.value.toString())
            VinParameter(id = it.name, value = "${it.nameLabel}: $value")
        }

        if(importDate != null) vinParams.add(importDate)

        return vinParams
    }

    /**
     * Yields an empty string when DateFormatter.formatIsoDate returns null, so callers always get
     * text.
     */
    fun formatVinTime(vinTime: String): String {
        return DateFormatter.formatIsoDate(vinTime).orEmpty()
    }

    /**
     * Returns null when the attribute is not multiregion_regions or its values list is null.
     */
    fun buildMultiregionParameter(parameter: Attribute2.ListAttribute): AvParameter? {
        val isMultiregionRegions = parameter.name == "multiregion_regions"
        if (!isMultiregionRegions) return null
        // Each value is parsed as a float and converted with roundFloatToInt, and unparsable
        // values are dropped. These numbers only choose the branch; the displayed text comes from
        // valueLabels.
        return parameter.values?.map { it.toString().toFloatOrNull()?.roundFloatToInt() }
            ?.filterNotNull()
            ?.let {
                // Region 0 stands for the whole country: only the first label is shown
                if(it.contains(0)) {
                    AvParameter(
                        id = parameter.name,
                        key = parameter.nameLabel,
                        value = parameter.valueLabels?.getOrNull(0)
                    )
                } else {
                    // Without region 0, all labels are joined with the default ", " separator, so
                    // labels A and B give "A, B". A null valueLabels list gives a null value.
                    AvParameter(
                        id = parameter.name,
                        key = parameter.nameLabel,
                        value = parameter.valueLabels?.joinToString()
                    )
                }
            }
    }
}
