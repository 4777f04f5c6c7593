/*
 * Sets up validation for the requisites form. Entries are keyed by the simple name of the row
 * class, and only the Input class has validators here. Within that entry, each Input id maps to
 * its field validator, and Date rows get no validators. The four number fields each get their own
 * NumberValidator instance.
 */
package requisites

import app.resources.StringProvider
import validation3.FormValidator
import app.settings.validation.CompanyAddressValidator
import app.settings.validation.EgrNumberValidator
import app.settings.validation.FieldValidators
import app.settings.validation.NumberValidator
import app.settings.validation.VatNumberValidator

class RequisitesValidator(resources: StringProvider) : FormValidator<RequisiteRow>(
    items = mapOf(
        RequisiteRow.Input::class.java.simpleName to FieldValidators(
            map = mapOf(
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
