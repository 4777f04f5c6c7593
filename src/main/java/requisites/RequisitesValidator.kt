package requisites

import app.resources.StringProvider
import validation.FormValidator
import validators.CompanyAddressValidator
import validators.EgrNumberValidator
import validators.FieldValidators
import validators.NumberValidator
import validators.VatNumberValidator

/**
 * Validators are keyed by the row class simple name and then by item id; an id missing here goes
 * unchecked.
 */
class RequisitesValidator(resources: StringProvider) : FormValidator<RequisiteRow>(
    validators = mapOf(
        RequisiteRow.Input::class.java.simpleName to FieldValidators(
            fields = mapOf(
                "VAT_NUMBER" to VatNumberValidator(resources),
                "COMPANY_ADDRESS" to CompanyAddressValidator(resources),
                "EGR_NUMBER" to EgrNumberValidator(resources),
                "DOMESTIC_REGISTER_NUMBER" to NumberValidator(resources),
                "EGR_AUTHORITY" to NumberValidator(resources),
                "COMMERCIAL_REGISTER_NUMBER" to NumberValidator(resources),
                "COMPANY_NUMBER" to NumberValidator(resources)
            )
        )
    )
)
