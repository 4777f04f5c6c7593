/*
 * Turns an advert's raw parameter map into the items shown on the advert view. formatAVParameters
 * builds the general list: it drops a fixed set of location, price and id keys, and every
 * VIN-related key except the VIN number itself. formatVinParams builds the separate VIN block from
 * those same keys. The shared vinParams list is what keeps the two outputs from overlapping. Dates
 * go through TimeFormatter, and a null result becomes an empty string.
 */
package by.zalrezo.adview.ui.data.formatter

import android.content.res.Resources

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AVParameter
import by.zalrezo.adview.ui.data.VinParameter
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.search.backend.entity.Advert
import by.zalrezo.search.backend.entity.Parameter

import org.threeten.bp.Clock

internal object AdvertAVFormatter {

    private const val VEHICLE_VIN = "vehicle_vin"
    private const val VEHICLE_VIN_VERIFIED = "vehicle_vin_verified"
    private const val VEHICLE_WANTED = "vehicle_wanted"
    private const val VEHICLE_WANTED_VERIFICATION_DATE = "vehicle_wanted_verification_date"
    private const val VEHICLE_BANK_DEPOSIT = "vehicle_bank_deposit"
    private const val VEHICLE_BANK_DEPOSIT_VERIFICATION_DATE = "vehicle_bank_deposit_verification_date"
    private const val VEHICLE_IMPORT_DATE = "vehicle_import_date"

    fun formatVinTime(vinTime: String): String {
        return TimeFormatter.formatDayMonthYear(vinTime).orEmpty()
    }

    /**
     * The clock defaults to the system zone; passing a fixed Clock lets a caller pin the current
     * time that the text is measured against.
     */
    fun formatTime(resources: Resources, advert: Advert, clock: Clock = Clock.systemDefaultZone()): String {
        return TimeFormatter.formatMonthAndTime(resources, advert.listTime, clock).orEmpty()
    }

    /**
     * The display value is valueLabel, or the raw value's toString when the label is null or
     * blank. For example, a label of " " with value 5 gives "5".
     */
    fun formatAVParameters(isRealEstate: Boolean, rawParameters: Map<String, Parameter>): List<AVParameter> {
        val filteredParameters = mutableListOf(
            // parameters left out of the result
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
            "remuneration_type"
        )

        // "type" is kept only for real-estate adverts.
        if (!isRealEstate) {
            filteredParameters += "type"
        }

        return rawParameters.values
            .filter { it.name !in filteredParameters }
            .filter { it.name == VEHICLE_VIN || vinParams.contains(it.name).not() }
            .map {
                val valueLabel = it.valueLabel
                AVParameter(
                    it.name,
                    it.nameLabel,
                    if (valueLabel.isNullOrBlank()) it.value.toString() else valueLabel
                )
            }
    }

    /**
     * Entries are added in a fixed order: verification, wanted check, bank deposit, import date.
     * Each entry appears only when its keys are present.
     */
    fun formatVinParams(resources: Resources, rawParams: Map<String, Parameter>): List<VinParameter> {
        val list = mutableListOf<VinParameter>()
        val vinVerificationResult = rawParams[VEHICLE_VIN_VERIFIED]?.toText()
        // The shown text comes from a string resource; only the parameter's name is taken from the
        // map.
        if (vinVerificationResult?.nameLabel != null) {
            list.add(
                VinParameter(vinVerificationResult.name, resources.getString(R.string.adview_vin_verified_text))
            )
        }

        val vehicleWanted = rawParams[VEHICLE_WANTED]
        val vehicleWantedVerificationTime = rawParams[VEHICLE_WANTED_VERIFICATION_DATE]
        // The flag and its date must both be present, or the entry is skipped. The result reads
        // like "Wanted. Checked: <formatted date>".
        if (vehicleWanted != null && vehicleWantedVerificationTime != null) {
            val timeText = formatVinTime(vehicleWantedVerificationTime.value.toString())
            list.add(
                VinParameter(
                    vehicleWanted.name,
                    "${vehicleWanted.nameLabel}. ${vehicleWantedVerificationTime.nameLabel}: $timeText"
                )
            )
        }

        val bankDeposit = rawParams[VEHICLE_BANK_DEPOSIT]
        val bankDepositVerificationTime = rawParams[VEHICLE_BANK_DEPOSIT_VERIFICATION_DATE]
        // A value of "3" suppresses this entry, and verified is false only when the value is "1".
        if (bankDeposit != null && bankDepositVerificationTime != null && bankDeposit.value != "3") {
            val timeText = formatVinTime(bankDepositVerificationTime.value.toString())
            list.add(
                VinParameter(
                    id = bankDeposit.name,
                    value = "${bankDeposit.valueLabel} ${bankDepositVerificationTime.nameLabel}: $timeText",
                    verified = bankDeposit.value != "1"
                )
            )
        }

        // The import date needs no companion key, unlike the two checks above.
        val importDate = rawParams[VEHICLE_IMPORT_DATE]?.toText()
        if (importDate != null) {
            val timeText = formatVinTime(importDate.value.toString())
            list.add(VinParameter(importDate.name, "${importDate.nameLabel}: $timeText"))
        }

        return list
    }

    /**
     * Returns null only when isCompanyAdvert is null; a false value still builds the string. The
     * string is empty when neither key is present, and its order follows the map's iteration
     * order, not parametersToExpose.
     */
    fun formatPROInfo(advert: Advert): String? = advert.isCompanyAdvert?.let {
        val parametersToExpose = listOf("vat_number", "company_address")

        advert.accountParameters.filterKeys { it in parametersToExpose }.values.toList()
            .joinToString(", ") { "${it.nameLabel}: ${it.value}" }
    }

    /**
     * This list is read by formatAVParameters; the object's initializer sets it before any method
     * runs.
     */
    private val vinParams: MutableList<String> = mutableListOf(
        VEHICLE_VIN,
        VEHICLE_VIN_VERIFIED,
        VEHICLE_WANTED,
        VEHICLE_WANTED_VERIFICATION_DATE,
        VEHICLE_BANK_DEPOSIT,
        VEHICLE_BANK_DEPOSIT_VERIFICATION_DATE,
        VEHICLE_IMPORT_DATE
    )
}
